/*
 * Drawer-closed callback whose invoke does nothing at all when called.
 */
package pl.welnolia.mtauron.ui.main

internal object MainActivityOnDrawerClosed1 : Function0<Unit> {
	override fun invoke() {
	}
}
