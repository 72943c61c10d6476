/*
 * An Android screen that lists phone contracts, lets the user pick which ones to update, and shows
 * the result of each update. The injected presenter is attached in onCreate and drives the screen
 * through the view interface. It fills the list with setContractData and reads the selection back
 * through getContractList. It then marks items by list position and calls completeUpdateProcess,
 * which opens the success screen or shows an error dialog with a retry button. Adapter streams
 * keep the next button and the select-all checkbox in step with the selection, and their
 * subscriptions go into uiSubscriptionComposite.
 */
package pl.welnolia.mtauron.ui.collectPhone

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto
import pl.welnolia.mtauron.data.model.contract.UpdateStatus
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class CollectNumberContractListActivity : BaseActivity(), CollectNumberContractListView {

    private val errorUpdateDialog: ConfirmationDialog by inject()

    companion object {
        const val FAIL_ERROR_DIALOG_ANIMATION = "updateAnimation.json"
    }

    val presenter: CollectNumberContractListPresenter by inject()
    val adapter: CollectPhoneNumberListAdapter = CollectPhoneNumberListAdapter(listOf())

    /**
     * Set to true by setFailStatus after any failure report; nothing in this class sets it back to
     * false.
     */
    override var isRetry = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_number_contract_list)
        presenter.attachView(this)
        // Listeners are wired after setContentView so the findViewById lookups find the inflated
        // views.
        setOnChangeListener()
        setOnAllSelectListener()

        setAnySelectListener()

    }

    /**
     * Sets the checkbox label and checked state to match the adapter's selection. Setting
     * isChecked here fires the checked-change listener, but that listener acts only when
     * button.isPressed, so this call does not run selectAll or unselectAll again.
     */
    private fun changeSelectAllButton(onAllSelect: Boolean) {
        if (onAllSelect) {
            findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).text =
                    getString(R.string.uncheckAllText)
            findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).isChecked =
                    true
        } else {
            findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).text =
                    getString(R.string.checkAllText)
            findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).isChecked =
                    false
        }
    }

    /**
     * Only selected items count. With nothing selected, all() over an empty list returns true.
     */
    private fun isAllSuccess(): Boolean {
        return adapter.itemsList.filter {
            it.isSelected
        }.all {
            it.status == UpdateStatus.Update
        }
    }

    /**
     * Looks at every item, whether or not it is selected.
     */
    private fun isAnyError(): Boolean {
        return adapter.itemsList.any {
            it.status == UpdateStatus.Error
        }
    }

    private fun setAnySelectListener() {
        // Each emitted boolean enables or disables the next button, so the button is off while
        // nothing is selected.
        adapter.anyContractSelection
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<Button>(R.id.chooseContractsToUpdateViewNextButton).isEnabled = it
                }.addTo(uiSubscriptionComposite)
    }

    private fun setOnAllSelectListener() {
        adapter.allContractSelection
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isOnAllSelect ->
                    changeSelectAllButton(isOnAllSelect)
                }.addTo(uiSubscriptionComposite)
    }

    private fun setOnChangeListener() {
        // The isPressed check separates real taps from the checked-state changes made by
        // changeSelectAllButton.
        findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).setOnCheckedChangeListener { button, onChecked ->
            if (button.isPressed) {
                if (onChecked) {
                    adapter.selectAll()
                    findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).text =
                            getString(R.string.uncheckAllText)
                } else {
                    adapter.unselectAll()
                    findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).text =
                            getString(R.string.checkAllText)
                }
            }
        }
    }

    override fun completeUpdateProcess() {
        // Errors anywhere in the list are checked first, and anything short of full success also
        // counts as an error. Example: three items are selected, two are Update and one is still
        // Loading. isAnyError is false and isAllSuccess is false, so showError runs.
        when {
            isAnyError() -> showError()
            isAllSuccess() -> showSuccess()
            else -> showError()
        }
    }

    override fun setFailStatus(dto: PhoneContractDto?) {
        // A null dto or a null position leaves the adapter untouched, but isRetry is still set.
        dto?.positionOnList?.let { adapter.setFailStatusOnPosition(it) }
        isRetry = true
    }

    override fun disableNextButton() {
        findViewById<Button>(R.id.chooseContractsToUpdateViewNextButton).isEnabled = false
        findViewById<CheckBox>(R.id.chooseContractsToUpdateViewCheckAllContractsCheckbox).isEnabled =
                false
    }

    override fun setSuccessStatus(dto: PhoneContractDto?) {
        dto?.positionOnList?.let { adapter.setSuccessStatusOnPosition(it) }
    }

    private fun showError() {
        showErrorDialog()
        // The next button is enabled again and relabelled so the user can retry the update.
        findViewById<Button>(R.id.chooseContractsToUpdateViewNextButton).isEnabled = true
        findViewById<Button>(R.id.chooseContractsToUpdateViewNextButton).text =
                getString(R.string.tryAgainInfoText)
    }

    override fun showSuccess() {
        val bundle = Bundle()
        bundle.putSerializable("information", InformationEnum.UPDATE_PHONE)
        showActivityWithBundle(InformationActivity::class.java, bundle)
    }

    /**
     * map is used only for its side effect. Every item ends up Loading or NotSelected, which
     * overwrites any earlier status.
     */
    override fun changeSelectedItemStatusToLoading() {
        adapter.itemsList.filter {
            it.isSelected
        }.map {
            it.status = UpdateStatus.Loading
        }
        adapter.itemsList.filter {
            !it.isSelected
        }.map {
            it.status = UpdateStatus.NotSelected
        }
        adapter.notifyDataSetChanged()
    }

    override fun changeSelectedAndErrorItemStatusToLoading() {
        // Retry path: only selected items in Error go back to Loading. Items already marked Update
        // keep that status.
        adapter.itemsList.filter {
            it.isSelected && it.status == UpdateStatus.Error
        }.map {
            it.status = UpdateStatus.Loading
        }
        adapter.notifyDataSetChanged()
    }

    private fun showErrorDialog() {
        val titleText = getString(R.string.dataChangeText)
        val acceptText = ""
        val messageText = getString(R.string.failureChangeDataText)
        val cancelText = getString(R.string.closeInfoText)


        errorUpdateDialog.setDialogText(titleText, acceptText, messageText, cancelText)
        errorUpdateDialog.animationFileName = FAIL_ERROR_DIALOG_ANIMATION

        errorUpdateDialog.show(fragmentManager)
    }

    override fun closeView() {
        // Starts MainActivity without finishing this activity.
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onNextButtonClicked(): Observable<Any> {
        return RxView.clicks(findViewById<Button>(R.id.chooseContractsToUpdateViewNextButton))
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
    }

    override fun onCloseButtonClicked(): Observable<Any> {
        return findViewById<HeaderComponent>(R.id.header).closeButtonClickedDisposable
    }

    override fun getPhoneNumber(): String? {
        // Returns null when the intent has no extras or no value under this key.
        return intent.extras?.getString("phone_number_key")
    }

    override fun getContractList(): List<PhoneContractDto> {
        return adapter.itemsList
    }

    override fun setContractData(list: List<PhoneContractDto>) {
        // The layout manager is set before the adapter is attached to the RecyclerView.
        findViewById<RecyclerView>(R.id.chooseContractsToUpdateList).layoutManager = LinearLayoutManager(this)
        if (list != null) {
            adapter.itemsList = list
            adapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.chooseContractsToUpdateList).adapter = adapter
    }


}
