/*
 * Contract for loading the request model for one offers type. The Continuation parameter gives it
 * a Kotlin suspend signature, so an implementation may finish later through that continuation.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts;

import kotlin.coroutines.Continuation;

import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineAndOffersRequestModel;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType;

public interface ManageOnlineAndOffersUseCase {
    Object invoke(ManageOnlineOffersType manageOnlineOffersType, Continuation<? super ManageOnlineAndOffersRequestModel> continuation);
}
