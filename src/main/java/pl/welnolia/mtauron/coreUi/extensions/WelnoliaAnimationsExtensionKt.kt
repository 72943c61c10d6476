/*
 * Maps each onboarding animation to its raw GIF resource id; reading it for any other
 * WelnoliaAnimations value throws NotImplementedError.
 */
package pl.welnolia.mtauron.coreUi.extensions

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations

val WelnoliaAnimations.gifResource: Int
    get() = when (this) {
        WelnoliaAnimations.ONBOARDING1 -> R.raw.onbording1
        WelnoliaAnimations.ONBOARDING2 -> R.raw.onbording2
        WelnoliaAnimations.ONBOARDING3 -> R.raw.onbording3
        else -> throw NotImplementedError()
    }
