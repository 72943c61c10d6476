/*
 * Holds the call-help screen state and starts phone calls. The state keeps the remote-config help
 * options, narrowed once at creation to those the caller's authorization type may see, plus the
 * progress of a token fetch. A plain call goes straight to the platform dialer. A token call first
 * fetches a token from the helpdesk repository, then dials the number with the token appended and
 * stores the outcome in state.
 */
package pl.welnolia.mtauron.features.fab.call

import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.HelpdeskRepository
import pl.welnolia.mtauron.domain.model.OCCToken
import pl.welnolia.mtauron.settings.remote.CallHelpOption
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.Visibility
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The initial state goes through the secondary CallHelpState constructor, so filtering happens
 * only here and is not redone if the remote config changes later.
 */
class CallHelpViewModel(
    private val helpdeskRepository: HelpdeskRepository,
    private val platformEventHandler: PlatformEventHandler,
    parameters: CallHelpParameters,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
) : BaseViewModel<CallHelpViewModel.CallHelpState, Unit>(CallHelpViewModel.CallHelpState(parameters, firebaseRemoteConfig.callHelpOption)) {

    public fun openCallPhone(number: String) {
      platformEventHandler.pushEvent(PlatformEvent.OpenCallPhone(number))
    }

    public fun occPhoneCall(number: String) {
      intent(true) {
        this.async {
          // The dialer event is sent only after this call returns, so a failed fetch never opens
          // the dialer.
          val token = helpdeskRepository.getOCCToken()

          // The comma makes the dialer pause before sending the token
          platformEventHandler.pushEvent(PlatformEvent.OpenCallPhone("$number,${token.token}"))

          // Returning the token makes it the success value written into occTokenCall.
          token
        }.execute { state.copy(occTokenCall = it) }
      }
    }

    data class CallHelpState(val callHelp: ImmutableList<CallHelpOption>, val authorizationType: Visibility, val occTokenCall: Async<OCCToken> = Uninitialized) {

        /**
         * occTokenCall keeps its Uninitialized default, so no token state exists until
         * occPhoneCall runs.
         */
        constructor(parameters: CallHelpParameters, callHelp: ImmutableList<CallHelpOption>) : this(filterAvailableHelpOptions(callHelp, parameters.authorizationType), parameters.authorizationType)

        companion object {
            private fun filterAvailableHelpOptions(callHelpOptions: ImmutableList<CallHelpOption>, authorizationType: Visibility): ImmutableList<CallHelpOption> {
                // Because && binds tighter than ||, an AUTHORIZED_WITH_SERVICE caller sees
                // EVERYONE, AUTHORIZED_WITH_SERVICE and AUTHORIZED options, while an AUTHORIZED
                // caller sees no AUTHORIZED_WITH_SERVICE option.
                return callHelpOptions.filter { callHelpOption ->

                    callHelpOption.visibleForType == Visibility.EVERYONE
                            || authorizationType == callHelpOption.visibleForType
                            || authorizationType == Visibility.AUTHORIZED_WITH_SERVICE && callHelpOption.visibleForType == Visibility.AUTHORIZED
                }.toImmutableList()
            }
        }
    }
}
