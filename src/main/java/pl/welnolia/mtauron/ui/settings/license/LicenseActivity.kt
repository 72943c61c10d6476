/*
 * Shows the legal-acts list from SettingsConfiguration and turns a tapped row into navigation: the
 * adapter publishes the item, the presenter reads its action type and then calls back
 * startOpenSourceView or startPdfView here. onCreate sets the layout and attaches the presenter
 * before it builds the list.
 */
package pl.welnolia.mtauron.ui.settings.license

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.data.model.settings.SettingsConfiguration
import pl.welnolia.mtauron.ui.openSource.OpenSourceActivity
import pl.welnolia.mtauron.ui.pdfView.PdfViewActivity
import pl.welnolia.mtauron.ui.settings.license.adapter.LicenseAdapter

class LicenseActivity : BaseActivity(), LicenseView {

    val presenter: LicensePresenter by inject()

    private fun setupSettingActList() {
        findViewById<RecyclerView>(R.id.legalActsViewList).apply {
            layoutManager = LinearLayoutManager(this@LicenseActivity)
            val licenseAdapter = LicenseAdapter(SettingsConfiguration.legalActsItem)
            // Every item click is emitted on this subject; the presenter dispatches by action type.
            licenseAdapter.openSourceLicensesViewClickSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // debounce passes an item on only after 500 ms with no further tap, so a quick
                    // burst of taps reaches the presenter once, carrying the last item tapped.
                    presenter.handleSettingsLicenseType(it)
                }
            adapter = licenseAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_acts)
        presenter.attachView(this)
        setupSettingActList()
    }

    override fun startOpenSourceView() {
        val intent = Intent(this, OpenSourceActivity::class.java)
        startActivity(intent)
    }

    override fun startPdfView(pdfType: String) {
        val intent = Intent(this, PdfViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("PDF_TYPE", pdfType)
        // The PDF type sits inside a nested Bundle under "bundle", so the receiving screen must
        // read that extra first and then "PDF_TYPE" from it.
        intent.putExtra("bundle", bundle)

        startActivity(intent)
    }
}
