/*
 * Fragment that shows one archived payment through data binding. newInstance stores the payment as
 * a Parcelable argument, onCreateView inflates the bound layout and sets binding, and
 * onViewCreated reads the argument back into the binding. Because binding is lateinit, it must not
 * be touched before onCreateView has run.
 */
package pl.welnolia.mtauron.ui.paymentArchive.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.databinding.FragmentArchivePaymentDetailBinding
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive

class PaymentArchiveDetailsFragment : BaseFragment() {
    private val PAYMENT_MODEL = "paymentArchive"

    lateinit var binding: FragmentArchivePaymentDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_archive_payment_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no stored payment, the binding's payment stays unset and
        // nothing fails.
        arguments?.getParcelable<PaymentArchive>(PAYMENT_MODEL)?.let { binding.payment = it }
    }

    companion object {
        fun newInstance(payment: PaymentArchive): PaymentArchiveDetailsFragment {
            val fragment = PaymentArchiveDetailsFragment()
            val args = Bundle()

            // PAYMENT_MODEL is an instance property, so the key is read through the new fragment.
            args.putParcelable(fragment.PAYMENT_MODEL, payment)

            fragment.arguments = args
            return fragment
        }
    }
}
