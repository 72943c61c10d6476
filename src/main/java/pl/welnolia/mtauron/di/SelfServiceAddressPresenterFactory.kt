package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.selfServices.changeAddress.AddressChangeForm
import pl.welnolia.mtauron.ui.selfServices.changeAddress.SelfServiceAddressPresenter

internal object SelfServiceAddressPresenterFactory : Function2<Scope, ParametersHolder, SelfServiceAddressPresenter> {
    /**
     * AddressChangeForm is constructed per call, not taken from the scope, so no two presenters share
     * form state.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SelfServiceAddressPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>(),
        addressChangeForm = AddressChangeForm()
    )
}
