package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.selfServices.changeAddress.AddressChangeForm
import pl.welnolia.mtauron.ui.selfServices.changeAddress.SelfServiceAddressPresenter

internal object SelfServiceAddressPresenterFactory : Function2<Scope, ParametersHolder, SelfServiceAddressPresenter> {
    /**
     * AddressChangeForm is constructed per call, not taken from p1, so no two presenters share
     * form state.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = SelfServiceAddressPresenter(
        dataSourceProvider = p1.get<DataSourceProvider>(),
        addressChangeForm = AddressChangeForm()
    )
}
