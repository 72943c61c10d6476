/*
 * Durations, a start delay and a drawer offset threshold for drawer menu item animations.
 */
package pl.welnolia.mtauron.app

object DrawerAnimationConfig {
    const val MENU_ITEM_FADE_IN_DURATION = 700L
    const val MENU_ITEM_SLIDE_IN_DURATION = 250L
    const val MENU_ITEM_SLIDE_IN_START_DELAY = 50L
    const val DRAWER_OFFSET_WHEN_ANIMATION_START = 0.5
}
