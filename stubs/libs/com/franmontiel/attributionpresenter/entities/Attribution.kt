// Stand-in for franmontiel's AttributionPresenter (no registry serves it): one library to credit,
// with its copyright notices, licences and website.
package com.franmontiel.attributionpresenter.entities

class Attribution(
    val name: String,
    val copyrightNotices: List<String>,
    val licenses: List<License>,
    val website: String?
) {
    class Builder(private val name: String) {
        private val copyrightNotices = mutableListOf<String>()
        private val licenses = mutableListOf<License>()
        private var website: String? = null

        fun addCopyrightNotice(copyrightNotice: String) = apply { copyrightNotices += copyrightNotice }

        fun addLicense(license: License) = apply { licenses += license }

        fun setWebsite(website: String) = apply { this.website = website }

        fun build() = Attribution(name, copyrightNotices, licenses, website)
    }
}
