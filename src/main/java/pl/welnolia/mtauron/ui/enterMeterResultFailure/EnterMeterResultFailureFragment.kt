/*
 * Shows the failure screen after a meter reading is not accepted. The DomainServiceResult passed
 * to newInstance is read back from the fragment arguments and its message is displayed. Code 200
 * hides the try-again button and shows MainActivity's close button. onViewCreated attaches the
 * presenter and subscribes it to try-again clicks before the text and code are applied. A click
 * returns through the activity's back press.
 */
package pl.welnolia.mtauron.ui.enterMeterResultFailure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.data.model.DomainServiceResult
import pl.welnolia.mtauron.ui.main.MainActivity

class EnterMeterResultFailureFragment : BaseFragment(), EnterMeterResultFailureView {

    val failurePresenter by inject<EnterMeterResultFailurePresenter>()
    /**
     * Read once, on first use. The cast is to a non-null type, so it throws if the arguments or
     * the stored value are missing.
     */
    private val domainServiceResult: DomainServiceResult? by lazy {
        val usageError = arguments?.getSerializable(USAGE_ERROR_KEY) as DomainServiceResult
        usageError
    }

    companion object {

        const val USAGE_ERROR_KEY = "usage_error"
        const val USAGE_CANNOT_BE_SEND_THIS_MONTH = 200
        const val USAGE_CANNOT_BE_SAVE = 201

        fun newInstance(result: DomainServiceResult?): EnterMeterResultFailureFragment {
            val resultFailureFragment = EnterMeterResultFailureFragment()
            val args = Bundle()
            args.putSerializable(USAGE_ERROR_KEY, result)
            resultFailureFragment.arguments = args
            return resultFailureFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enter_meter_failure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        failurePresenter.attachView(this)
        failurePresenter.subscribeToUiEvents()
        setErrorText()
        handleErrorCode()
    }

    private fun setErrorText() {
        view!!.findViewById<TextView>(R.id.counterReadingFailureViewNormalText).text = domainServiceResult?.message
    }

    /**
     * Each call builds a new click stream on the current view, so it can only be called after
     * onCreateView has returned a view.
     */
    override fun tryAgainButtonClicked(): Observable<Any> {
        return RxView.clicks(view!!.findViewById<Button>(R.id.counterReadingFailureViewTryAgainButton))
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun handleErrorCode() {
        // Any other code, including 201 or a missing result, leaves the try-again button visible.
        val usageCannotBeSendThisMonth = domainServiceResult?.code == USAGE_CANNOT_BE_SEND_THIS_MONTH
        if (usageCannotBeSendThisMonth) {
            view!!.findViewById<Button>(R.id.counterReadingFailureViewTryAgainButton).setGone()
            (activity as? MainActivity)?.setCloseButtonVisible(true)
        }
    }

    override fun backToEnterMeterFragment() {
        (activity as MainActivity).onBackPressed()
    }
}
