/*
 * Shows a customer's balance. When its view is created, it attaches itself to the injected
 * presenter and asks it to load the balance for the customer number from its arguments. The
 * presenter calls setData back, which fills the data-bound layout and picks an overpayment or
 * payment-due label for each of three balance amounts.
 */
package pl.welnolia.mtauron.ui.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.data.model.contract.BalanceDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.databinding.FragmentBalanceBinding

class BalanceFragment : BaseFragment(), BalanceView {

    val presenter: BalancePresenter by inject()

    lateinit var binding: FragmentBalanceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the download starts so the result can be delivered to setData.
        presenter.attachView(this)

        // Missing arguments or a missing parcelable give an empty customer number instead of
        // failing here.
        presenter.downloadData(
            arguments?.getParcelable<CustomerIDNumbers>("customerIdNumbersKey")?.customerNumber
                ?: ""
        )
    }

    override fun setData(model: BalanceDto) {
        binding.balance = model

        // Each label lookup asserts non-null, so setData must only run while the fragment's view
        // exists.
        changeText(
            model.comprehensiveBalanceEE,
            view!!.findViewById(R.id.balanceViewAllStatusLabel)!!
        )

        changeText(
            model.undueBalance,
            view!!.findViewById(R.id.balanceViewCurrentDueLabel)!!
        )

        changeText(
            model.dueBalanceEE,
            view!!.findViewById(R.id.balanceViewOverdueDueLabel)!!
        )
    }

    // A negative balance is shown as an overpayment, anything else as a due payment
    private fun changeText(toCompareDouble: Double?, view: TextView) {
        // Going through toString keeps the double's decimal text. Null becomes 0.0, which is not
        // below zero and so shows the payment-due text, while -12.5 shows the overpaid text.
        val toCompare: BigDecimal = BigDecimal((toCompareDouble ?: DEFAULT_VALUE).toString())

        if (toCompare < BigDecimal.ZERO)
            view.setText(R.string.overpaidSumText)
        else
            view.setText(R.string.paymentDueTitle)
    }

    companion object {
        const val DEFAULT_VALUE = 0.0
    }
}
