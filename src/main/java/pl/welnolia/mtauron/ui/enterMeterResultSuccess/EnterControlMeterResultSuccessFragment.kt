/*
 * Shows the confirmation screen after a control meter reading is sent. newInstance stores the
 * response in the fragment arguments, and onViewCreated reads it back to fill the message text.
 * The same callback attaches the presenter and then asks it whether to offer the rating prompt.
 * The presenter answers through showRateMe, which passes the prompt to the hosting MainActivity.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.meter.UsageReadingUpdateResponse
import pl.welnolia.mtauron.ui.main.MainActivity

class EnterControlMeterResultSuccessFragment : BaseFragment(), EnterControlMeterResultSuccessView {
    val presenter: EnterControlMeterResultSuccessPresenter by inject()
    /**
     * Resolved on first access. If newInstance got anything other than a
     * UsageReadingUpdateResponse, no argument was stored, and the cast of the missing value throws
     * here.
     */
    private val usageResponse: UsageReadingUpdateResponse by lazy {
        arguments?.getSerializable(USAGE_RESPONSE_KEY) as UsageReadingUpdateResponse
    }

    companion object {
        const val USAGE_RESPONSE_KEY = "usage_response"
        /**
         * Accepts Any, but only a UsageReadingUpdateResponse goes into the Bundle; any other value
         * leaves the Bundle empty.
         */
        fun newInstance(response: Any): EnterControlMeterResultSuccessFragment {
            return EnterControlMeterResultSuccessFragment().apply {
                arguments = Bundle().apply {
                    if (response is UsageReadingUpdateResponse) {
                        putSerializable(USAGE_RESPONSE_KEY, response)
                    }
                }
            }
        }
    }

    private fun setText() {
        requireView().findViewById<TextView>(R.id.informationViewNormalText).text =
            usageResponse.message
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enter_control_meter_failure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before handleMeterResult so the presenter has a view to answer through.
        presenter.attachView(this)
        requireView().findViewById<LottieAnimationView>(R.id.informationViewAnimation).show()
        requireView().findViewById<Button>(R.id.informationViewButton).show()
        // Back navigation goes through MainActivity; under any other host activity the tap does
        // nothing.
        requireView().findViewById<Button>(R.id.informationViewButton).setOnClickListener {
            (activity as? MainActivity)?.onBackPressed()
        }
        setText()
        setupHeader()
        presenter.handleMeterResult()
    }

    override fun showRateMe() {
        (activity as? MainActivity)?.prepareRateMe()
    }
}
