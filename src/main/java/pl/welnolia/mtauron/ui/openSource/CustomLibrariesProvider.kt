package pl.welnolia.mtauron.ui.openSource

import com.franmontiel.attributionpresenter.entities.Library
import com.franmontiel.attributionpresenter.entities.License
import com.franmontiel.attributionpresenter.entities.a_2

/**
 *  CustomLibrariesProvider
 *
 *  @description: Lista wykorzystanych bibliotek o otwartym kodzie
 */

class CustomLibrariesProvider {

  companion object {
    val attributionsList =
        arrayOf(
            a_2.b_2(
                "Kotlin"
            )
                .a("Copyright 2010-2018 JetBrains s.r.o.")
                .b(
                    License.APACHE
                )
                .d(
                    "https://github.com/JetBrains/kotlin"
                )
                .c(),
            a_2.b_2(
                "RxKotlin"
            )
                .b(
                    License.APACHE
                )
                .a("Copyright 2012 Netflix, Inc.")
                .d(
                    "https://github.com/ReactiveX/RxKotlin"
                )
                .c(),
            a_2.b_2(
                "Koin"
            )
                .a("Copyright 2017 Alex Martin, Sam Bernard")
                .b(
                    License.APACHE
                )
                .d(
                    "https://github.com/InsertKoinIO/koin"
                )
                .c(),
            a_2.b_2(
                "Flexbox"
            )
                .b(
                    License.APACHE
                )
                .a("Copyright 2018 Google LLC")
                .d(
                    "https://github.com/google/flexbox-layout"
                )
                .c(),
            a_2.b_2(
                "Blurry"
            )
                .b(
                    License.APACHE
                )
                .d(
                    "https://dev-one.example/Blurry"
                )
                .c(),
            a_2.b_2(
                "RxBinding"
            )
                .b(
                    License.APACHE
                )
                .a("Copyright 2015 Jordan Miles")
                .d(
                    "https://jordan-miles.example/RxBinding"
                )
                .c(),
            a_2.b_2(
                "RxPermissions"
            )
                .b(
                    License.APACHE
                )
                .a("Copyright 2015 Lucas Moreau")
                .d(
                    "https://lucas-moreau.example/RxPermissions"
                )
                .c(),
            a_2.b_2(
                "Qlassified"
            )
                .b(
                    License.MIT
                )
                .a("Copyright 2015 Q42")
                .d(
                    "https://github.com/Q42/Qlassified-Android"
                )
                .c(),
            a_2.b_2(
                "Lottie"
            )
                .b(
                    License.APACHE
                )
                .a("Copyright 2018 Airbnb, Inc.")
                .d(
                    "https://github.com/airbnb/lottie-android"
                )
                .c(),
            a_2.b_2(
                "PdfViewer"
            )
                .b(
                    License.APACHE
                )
                .a("Copyright 2017 Piotr Nowak")
                .d(
                    "https://piotr-nowak.example/AndroidPdfViewer"
                )
                .c(),
            a_2.b_2(
                "Android Gif Drawables"
            )
                .b(
                    License.MIT
                )
                .a("Copyright 2013 - present Adam Zielinski, Droids on Roids LLC")
                .d(
                    "https://adam-zielinski.example/android-gif-drawable"
                )
                .c(),
            a_2.b_2(
                "libphonenumber"
            )
                .b(
                    License.APACHE
                )
                .a("Copyright 2017 Ivan Petrov")
                .d(
                    "https://ivan-petrov.example/libphonenumber-android"
                )
                .c(),
            a_2.b_2(
                "Gravity Snap Helper"
            )
                .b(
                    License.APACHE
                )
                .a(
                    "Copyright 2018 The Android Open Source Project\n" +
                            "Copyright 2019 Joao Silva"
                )
                .d(
                    "https://joao-silva.example/GravitySnapHelper"
                )
                .c(),
            a_2.b_2("Gradle")
                .b(
                    License.APACHE
                )
                .d(
                    "https://github.com/gradle/gradle"
                )
                .c(),
            a_2.b_2(
                "AttributionPresenter"
            )
                .a("Copyright 2017 Carlos Ruiz Ortega")
                .b(
                    License.APACHE
                )
                .d(
                    "https://carlos-ruiz.example/AttributionPresenter"
                )
                .c()
        )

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
