/*
 * Shows a meter's reading zones as an editable list and passes entered readings to the injected
 * presenter, then opens a success or failure screen with the reply. onViewCreated attaches the
 * presenter and either shows an "unavailable" layout or asks it for the meter by customer number.
 * The presenter answers through setRootElement, which stores counter and builds the adapter. The
 * adapter's send events are wrapped into requests and emitted on sendUsageReadingUpdateClicked,
 * which the presenter reads through sendUsageClicked. counter must be set before the adapter or
 * isControlReadingType is first used, since reading an unset lateinit throws.
 */
package pl.welnolia.mtauron.ui.enterMeter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.data.model.DomainServiceResult
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.meter.MeterDetailsDto
import pl.welnolia.mtauron.data.model.meter.MeterReadDto
import pl.welnolia.mtauron.data.model.meter.ReadingType
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateRequest
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateResponse
import pl.welnolia.mtauron.databinding.FragmentEnterMeterBinding
import pl.welnolia.mtauron.ui.enterMeter.adapter.EnterMeterAdapter
import pl.welnolia.mtauron.ui.enterMeterResultFailure.EnterMeterResultFailureFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterControlMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInBrowser

class EnterMeterFragment : BaseFragment(), EnterMeterView {
    companion object {
        /**
         * A null isMeterReadDisabled is stored as false, so the flag is always present in the
         * arguments.
         */
        fun newInstance(customerIdNumbers: CustomerIDNumbers?, isMeterReadDisabled: Boolean?): EnterMeterFragment {
            val fragment = EnterMeterFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(COUNTER_DTO_KEY, customerIdNumbers)
                putBoolean(IS_METER_READ_DISABLED, isMeterReadDisabled ?: false)
            }
            return fragment
        }

        private const val errorActionUrl =
            "https://www.utility.example/meter-reading-form"

        /**
         * Used in canFocusNextItem so that moving focus stops before the footer row that
         * setupReadingZones appends.
         */
        const val INDEX_SHIFT = 2
        const val METER_SCROLL_OFFSET = 20
        const val COUNTER_DTO_KEY = "recordNumber"
        private const val IS_METER_READ_DISABLED = "isMeterReadDisabled"
    }

    lateinit var binding: FragmentEnterMeterBinding

    val presenter: EnterMeterPresenter by inject()

    lateinit var counter: MeterDetailsDto
    /**
     * A PublishSubject only delivers to current subscribers, so a send emitted before the
     * presenter subscribes through sendUsageClicked is not received.
     */
    var sendUsageReadingUpdateClicked: PublishSubject<UsageReadingUpdateRequest> = PublishSubject.create()

    /**
     * Throttled clicks of the flashlight button, delivered on the main thread.
     */
    override fun onFlashlightButtonClicked() = requireView().findViewById<LottieAnimationView>(R.id.counterFlashlightButton).clickWithThrottle()?.observeOn(AndroidSchedulers.mainThread())
    /**
     * Null when the host activity is not a MainActivity.
     */
    override fun flashlightStateChange() = (activity as? MainActivity)?.flashlightState

    override fun handleFlashlight() {
        (activity as? MainActivity)?.checkCameraPermission()
    }

    override fun setFlashlightIconActiveState(isActive: Boolean) {
        // Active plays the Lottie animation; inactive rewinds it to progress 0 and stops it,
        // leaving the first frame shown.
        if (isActive)
            requireView().findViewById<LottieAnimationView>(R.id.counterFlashlightButton)?.playAnimation()
        else {
            requireView().findViewById<LottieAnimationView>(R.id.counterFlashlightButton)?.progress = 0f
            requireView().findViewById<LottieAnimationView>(R.id.counterFlashlightButton)?.cancelAnimation()
        }
    }

    /**
     * Lazy, so the zone list is read from counter once, on first access; later changes to counter
     * do not rebuild it.
     */
    private val enterMeterAdapter by lazy {
        EnterMeterAdapter(setupReadingZones())
    }

    /**
     * Each call wires the adapter's callbacks again and adds one more subscription to
     * sendValuesSubject, held in uiSubscriptionComposite.
     */
    private fun getMeterAdapter(): EnterMeterAdapter {
        return enterMeterAdapter.apply {
            counterValueEntered = {
                handleValueEntered(this, it)
            }

            sendValuesSubject
                .subscribe {
                    // The adapter's emitted readings are paired with the customer numbers of the
                    // meter currently in counter.
                    sendUsageReadingUpdateClicked.onNext(UsageReadingUpdateRequest(counter.customerIdNumbers, it))
                    context?.logFirebaseEvent(R.string.analyticsSendReadingAction)
                }
                .addTo(uiSubscriptionComposite)
        }
    }

    /**
     * position is the adapter position of the row whose value was just entered.
     */
    private fun handleValueEntered(adapter: EnterMeterAdapter, position: Int) {
        if (canFocusNextItem(adapter, position))
            focusNextItem(position)
        else
            (activity as? BaseActivity)?.hideKeyboard()
    }

    private fun canFocusNextItem(adapter: EnterMeterAdapter, position: Int): Boolean {
        // With 3 zones plus a footer, itemCount is 4: position 1 gives 3 < 4, so row 2 gets focus;
        // position 2 gives 4 < 4, false, so the keyboard is hidden instead.
        return position + INDEX_SHIFT < adapter.itemCount
    }

    private fun focusNextItem(position: Int) {
        (requireView().findViewById<RecyclerView>(R.id.fragmentMeterEnterList).layoutManager as LinearLayoutManager)
            .let {
                // Scrolls first so the next row is brought on screen 20 px below the top before
                // focus is requested.
                it.scrollToPositionWithOffset(position.inc(), METER_SCROLL_OFFSET)
            }

        // The view holder can be null if the row is not laid out yet, in which case no focus is
        // requested.
        requireView().findViewById<RecyclerView>(R.id.fragmentMeterEnterList)
            .findViewHolderForAdapterPosition(position.inc())?.itemView?.requestFocus()
    }

    override fun sendUsageClicked(): Observable<UsageReadingUpdateRequest> = sendUsageReadingUpdateClicked
    /**
     * The binding always gets dto, even null; only a non-null dto replaces counter and sets up the
     * list.
     */
    override fun setRootElement(dto: MeterDetailsDto?) {
        binding.meter = dto

        dto?.let {
            this.counter = it
            setupLayout()
        }
    }

    override fun handleSuccessUsageSend(usageReadingUpdateResponse: UsageReadingUpdateResponse) {
        if (isControlReadingType(usageReadingUpdateResponse))
            openEnterMeterResultSuccessControl(usageReadingUpdateResponse)
        else
            openEnterMeterResultSuccess(usageReadingUpdateResponse)
    }

    private var originalWindowMode: Int? = null

    /**
     * A reply without amountToPay is treated like a control reading, whatever counter.readingType
     * says.
     */
    private fun isControlReadingType(response: UsageReadingUpdateResponse) =
        counter.readingType == ReadingType.Control || response.amountToPay == null

    override fun handleErrorUsageSend(result: DomainServiceResult) {
        (activity as? MainActivity)?.addFragment(
            R.id.mainViewFragmentContainer,
            EnterMeterResultFailureFragment.newInstance(result),
            EnterMeterResultFailureFragment::class.java.name
        )
    }

    override fun hideKeyboard() {
        (activity as MainActivity).hideKeyboard()
    }

    private fun openEnterMeterResultSuccess(usageReadingUpdateResponse: UsageReadingUpdateResponse) {
        (activity as? MainActivity)?.addFragment(
            R.id.mainViewFragmentContainer,
            EnterMeterResultSuccessFragment.newInstance(usageReadingUpdateResponse),
            EnterMeterResultSuccessFragment::class.java.name
        )
    }

    private fun openEnterMeterResultSuccessControl(usageReadingUpdateResponse: UsageReadingUpdateResponse) {
        (activity as? MainActivity)?.addFragment(
            R.id.mainViewFragmentContainer,
            EnterControlMeterResultSuccessFragment.newInstance(usageReadingUpdateResponse),
            EnterControlMeterResultSuccessFragment::class.java.name
        )
    }

    /**
     * Runs on every non-null setRootElement, replacing the layout manager and re-attaching the
     * same lazily built adapter.
     */
    private fun setupLayout() {
        requireView().findViewById<RecyclerView>(R.id.fragmentMeterEnterList).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = getMeterAdapter()
        }
    }

    // One row per reading zone, followed by a footer row
    private fun setupReadingZones(): MutableList<MeterReadDto> {
        // A null tariff becomes an empty string, and a null reading or zone throws at
        // reading?.zone!!; a null readings list yields an empty list with no footer row.
        return counter.readings
            ?.map { reading ->
                MeterReadDto(counter.tariff ?: "", reading?.zone!!, reading)
            }?.toMutableList()
            ?.also {
                // The footer row carries no reading.
                it.add(MeterReadDto(type = ReadingZone.Footer, reading = null))
            }
            ?: arrayListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnterMeterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops the presenter from calling back into a view that no longer exists.
        presenter.detachView()

        (activity as? MainActivity)?.checkCameraOnPause()
        originalWindowMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // Missing arguments count as not disabled.
        val isMeterReadDisabled = arguments?.getBoolean(IS_METER_READ_DISABLED) ?: false
        // The disabled path hides the meter details, shows the unavailable layout and never asks
        // the presenter for data, so setRootElement is not called from here.
        if (isMeterReadDisabled) {
            requireView().findViewById<ConstraintLayout>(R.id.counterDetailsDataLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.counterDataUnavailableLayout).visibility = View.VISIBLE
            // Opens errorActionUrl in a browser only while the fragment still has a context.
            requireView().findViewById<Button>(R.id.emptyCounterListOfferButton).setOnClickListener {
                context?.let {
                    it.startUrlIntentInBrowser(errorActionUrl)
                }
            }
            requireView().findViewById<TextView>(R.id.emptyCounterListNormalText).setText(R.string.functionalityNotAvailable)
        } else {
            // Without customer numbers no request is made and the list stays empty.
            val customerIdNumbers = arguments?.getSerializable(COUNTER_DTO_KEY) as CustomerIDNumbers?
            customerIdNumbers?.let { presenter.getMeterByCustomerNumber(it) }
        }
    }
}
