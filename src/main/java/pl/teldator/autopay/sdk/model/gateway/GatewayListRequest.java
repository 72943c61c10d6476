/*
 * Builds the gateway list request: it stores the configured currencies parameter, then renders the
 * body from the base parameters plus a random MessageID and Currencies.
 */
package pl.teldator.autopay.sdk.model.gateway;

import util.random.RandomStrings;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseJsonRequest;

public final class GatewayListRequest extends BaseJsonRequest {

    private static final String GATEWAY_LIST_PATH = "/gatewaysList";
    private static final String CURRENCIES_KEY = "Currencies";

    private final String currencies;

    public GatewayListRequest(APConfig config) throws UnsupportedEncodingException {
        super(config, GATEWAY_LIST_PATH);
        this.currencies = config.getGatewayCurrenciesParameter();
        // Runs after currencies is set, because getRequestParameters reads that field.
        createBodyStringFromParams(getRequestParameters());
    }

    @Override
    public LinkedHashMap<String, String> getRequestParameters() {
        LinkedHashMap<String, String> baseParams =  super.getRequestParameters();

        // A new MessageID is drawn on every call, so calling this again after construction gives a
        // different ID than the body holds.
        baseParams.put("MessageID", RandomStrings.randomAlphanumeric());
        baseParams.put(CURRENCIES_KEY, currencies);

        return baseParams;
    }

}
