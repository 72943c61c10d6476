/*
 * Supplies the IUserSession as a UserSession backed by the shared preferences file named by
 * USER_SESSION_PREFERENCES_KEY. MODE_PRIVATE limits that file to this app, and Android hands back
 * the same preferences object for the same name.
 */
package pl.welnolia.mtauron.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.UserSession

internal object UserSessionSingle : (Scope, ParametersHolder) -> IUserSession {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): IUserSession = UserSession(
        scope.androidContext().getSharedPreferences(
            USER_SESSION_PREFERENCES_KEY, Context.MODE_PRIVATE
        )
    )
}
