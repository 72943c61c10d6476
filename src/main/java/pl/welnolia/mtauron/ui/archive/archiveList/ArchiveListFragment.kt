/*
 * Shows the fixed archive list from ArchiveListConfiguration in a vertical RecyclerView and opens
 * the usage history screen for the PPE type of the clicked item. onCreateView inflates the layout,
 * and onViewCreated builds the adapter afterwards, so requireView already has a view to find the
 * list in. The click subscription is added to the base fragment's uiSubscriptionComposite.
 */
package pl.welnolia.mtauron.ui.archive.archiveList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.data.model.archive.ArchiveListConfiguration
import pl.welnolia.mtauron.ui.archive.archiveList.adapter.ArchiveListAdapter
import pl.welnolia.mtauron.ui.main.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ArchiveListFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listConfiguration = ArchiveListConfiguration.archiveList
        setAdapter(listConfiguration)
    }

    private fun setAdapter(archiveList: List<ArchiveItem>) {
        val adapter = ArchiveListAdapter(archiveList)
        val itemClickDisposable = adapter.onItemClick
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The as? cast gives null when the fragment has no activity or its activity is not
                // a MainActivity, and the click is then ignored.
                val activity = activity as? MainActivity
                activity?.showUsageHistoryPPEFragment(it.ppeType)
            }
        // The subscription ends when uiSubscriptionComposite is cleared or disposed.
        itemClickDisposable.addTo(uiSubscriptionComposite)

        requireView().findViewById<RecyclerView>(R.id.archiveListItems).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_archive_list, container, false)
}
