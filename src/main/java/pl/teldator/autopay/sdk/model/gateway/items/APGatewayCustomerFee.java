/*
 * Holds the fee a customer pays for a gateway together with the receiver name, built from a JSON
 * reply, from a Parcel, or empty.
 */
package pl.teldator.autopay.sdk.model.gateway.items;

import parcel.SelectionAction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class APGatewayCustomerFee implements Parcelable {

    private String receiverName;
    private float  customerFee;

    /**
     * The fee arrives as a string and is parsed with Float.parseFloat, so "1.50" gives 1.5f. Text
     * such as "1,50" throws NumberFormatException, and a missing key throws JSONException.
     */
    public APGatewayCustomerFee(JSONObject obj) throws JSONException {
        this.customerFee = Float.parseFloat(obj.getString("customerFee"));
        this.receiverName = obj.getString("receiverName");
    }

    /**
     * Leaves receiverName null and customerFee at 0.
     */
    public APGatewayCustomerFee() {

    }

    public float getCustomerFee() {
        return customerFee;
    }

    public String getReceiverName() {
        return receiverName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact same class, so a subclass instance never equals this one.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        APGatewayCustomerFee that = (APGatewayCustomerFee) other;

        // Float.equals compares bit patterns: NaN equals NaN, while 0.0f and -0.0f differ.
        return Objects.equals(this.receiverName, that.receiverName)
                && Float.valueOf(this.customerFee).equals(that.customerFee);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal fees hash alike.
        return Objects.hash(this.receiverName, this.customerFee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, receiver name then fee, must match the Parcel constructor.
        dest.writeString(this.receiverName);
        dest.writeFloat(this.customerFee);
    }

    public APGatewayCustomerFee(Parcel in) {
        this.receiverName = in.readString();
        this.customerFee = in.readFloat();
    }

    @Override
    public String toString() {
        return "APGatewayCustomerFee{"
                + "receiverName='" + receiverName + '\''
                + ", customerFee='" + customerFee + '\''
                + '}';
    }

    /**
     * Android reads this static CREATOR to rebuild fees from a Parcel; the creator object is a
     * SelectionAction.
     */
    public static final Creator<APGatewayCustomerFee> CREATOR = new SelectionAction(17);

}
