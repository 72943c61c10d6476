/*
 * Declares the getters through which the app reads its remotely configured links, phone numbers,
 * call-help options, banners and version data.
 */
package pl.welnolia.mtauron.settings.remote;

import kotlin.coroutines.Continuation;
import kotlinx.collections.immutable.ImmutableList;
import pl.welnolia.mtauron.settings.remote.banner.RemoteConfigBannerData;

/**
 * The app's remote-config values. A Java interface, so its callers may read each getter as a
 * property or call it; getRequiredVersionCode is a suspend function.
 */
public interface WelnoliaFirebaseRemoteConfig {

    /**
     * Takes two key names, so one call can read both a version code and a version date for a
     * platform.
     */
    AppVersion getCurrentVersion(String versionCodePlatformKey, String versionDatePlatformKey);

    String getServicePhoneString();

    String getCounterRedirectUrl();

    String getOrderCallLink();

    String getOrderCallAgreementInfo();

    String getOrderCallAgreementContent();

    String getChangeToEinvoiceLink();

    String getEmptyCounterActionUrl();

    String getEmptyContractActionUrl();

    ImmutableList<CallHelpOption> getCallHelpOption();

    RemoteConfigBannerData getBanners();

    String getOrderCallInfo();

    String getRenewalUrlString();

    String getRemoveAccountLink();

    boolean isCalculatorAvailable();

    /**
     * Without a get or is prefix, Kotlin can only call this, not read it as a property.
     */
    String calculatorFindOutMoreLink();

    String getReportAccidentLink();

    String getSearchPlannedOffLink();

    ImmutableList<HelpdeskPhoneNumber> getUsefulPhoneNumbers();

    /**
     * This is the Java form of a Kotlin suspend function: the Continuation receives the Integer,
     * and the Object returned is either that value or the coroutine suspension marker.
     */
    Object getRequiredVersionCode(String key, Continuation<? super Integer> continuation);

    String getOpenPOKWebViewUrl();
}
