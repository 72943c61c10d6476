/*
 * Three onboarding pages, each with a title and a description held in Lazy fields, so no string is
 * read from Res until a caller first takes its value.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object OnboardingStrings {
    @JvmField val onboardingDescription1: Lazy<StringResource> = lazy { Res.string.onboardingDescription1 }
    @JvmField val onboardingDescription2: Lazy<StringResource> = lazy { Res.string.onboardingDescription2 }
    @JvmField val onboardingDescription3: Lazy<StringResource> = lazy { Res.string.onboardingDescription3 }
    /**
     * Titles use the same page numbers as the descriptions above.
     */
    @JvmField val onboardingTitle1: Lazy<StringResource> = lazy { Res.string.onboardingTitle1 }
    @JvmField val onboardingTitle2: Lazy<StringResource> = lazy { Res.string.onboardingTitle2 }
    @JvmField val onboardingTitle3: Lazy<StringResource> = lazy { Res.string.onboardingTitle3 }
}
