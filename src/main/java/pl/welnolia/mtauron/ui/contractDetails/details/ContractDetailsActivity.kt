/*
 * Hosts the injected contract details fragment in the view container, handing it the bundle stored
 * under the intent's customer-ID key, and makes a header click act as back navigation.
 */
package pl.welnolia.mtauron.ui.contractDetails.details

import android.os.Bundle
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.header.HeaderComponent

class ContractDetailsActivity: BaseActivity() {

    private val contractDetailsFragment: ContractDetailsFragment by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contracts_details)

        // The fragment is added even without that bundle, then with null arguments.
        intent?.extras?.getBundle("customerIdNumbersKey").let { bundle ->
            contractDetailsFragment.arguments = bundle
            addFragment(R.id.viewContainer, contractDetailsFragment, animate = false)
        }
        findViewById<HeaderComponent>(R.id.header).setOnClickListener {
            onBackPressed()
        }
    }
}
