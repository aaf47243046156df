// Stand-in for the Downloader library (not served): what a download is, handed to its listener.
package download

class DownloadExtra(val url: String, val filePath: String)
