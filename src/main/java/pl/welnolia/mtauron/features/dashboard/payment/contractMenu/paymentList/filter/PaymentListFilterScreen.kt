package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter

import Z7.b_2
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel

@Parcelize
class PaymentListFilterScreen
  /**
   * Instances come only from create, which bundles the filters and customer numbers into one
   * PaymentListParameters.
   */
  private constructor(
    private val parameters: PaymentListParameters,
  ) : UniqueScreen(),
    Parcelable {
    companion object {
      fun create(
        filters: PaymentFilterModel,
        customerNumbers: b_2<String>,
      ): PaymentListFilterScreen = PaymentListFilterScreen(PaymentListParameters(filters, customerNumbers))
    }

    @Composable
    override fun Content() {
      // The view model gets the parameters object this screen was built with, which is the
      // screen's only Parcelize property.
      val viewModel =
        koinViewModel<PaymentListFilterViewModel>(
          parameters = { parametersOf(parameters) },
        )
      PaymentListFilterContent(viewModel)
    }
  }
