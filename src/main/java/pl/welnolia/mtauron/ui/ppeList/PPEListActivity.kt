/*
 * Hosts an injected PPEFragment, adding it into viewContainer when the activity is created.
 */
package pl.welnolia.mtauron.ui.ppeList

import android.os.Bundle
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity

class PPEListActivity: BaseActivity() {

    private val ppeListFragment: PPEFragment by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ppe_list_activity)
        addFragment(R.id.viewContainer, ppeListFragment)
    }

}
