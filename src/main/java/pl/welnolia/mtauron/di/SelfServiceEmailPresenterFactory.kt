package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.selfServices.email.EmailChangeForm
import pl.welnolia.mtauron.ui.selfServices.email.SelfServiceEmailPresenter

internal object SelfServiceEmailPresenterFactory : Function2<Scope, ParametersHolder, SelfServiceEmailPresenter> {
    /**
     * The form is built here rather than resolved from the scope, so each presenter gets its own
     * EmailChangeForm instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SelfServiceEmailPresenter(
        dataSourceProvider = scope.get<DataSourceProvider>(),
        emailChangeForm = EmailChangeForm()
    )
}
