/*
 * Derives the certificate download URL. The PROD environment selects the base URL of
 * CertHost.PROD, and every other environment selects DEV; "/certapi/get" is then appended.
 */
package pl.teldator.autopay.sdk.model.ssl;

import certhost.CertHost;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum;

public class KeysRequest {

    private String url;
    private static final String CONTEXT_PATH = "/certapi/get";

    public KeysRequest(APConfig config) {
        String baseUrl = config.getEnvironment() == APEnvironmentEnum.PROD ? CertHost.PROD.baseUrl : CertHost.DEV.baseUrl;
        this.url = baseUrl + CONTEXT_PATH;
    }

    public String getUrl() {
        return url;
    }
}
