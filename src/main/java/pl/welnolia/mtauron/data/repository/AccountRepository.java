/*
 * Declares the account operations the data layer offers: reading account information, registering
 * a user, checking an email, a password and identity data, validating a new password pair,
 * resetting a password, fetching password rules, fetching a web-view token and logging a login
 * request. Each method takes a continuation typed with its real result, so the declared Object
 * return does not tell the caller what it gets. Operations with nothing to return complete with
 * UnitValue.
 */
package pl.welnolia.mtauron.data.repository;

import lang.UnitValue;

import coroutines.Continuation;

import pl.welnolia.mtauron.domain.model.AccountInformation;
import pl.welnolia.mtauron.domain.model.RegisterLoginModel;
import pl.welnolia.mtauron.features.common.inAppWebView.components.WebViewToken;
import pl.welnolia.mtauron.features.intro.registration.models.CheckEmailResponse;
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel;
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidation;
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters;
import pl.welnolia.mtauron.features.intro.registration.models.ValidateDataResponse;
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.models.PasswordCheck;

import collections.ContractList;

public interface AccountRepository {

    Object getAccountInformation(Continuation<? super AccountInformation> continuation);

    Object registerUser(RegistrationModel registrationModel, ContractList contractList, Continuation<? super UnitValue> continuation);

    Object checkEmail(String email, Continuation<? super CheckEmailResponse> continuation);

    Object checkPassword(String password, Continuation<? super PasswordCheck> continuation);

    /**
     * Takes the email, customer number and document number together and reports on all three as
     * one ValidateDataResponse.
     */
    Object validate(String email, String customerNumber, String documentNumber, Continuation<? super ValidateDataResponse> continuation);

    /**
     * Takes the password with its repeated entry and answers with a single
     * RegistrationPasswordValidation for the pair.
     */
    Object validPassword(String password, String repeatedPassword, Continuation<? super RegistrationPasswordValidation> continuation);

    Object resetPassword(String email, Continuation<? super UnitValue> continuation);

    Object getPasswordParameters(Continuation<? super RegistrationPasswordValidationParameters> continuation);

    Object getWebViewToken(Continuation<? super WebViewToken> continuation);

    Object logLoginRequest(RegisterLoginModel registerLoginModel, Continuation<? super UnitValue> continuation);
}
