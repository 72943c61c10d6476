package pl.welnolia.mtauron.di

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.utils.android.CustomNotificationManager

/**
 * The cast requires the running Application to be MWelnoliaApplication. Any other application class,
 * such as a test application, throws ClassCastException here.
 */
internal object CustomNotificationManagerSingle : (Scope, ParametersHolder) -> CustomNotificationManager {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CustomNotificationManager = CustomNotificationManager(
        scope.androidContext(), scope.androidApplication() as MWelnoliaApplication
    )
}
