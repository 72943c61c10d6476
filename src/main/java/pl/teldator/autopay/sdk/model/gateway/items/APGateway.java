/*
 * Describes one payment gateway: its ID, names, type text, icon URL, state, balance flag and
 * supported currencies. Instances come from a JSON object, from a Parcel, or empty from the no-arg
 * constructor. The raw type string is kept and is mapped to APGatewayTypeEnum only when read.
 * Identity rests on gatewayId alone, and isInvalid flags entries that lack a positive ID, a type
 * or an icon URL.
 */
package pl.teldator.autopay.sdk.model.gateway.items;

import parcel.SelectionAction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APGateway implements Parcelable {

    /**
     * Because isInvalid rejects IDs <= 0, a gateway left at this default counts as invalid.
     */
    private static final int DEFAULT_GATEWAY_ID_PRE_TRANSACTION = 0;

    private int gatewayId = DEFAULT_GATEWAY_ID_PRE_TRANSACTION;
    private String gatewayName;
    private String gatewayType;
    private String bankName;
    private String iconUrl;
    private String stateDate;
    private String state;
    private String gatewayDescription;
    private Boolean inBalanceAllowed;
    private List<APCurrency> currencyList;

    /**
     * Every key is required: the org.json getters throw JSONException when a key is missing or has
     * the wrong type.
     */
    public APGateway(JSONObject obj) throws JSONException {
        this.gatewayId = obj.getInt("gatewayID");
        this.gatewayName = obj.getString("gatewayName");
        this.gatewayType = obj.getString("gatewayType");
        this.bankName = obj.getString("bankName");
        this.iconUrl = obj.getString("iconURL");
        this.stateDate = obj.getString("stateDate");
        this.state = obj.getString("state");
        this.gatewayDescription = obj.getString("gatewayDescription");
        this.inBalanceAllowed = obj.getBoolean("inBalanceAllowed");
        this.currencyList = new ArrayList<>();
        JSONArray jCurrencyList = obj.getJSONArray("currencyList");
        // Each array element must be an object with a currency string. For example,
        // [{"currency":"PLN"}] yields one APCurrency holding "PLN".
        for (int i = 0; i < jCurrencyList.length(); i++) {
            this.currencyList.add(new APCurrency(jCurrencyList.getJSONObject(i).getString("currency")));
        }
    }

    /**
     * Leaves the strings, inBalanceAllowed and currencyList null and gatewayId at 0.
     */
    public APGateway() {

    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this gateway.
     */
    public List<APCurrency> getCurrencyList() {
        return currencyList;
    }

    public String getGatewayDescription() {
        return gatewayDescription;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    /**
     * Converts on every call; null, empty or unknown type text gives UNDEFINED.
     */
    public APGatewayTypeEnum getGatewayType() {
        return APGatewayTypeEnum.get(gatewayType);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Boolean getInBalanceAllowed() {
        return inBalanceAllowed;
    }

    public String getState() {
        return state;
    }

    /**
     * Checks the raw type string for null only, so unknown text that maps to UNDEFINED still
     * passes. For example, ID 5 with iconUrl "" is invalid, while ID 5 with type "FOO" and a
     * non-empty icon is valid.
     */
    public boolean isInvalid() {
        return this.gatewayId <= 0
                || this.gatewayType == null
                || this.iconUrl == null
                || this.iconUrl.isEmpty();
    }

    public String getStateDate() {
        return stateDate;
    }

    @Override
    public boolean equals(Object other) {
        // Also false for null, since instanceof fails on null.
        if (!(other instanceof APGateway)) {
            return false;
        }

        APGateway that = (APGateway) other;

        // Gateways with the same ID are equal even when their other fields differ; hashCode
        // returns the ID to match.
        return this.gatewayId == that.gatewayId;
    }

    @Override
    public int hashCode() {
        return gatewayId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, or every later value
        // is read into the wrong field.
        dest.writeInt(this.gatewayId);
        dest.writeString(this.gatewayName);
        dest.writeString(this.gatewayType);
        dest.writeString(this.bankName);
        dest.writeString(this.iconUrl);
        dest.writeString(this.stateDate);
        dest.writeString(this.state);
        dest.writeString(this.gatewayDescription);
        // Stores the flag as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.inBalanceAllowed ? 1 : 0));
        // Read back with createTypedArrayList using APCurrency.CREATOR.
        dest.writeTypedList(this.currencyList);
    }

    public APGateway(Parcel in) {
        this.gatewayId = in.readInt();
        this.gatewayName = in.readString();
        this.gatewayType = in.readString();
        this.bankName = in.readString();
        this.iconUrl = in.readString();
        this.stateDate = in.readString();
        this.state = in.readString();
        this.gatewayDescription = in.readString();
        // Any non-zero byte reads as true.
        this.inBalanceAllowed = in.readByte() != 0;
        this.currencyList = in.createTypedArrayList(APCurrency.CREATOR);
    }

    @Override
    public String toString() {
        return "APGateway{"
                + "gatewayId=" + gatewayId
                + ", gatewayName='" + gatewayName + '\''
                + ", gatewayType='" + gatewayType + '\''
                + ", bankName='" + bankName + '\''
                + ", iconUrl='" + iconUrl + '\''
                + ", stateDate='" + stateDate + '\''
                + ", state='" + state + '\''
                + ", gatewayDescription='" + gatewayDescription + '\''
                + ", inBalanceAllowed=" + inBalanceAllowed
                + ", currencyList=" + currencyList
                + '}';
    }

    /**
     * Android looks up this static CREATOR to rebuild gateways from a Parcel.
     */
    public static final Creator<APGateway> CREATOR = new SelectionAction(16);

    /**
     * Each constant's value is the exact upper-case label compared against the gateway type text.
     */
    public enum APGatewayTypeEnum {
        BLIK("BLIK"),
        AUTO_PAYMENT_BLIK("P\u0141ATNO\u015a\u0106 AUTOMATYCZNA BLIK"),
        PBL("PBL"),
        FAST_TRANSFER("SZYBKI PRZELEW"),
        CARD("KARTA P\u0141ATNICZA"),
        AUTO_PAYMENT_CARD("P\u0141ATNO\u015a\u0106 AUTOMATYCZNA KARTOWA"),
        INSTALLMENTS("RATY"),
        PIS("PIS"),
        AIS("AIS"),
        OTP("OTP"),
        MASTER_PASS("MASTERPASS"),
        GOOGLE_PAY("GOOGLE PAY"),
        APPLE_PAY("APPLE PAY"),
        VISA_MOBILE("VISA MOBILE"),
        VISA_CHECKOUT("VISA CHECKOUT"),
        AUTO_PAYMENT_DCB("P\u0141ATNO\u015a\u0106 AUTOMATYCZNA DCB"),
        UNDEFINED("UNDEFINED");

        private final String value;

        APGatewayTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Trims and upper-cases the input in the default locale before comparing, so " blik "
         * matches BLIK. Text matching no value, and null or empty input, gives UNDEFINED.
         */
        public static APGatewayTypeEnum get(String name) {

            if (name == null || name.isEmpty()) {
                return UNDEFINED;
            }

            // Returns the first exact match in declaration order.
            for (APGatewayTypeEnum type : APGatewayTypeEnum.values()) {
                if (type.value.equals(name.toUpperCase().trim())) {
                    return type;
                }
            }

            return UNDEFINED;
        }
    }

}
