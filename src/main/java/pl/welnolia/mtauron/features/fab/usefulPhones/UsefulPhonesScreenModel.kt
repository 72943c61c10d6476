/*
 * Screen state for the useful phones list, holding the phone numbers read from the remote config
 * repository when the model is constructed.
 */
package pl.welnolia.mtauron.features.fab.usefulPhones

import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import y7.b

internal class UsefulPhonesScreenModel(firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository) :
    BaseScreenModel<UsefulPhonesScreenModel.UsefulPhonesState, Unit>(
        UsefulPhonesState(
            usefulPhones = firebaseRemoteConfigRepository.usefulPhoneNumbers
        )
    ) {
    data class UsefulPhonesState(
        val usefulPhones: b
    )
}
