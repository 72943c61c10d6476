/*
 * Lists the platform actions that can be pushed through the event handler. Data objects stand for
 * actions without parameters, and data classes carry a URL, phone number, app model or file
 * content.
 */
package pl.welnolia.mtauron.core.handlers.models

sealed class PlatformEvent {
    data object OpenInAppReview : PlatformEvent()
    data object OpenInAppUpdate : PlatformEvent()
    data object OpenStore : PlatformEvent()
    data object ForceUpdate : PlatformEvent()
    data object NavigateToTestActivity : PlatformEvent()
    data object NavigateToBiometricSettings : PlatformEvent()
    data object RequestNotificationPermission : PlatformEvent()

    data class OpenUrl(val url: String) : PlatformEvent()
    data class OpenCallPhone(val number: String) : PlatformEvent()
    data class OpenBrowser(val url: String) : PlatformEvent()
    data class OpenApp(val model: OpenAppModel) : PlatformEvent()
    /**
     * fileName may be null when no name is supplied.
     */
    data class DownloadFile(val fileContent: String, val fileName: String?) : PlatformEvent()
}
