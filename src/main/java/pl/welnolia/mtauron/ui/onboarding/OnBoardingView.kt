/*
 * Marks the onboarding view contract; it adds nothing to MvpView.
 */
package pl.welnolia.mtauron.ui.onboarding

import pl.welnolia.mtauron.base.MvpView

interface OnBoardingView : MvpView
