/*
 * Points a base request at the encryption-key endpoint of KeyHost. The host is chosen from the
 * configured host URL, not from the environment setting.
 */
package pl.teldator.autopay.sdk.model.transaction;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import keyhost.KeyHost;

import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseRequest;
import pl.teldator.autopay.sdk.model.enums.APEnvironmentEnum;

@XStreamAlias("hsmRsa")
public class EncryptionKeyRequest extends BaseRequest {

    private static final String CONTEXT_PATH = "/get_encryption_key";

    public EncryptionKeyRequest(APConfig config) {
        // PROD is chosen only when the host URL text contains the string form of
        // APEnvironmentEnum.PROD; any other URL falls back to DEV.
        super(((config.getHostUrl().contains(APEnvironmentEnum.PROD.toString())) ?
                KeyHost.PROD
                :
                KeyHost.DEV).baseUrl
                + CONTEXT_PATH);
    }

    @Override
    public LinkedHashMap<String, String> getHeaders() {
        return null;
    }
}
