/*
 * Shows a scrollable, hard-coded list of open-source library credits as a navigable screen.
 * OpenSourceScreen is a UniqueScreen whose Content calls OpenSourceContent, which lays out one
 * OpenSourceItem row per library inside a scaffold and a vertically scrolling column. The screen
 * carries no state, so its Parcelable code writes and reads a single marker int and always builds
 * a fresh instance. License labels are shared through local strings, and rows appear in exactly
 * the order they are called.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Serializable
class OpenSourceScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // All rendering lives in OpenSourceContent; this method adds nothing around it.
        OpenSourceContent()
    }

    override fun describeContents(): Int {
        // Zero is the standard Parcelable value meaning the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int as a marker, and createFromParcel reads exactly one int back. The two
        // must change together, or later reads from a shared parcel would start at the wrong
        // position.
        dest.writeInt(1)
    }

    /**
     * Rebuilds screens from a parcel and is exposed through CREATOR below, the field name Android
     * looks up on Parcelable types.
     */
    class Creator : Parcelable.Creator<OpenSourceScreen> {
        override fun createFromParcel(parcel: Parcel): OpenSourceScreen {
            // The value is discarded; the read only moves the parcel past the int that
            // writeToParcel wrote.
            parcel.readInt()
            return OpenSourceScreen()
        }

        override fun newArray(size: Int): Array<OpenSourceScreen?> {
            // Returns an array of the requested size, filled with nulls for the caller to
            // populate.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenSourceScreen> = Creator()
    }
}

/**
 * Builds the credits list. Each OpenSourceItem call becomes one row with its own divider, so
 * adding, removing or reordering a library means editing these calls directly.
 */
@Composable
internal fun OpenSourceContent() {

    // License names
    val apacheLicenseText = "Apache License 2.0"
    // Apache covers every entry except three: BSD is used only by SQLCipher, Eclipse only by JUnit
    // and MIT only by Mockito.
    val bsdLicenseText = "BSD 3-Clause License"
    val eplLicenseText = "Eclipse Public License 2.0"
    val mitLicenseText = "MIT License"

    // The column below applies systemBarsPadding itself, so the scaffold is given
    // WindowInsets.none for its content and the insets come from the column alone.
    WelnoliaScaffold(
        contentWindowInsets = WindowInsets.none
    ) {
        // Modifier order matters here. Background comes first, so white fills the whole area.
        // systemBarsPadding comes after verticalScroll, so the bar insets sit inside the scrolled
        // content and scroll with it. Because this is a plain Column and not a lazy list, all 39
        // rows are composed at once.
        Column(
            modifier = Modifier
                .background(WelnoliaTheme.colors.colorWhite, RectangleShape)
                .verticalScroll(rememberScrollState())
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {
            // Rows are shown in call order, not sorted, so where a call sits here decides where
            // that library appears on screen.
            OpenSourceItem(
                libraryName = "AnnotatedText",
                copyrightText = "Copyright 2021 Alex Sample",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Bignum",
                copyrightText = "Copyright 2019 Robin Example",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Coil",
                copyrightText = "Copyright 2019-2024 Coil Contributors",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Compose Activity",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Datastore Preferences",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Kotlin Stdlib",
                copyrightText = "Copyright 2010-2024 JetBrains s.r.o. and Kotlin contributors",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Kotlin Test",
                copyrightText = "Copyright 2010-2024 JetBrains s.r.o. and Kotlin contributors",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "AndroidX Lifecycle",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Compose UI Backhandler",
                copyrightText = "Copyright 2020-2024 JetBrains s.r.o. and contributors",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Koin",
                copyrightText = "Copyright 2017-2023 Morgan Placeholder",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Kotlinx Datetime",
                copyrightText = "Copyright 2019-2024 JetBrains s.r.o. and Kotlin contributors",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Ktor",
                copyrightText = "Copyright 2017-2024 JetBrains s.r.o. and contributors",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Ktorfit",
                copyrightText = "Copyright 2021 Casey Demo",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Play Review",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            // The only entry using the BSD license.
            OpenSourceItem(
                libraryName = "SQLCipher",
                copyrightText = "Copyright 2008-2024 Zetetic LLC",
                licenseType = bsdLicenseText
            )

            OpenSourceItem(
                libraryName = "AndroidX Startup",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "AndroidX SQLite",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Firebase",
                copyrightText = "Copyright Google LLC",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Play Services Tag Manager",
                copyrightText = "Copyright Google LLC",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Play Services Wallet",
                copyrightText = "Copyright Google LLC",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "AndroidX Arch Core",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Kotlinx Coroutines Test",
                copyrightText = "Copyright 2016-2024 JetBrains s.r.o. and Kotlin contributors",
                licenseType = apacheLicenseText
            )

            // The only entry using the Eclipse license.
            OpenSourceItem(
                libraryName = "JUnit",
                copyrightText = "Copyright 2002-2024 JUnit contributors",
                licenseType = eplLicenseText
            )

            // The only entry using the MIT license.
            OpenSourceItem(
                libraryName = "Mockito",
                copyrightText = "Copyright 2007-2024 Mockito contributors",
                licenseType = mitLicenseText
            )

            OpenSourceItem(
                libraryName = "Room",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Android Gradle Plugin",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Orbit MVI",
                copyrightText = "Copyright 2020-2024 Jordan Test",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Voyager",
                copyrightText = "Copyright 2021 Taylor Mock",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "BCrypt",
                copyrightText = "Copyright 2018 Jamie Doe",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "AndroidX Biometric",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Chucker",
                copyrightText = "Copyright 2018-2024 Chucker Team",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Desugar JDK Libs",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Lottie Compose",
                copyrightText = "Copyright 2017 Airbnb, Inc.",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "AndroidX SplashScreen",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "AndroidX Work",
                copyrightText = "Copyright The Android Open Source Project",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Kotlinx Collections Immutable",
                copyrightText = "Copyright 2019-2024 JetBrains s.r.o. and Kotlin contributors",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "Pdf Viewer",
                copyrightText = "Copyright 2021 exampleuser",
                licenseType = apacheLicenseText
            )

            OpenSourceItem(
                libraryName = "App Update",
                copyrightText = "Copyright Google LLC",
                licenseType = apacheLicenseText
            )

            // Last row. OpenSourceItem still draws its divider after it, so the list ends with a
            // divider line.
            OpenSourceItem(
                libraryName = "Kotlinx Serialization",
                copyrightText = "Copyright 2017-2024 JetBrains s.r.o. and Kotlin contributors",
                licenseType = apacheLicenseText
            )
        }
    }
}
