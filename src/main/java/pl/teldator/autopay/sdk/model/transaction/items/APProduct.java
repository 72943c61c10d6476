/*
 * Describes one product line: a sub-amount kept as text, plus a list of APParam entries. XStream
 * serializes it as "product", and parceling writes the amount first, then the param list.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("product")
public class APProduct implements Parcelable {

    @XStreamAlias("subAmount")
    private final String subAmount;

    @XStreamAlias("params")
    private List<APParam> params = new ArrayList<>();

    public APProduct(String amount, APParam param) {
        this.subAmount = amount;
        this.params.add(param);
    }

    public APProduct(String amount, List<APParam> params) {
        this.subAmount = amount;
        // Stores the caller's list itself, so later changes to that list show up here, and
        // addParam writes into it.
        this.params = params;
    }

    public void addParam(APParam param) {
        params.add(param);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subAmount);
        dest.writeTypedList(params);
    }

    public static final Creator<APProduct> CREATOR = new Creator<APProduct>() {
        @Override
        public APProduct createFromParcel(Parcel in) {
            return new APProduct(in);
        }

        @Override
        public APProduct[] newArray(int size) {
            return new APProduct[size];
        }
    };

    public APProduct(Parcel in) {
        subAmount = in.readString();
        // Reads in the same order that writeToParcel wrote. params is already an empty list from
        // its initializer, and readTypedList fills it.
        in.readTypedList(params, APParam.CREATOR);
    }
}
