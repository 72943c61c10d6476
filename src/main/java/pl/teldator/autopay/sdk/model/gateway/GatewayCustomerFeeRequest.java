/*
 * Builds the customer fee request for one gateway and amount. The constructor stores currency,
 * gateway ID and amount, then renders the body from getRequestParameters, which adds MessageID,
 * Currency, GatewayID and Amount after the base parameters.
 */
package pl.teldator.autopay.sdk.model.gateway;

import util.random.RandomStrings;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Locale;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseJsonRequest;

public final class GatewayCustomerFeeRequest extends BaseJsonRequest {

    private static final String CUSTOMER_FEE_PATH = "/webapi/fee/customer";
    private static final String GATEWAY_ID_KEY = "GatewayID";
    private static final String AMOUNT_KEY = "Amount";
    private static final String CURRENCY_KEY = "Currency";

    private final String currency;
    private final int    gatewayId;
    private final float  amount;

    /**
     * The declared UnsupportedEncodingException can come from building the body.
     */
    public GatewayCustomerFeeRequest(APConfig config, int gatewayId, float amount) throws UnsupportedEncodingException {
        super(config, CUSTOMER_FEE_PATH);
        this.currency = config.getGatewayCurrenciesParameter();
        this.gatewayId = gatewayId;
        this.amount = amount;
        // Must run after the three fields are set, because getRequestParameters reads them.
        createBodyStringFromParams(getRequestParameters());
    }

    @Override
    public LinkedHashMap<String, String> getRequestParameters() {
        LinkedHashMap<String, String> baseParams = super.getRequestParameters();

        // Every call draws a fresh MessageID, so the body built in the constructor keeps the one
        // drawn at that point.
        baseParams.put("MessageID", RandomStrings.randomAlphanumeric());
        baseParams.put(CURRENCY_KEY, currency);
        baseParams.put(GATEWAY_ID_KEY, String.format("%d", gatewayId));
        // Formats with two decimals in the default locale, then turns a decimal comma into a dot.
        // For example, 12.5f under a comma locale becomes "12,50" and then "12.50".
        baseParams.put(AMOUNT_KEY, String.format(Locale.getDefault(), "%.2f", amount).replace(",", "."));

        return baseParams;
    }

}
