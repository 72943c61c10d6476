// Stand-in for franmontiel's AttributionPresenter (no registry serves it): a licence an attribution
// names, with where its text is read.
package com.franmontiel.attributionpresenter.entities

enum class License(val licenseName: String, val licenseUrl: String) {
    APACHE("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0"),
    MIT("MIT License", "https://opensource.org/licenses/MIT")
}
