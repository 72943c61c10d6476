/*
 * Declares read access to build and environment settings such as URLs, certificates, version, and
 * flavor values. changeEnvironment replaces the three URLs and the two certificate values in a
 * single call.
 */
package pl.welnolia.mtauron.core.providers;

public interface BuildConfigProvider {

    String getServerUrl();

    String getAuthUrl();

    String getApiVersion();

    String getInappWebviewLoginUrl();

    boolean getDebug();

    boolean isProd();

    boolean isDynamicTest();

    String getBuildType();

    String getFlavor();

    String getFlavorDistribution();

    String getFlavorEnvironment();

    String getPlatform();

    String getAppName();

    String getCertProd();

    String getCertProdNew();

    String getCertKeystorePass();

    String getFnfToken();

    String getApplicationId();

    String getVersionName();

    int getVersionCode();

    String getCmsUrl();

    void changeEnvironment(String newServerUrl, String newAuthUrl, String newCmsUrl, String newCertProd, String newCertProdNew);

    final class DefaultImpls {
    }

    default String getServerUrlWithVersion() {
        // No slash is inserted before "api/", so getServerUrl must already end with one: server
        // "S/" with version "v2" gives "S/api/v2/".
        return getServerUrl() + "api/" + getApiVersion() + '/';
    }
}
