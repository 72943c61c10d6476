/*
 * Builds the JSON request for the regulations endpoint. The base request gets the "/legalData"
 * path, and the constructor turns the parameter map into the request body once, right after it
 * stores the gateway and language.
 */
package pl.teldator.autopay.sdk.model.regulations;

import util.random.RandomStrings;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseJsonRequest;

public class RegulationsRequest extends BaseJsonRequest {

    private static final String GATEWAY_KEY = "GatewayID";
    private static final String LANGUAGE_KEY = "Language";
    private static final String REGULATIONS_PATH = "/legalData";

    private int gatewayId;
    private String language;

    public RegulationsRequest(APConfig config, int gatewayId, String language) throws UnsupportedEncodingException {
        super(config, REGULATIONS_PATH);
        this.gatewayId = gatewayId;
        this.language = language;
        // This runs only after both fields are set, because getRequestParameters reads them. A
        // null language fails here, at toUpperCase.
        createBodyStringFromParams(getRequestParameters());
    }

    @Override
    public LinkedHashMap<String, String> getRequestParameters() {
        LinkedHashMap<String, String> params = super.getRequestParameters();
        // A new value is drawn from RandomStrings on each call, so each call builds its map with
        // its own MessageID.
        params.put("MessageID", RandomStrings.randomAlphanumeric());
        params.put(LANGUAGE_KEY, language.toUpperCase());
        params.put(GATEWAY_KEY, String.format("%d", gatewayId));
        return params;
    }
}
