/*
 * Fetches password validation parameters from the account repository and emits a side effect to
 * navigate to registration with them. The request's progress is kept in state as an Async value,
 * so a later call that finds Success reuses the stored parameters without fetching again.
 */
package pl.welnolia.mtauron.features.intro.registrationInfo

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters

class RegistrationInfoViewModel(
  private val accountRepository: AccountRepository
) :
  BaseViewModel<RegistrationInfoViewModel.RegistrationInfoState, RegistrationInfoViewModel.RegistrationInfoSideEffect>(
    RegistrationInfoState()
  ) {
  data class RegistrationInfoState(
    val infoRequest: Async<RegistrationPasswordValidationParameters> = Uninitialized
  )

  sealed class RegistrationInfoSideEffect {
    data class NavigateToRegistration(val parameters: RegistrationPasswordValidationParameters) :
      RegistrationInfoSideEffect()
  }

  fun getRegistrationInfo() = intent {
    // Parameters already loaded: navigate without fetching them again
    if (state.infoRequest is Success) {
      postSideEffect(RegistrationInfoSideEffect.NavigateToRegistration((state.infoRequest as Success<RegistrationPasswordValidationParameters>)()))
      return@intent
    }

    async {
      val params = accountRepository.getPasswordParameters()

      // Posted inside the async block before returning, so navigation only happens when
      // getPasswordParameters returns without throwing.
      postSideEffect(
        RegistrationInfoSideEffect.NavigateToRegistration(
          params
        )
      )

      params
    }.execute {
      // Storing the result is what lets the Success check above skip the repository on later
      // calls.
      state.copy(infoRequest = it)
    }
  }
}
