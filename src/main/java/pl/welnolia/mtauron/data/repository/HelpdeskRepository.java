/*
 * Declares helpdesk calls: fetching an OCCToken, and ordering a fast call for a given phone
 * number.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import pl.welnolia.mtauron.domain.model.OCCToken;

public interface HelpdeskRepository {

    Object getOCCToken(Continuation<? super OCCToken> continuation);

    Object orderFastCall(String phoneNumber, Continuation<? super UnitValue> continuation);
}
