/*
 * Four no-argument screen actions that every helpdesk view implementation must provide.
 */
package pl.welnolia.mtauron.helpdesk

interface HelpdeskView {

    fun openOrderCallActivity()

    fun openPOKWebView()

    fun openHelpdeskPhone()

    fun setHelpdeskListener()
}
