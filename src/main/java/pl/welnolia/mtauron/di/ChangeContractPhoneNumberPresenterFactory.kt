package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberPresenter

internal object ChangeContractPhoneNumberPresenterFactory : Function2<Scope, ParametersHolder, ChangeContractPhoneNumberPresenter> {
    /**
     * New presenter per call, and DataSourceProvider must be defined in the scope or resolution throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ChangeContractPhoneNumberPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>()
    )
}
