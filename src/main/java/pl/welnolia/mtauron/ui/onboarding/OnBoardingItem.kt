/*
 * Holds one onboarding page: its GIF resource id, body text and title.
 */
package pl.welnolia.mtauron.ui.onboarding

class OnBoardingItem(var gifId: Int, var description: String, var title: String)
