// Stand-in for franmontiel's AttributionPresenter (no registry serves it): lists the libraries it is
// given (name, copyright notices, licences) in an adapter; a tap on a row opens the library's website
// and a tap on its licences the first licence's text, unless the click listeners handle them.
package com.franmontiel.attributionpresenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import android.widget.TextView
import com.franmontiel.attributionpresenter.entities.Attribution
import com.franmontiel.attributionpresenter.entities.Library
import com.franmontiel.attributionpresenter.listeners.OnAttributionClickListener
import com.franmontiel.attributionpresenter.listeners.OnLicenseClickListener

class AttributionPresenter(
    private val context: Context,
    private val attributions: List<Attribution>,
    private val itemLayout: Int,
    private val onAttributionClickListener: OnAttributionClickListener?,
    private val onLicenseClickListener: OnLicenseClickListener?
) {
    private fun open(url: String?) {
        if (url != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun getAdapter(): ListAdapter = object : ArrayAdapter<Attribution>(context, itemLayout, android.R.id.text1, attributions) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            (convertView ?: LayoutInflater.from(context).inflate(itemLayout, parent, false)).apply {
                val attribution = attributions[position]
                findViewById<TextView>(android.R.id.text1).text = attribution.name
                findViewById<TextView>(android.R.id.text2).apply {
                    text = (attribution.copyrightNotices + attribution.licenses.map { it.licenseName }).joinToString("\n")
                    setOnClickListener {
                        val license = attribution.licenses.firstOrNull() ?: return@setOnClickListener
                        if (onLicenseClickListener?.onLicenseClick(license) != true) open(license.licenseUrl)
                    }
                }
                setOnClickListener {
                    if (onAttributionClickListener?.onAttributionClick(attribution) != true) open(attribution.website)
                }
            }
    }

    class Builder(private val context: Context) {
        private val attributions = mutableListOf<Attribution>()
        private var itemLayout = android.R.layout.simple_list_item_2
        private var onAttributionClickListener: OnAttributionClickListener? = null
        private var onLicenseClickListener: OnLicenseClickListener? = null

        fun addAttributions(vararg attributions: Attribution) = apply { this.attributions += attributions }

        fun addAttributions(vararg libraries: Library) = apply { attributions += libraries.map { it.attribution } }

        fun setItemLayout(itemLayout: Int) = apply { this.itemLayout = itemLayout }

        // Licences open as web pages here, so no layout shows their text.
        fun setLicenseLayout(licenseLayout: Int) = this

        fun setOnAttributionClickListener(listener: OnAttributionClickListener) = apply { onAttributionClickListener = listener }

        fun setOnLicenseClickListener(listener: OnLicenseClickListener) = apply { onLicenseClickListener = listener }

        fun build() = AttributionPresenter(context, attributions, itemLayout, onAttributionClickListener, onLicenseClickListener)
    }
}
