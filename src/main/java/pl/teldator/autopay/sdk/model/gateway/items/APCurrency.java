/*
 * Parcelable wrapper around one currency string. It is written and read as a single string, so the
 * Parcel constructor mirrors writeToParcel.
 */
package pl.teldator.autopay.sdk.model.gateway.items;

import parcel.SelectionAction;

import android.os.Parcel;
import android.os.Parcelable;

public class APCurrency implements Parcelable {

    private String currency;

    public APCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
    }

    public APCurrency(Parcel in) {
        this.currency = in.readString();
    }

    /**
     * Android reads this static CREATOR to rebuild instances from a Parcel. The creator object
     * here is a SelectionAction.
     */
    public static final Creator<APCurrency> CREATOR = new SelectionAction(15);

}
