package okhttp3

// The body of a file upload.
typealias k_2 = RequestBody
