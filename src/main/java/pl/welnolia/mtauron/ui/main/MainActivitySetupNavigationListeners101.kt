/*
 * Callback that calls showHelpdeskMenu on the MainActivity it was constructed with.
 */
package pl.welnolia.mtauron.ui.main

internal class MainActivitySetupNavigationListeners101 (private val activity: MainActivity) : Function0<Unit> {
	override fun invoke() {
		activity.showHelpdeskMenu()
	}
}
