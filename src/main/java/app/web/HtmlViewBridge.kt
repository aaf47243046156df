package app.web

/**
 * Service that the app start, the login flow and the H5 pages reach through the router: it sets up
 * crash reporting and hears page load events and H5 load errors.
 */
interface HtmlViewBridge {

    fun init()

    fun onPageStarted()

    fun onPageFinished()

    fun onPageError()

    fun onReload()

    fun loadHtmlContent(htmlUrl: String, htmlContent: String?)
}
