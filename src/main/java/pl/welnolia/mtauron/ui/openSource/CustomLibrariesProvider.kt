/*
 * Holds the static data for the open-source licence screen: hand-built Attribution entries for
 * dependencies described field by field, plus predefined Library constants that the attribution
 * library already describes. Both arrays sit in a companion object. They are therefore built once,
 * when the class is first loaded, and AttributionPresenterCreator spreads them into its builder.
 */
package pl.welnolia.mtauron.ui.openSource

import com.franmontiel.attributionpresenter.entities.Library
import com.franmontiel.attributionpresenter.entities.License
import com.franmontiel.attributionpresenter.entities.Attribution

/**
 *  CustomLibrariesProvider
 *
 *  @description: Lista wykorzystanych bibliotek o otwartym kodzie
 */

class CustomLibrariesProvider {

  /**
   * These are read as CustomLibrariesProvider.attributionsList and librariesList, without an
   * instance. Kotlin arrays are mutable, so writing to an element would change what every
   * presenter built afterwards shows.
   */
  companion object {
    val attributionsList =
        arrayOf(
            Attribution.Builder(
                "Kotlin"
            )
                .addCopyrightNotice("Copyright 2010-2018 JetBrains s.r.o.")
                .addLicense(
                    License.APACHE
                )
                .setWebsite(
                    "https://github.com/JetBrains/kotlin"
                )
                .build(),
            Attribution.Builder(
                "RxKotlin"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice("Copyright 2012 Netflix, Inc.")
                .setWebsite(
                    "https://github.com/ReactiveX/RxKotlin"
                )
                .build(),
            Attribution.Builder(
                "Koin"
            )
                .addCopyrightNotice("Copyright 2017 Alex Martin, Sam Bernard")
                .addLicense(
                    License.APACHE
                )
                .setWebsite(
                    "https://github.com/InsertKoinIO/koin"
                )
                .build(),
            Attribution.Builder(
                "Flexbox"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice("Copyright 2018 Google LLC")
                .setWebsite(
                    "https://github.com/google/flexbox-layout"
                )
                .build(),
            Attribution.Builder(
                "Blurry"
            )
                .addLicense(
                    License.APACHE
                )
                .setWebsite(
                    "https://dev-one.example/Blurry"
                )
                .build(),
            Attribution.Builder(
                "RxBinding"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice("Copyright 2015 Jordan Miles")
                .setWebsite(
                    "https://jordan-miles.example/RxBinding"
                )
                .build(),
            Attribution.Builder(
                "RxPermissions"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice("Copyright 2015 Lucas Moreau")
                .setWebsite(
                    "https://lucas-moreau.example/RxPermissions"
                )
                .build(),
            Attribution.Builder(
                "Qlassified"
            )
                .addLicense(
                    License.MIT
                )
                .addCopyrightNotice("Copyright 2015 Q42")
                .setWebsite(
                    "https://github.com/Q42/Qlassified-Android"
                )
                .build(),
            Attribution.Builder(
                "Lottie"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice("Copyright 2018 Airbnb, Inc.")
                .setWebsite(
                    "https://github.com/airbnb/lottie-android"
                )
                .build(),
            Attribution.Builder(
                "PdfViewer"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice("Copyright 2017 Piotr Nowak")
                .setWebsite(
                    "https://piotr-nowak.example/AndroidPdfViewer"
                )
                .build(),
            Attribution.Builder(
                "Android Gif Drawables"
            )
                .addLicense(
                    License.MIT
                )
                .addCopyrightNotice("Copyright 2013 - present Adam Zielinski, Droids on Roids LLC")
                .setWebsite(
                    "https://adam-zielinski.example/android-gif-drawable"
                )
                .build(),
            Attribution.Builder(
                "libphonenumber"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice("Copyright 2017 Ivan Petrov")
                .setWebsite(
                    "https://ivan-petrov.example/libphonenumber-android"
                )
                .build(),
            Attribution.Builder(
                "Gravity Snap Helper"
            )
                .addLicense(
                    License.APACHE
                )
                .addCopyrightNotice(
                    "Copyright 2018 The Android Open Source Project\n" +
                            "Copyright 2019 Joao Silva"
                )
                .setWebsite(
                    "https://joao-silva.example/GravitySnapHelper"
                )
                .build(),
            Attribution.Builder("Gradle")
                .addLicense(
                    License.APACHE
                )
                .setWebsite(
                    "https://github.com/gradle/gradle"
                )
                .build(),
            Attribution.Builder(
                "AttributionPresenter"
            )
                .addCopyrightNotice("Copyright 2017 Carlos Ruiz Ortega")
                .addLicense(
                    License.APACHE
                )
                .setWebsite(
                    "https://carlos-ruiz.example/AttributionPresenter"
                )
                .build()
        )

    /**
     * Six predefined Library constants from the attribution library, which already carry their own
     * name, license and website, so no builder is needed. AttributionPresenterCreator adds them
     * after attributionsList in the same vararg call style. A dependency listed both here and in
     * attributionsList would be passed to the builder twice.
     */
    val librariesList = arrayOf(
        Library.RX_JAVA,
        Library.RX_ANDROID,
        Library.RETROFIT,
        Library.OK_HTTP,
        Library.GLIDE,
        Library.GSON
    )
  }
}
