// Stand-in for franmontiel's AttributionPresenter (no registry serves it): the well-known libraries it
// can credit by name, each with its attribution.
package com.franmontiel.attributionpresenter.entities

enum class Library(val attribution: Attribution) {
    RX_JAVA(Attribution("RxJava", listOf("Copyright (c) 2016-present, RxJava Contributors"), listOf(License.APACHE), "https://github.com/ReactiveX/RxJava")),
    RX_ANDROID(Attribution("RxAndroid", listOf("Copyright 2015 The RxAndroid authors"), listOf(License.APACHE), "https://github.com/ReactiveX/RxAndroid")),
    RETROFIT(Attribution("Retrofit", listOf("Copyright 2013 Square, Inc."), listOf(License.APACHE), "https://github.com/square/retrofit")),
    OK_HTTP(Attribution("OkHttp", listOf("Copyright 2016 Square, Inc."), listOf(License.APACHE), "https://github.com/square/okhttp")),
    GLIDE(Attribution("Glide", listOf("Copyright 2014 Google, Inc."), listOf(License.APACHE), "https://github.com/bumptech/glide")),
    GSON(Attribution("Gson", listOf("Copyright 2008 Google Inc."), listOf(License.APACHE), "https://github.com/google/gson"))
}
