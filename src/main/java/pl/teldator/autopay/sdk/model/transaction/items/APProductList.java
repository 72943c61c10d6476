/*
 * Collects products and turns them into Base64 text of an XML document, which has a declaration
 * header and the list under a "productList" element. It also parcels the list so it can move
 * between Android components.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

public class APProductList implements Parcelable {

    private static final String PARAM_NAME = "productList";
    private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

    @XStreamAlias(PARAM_NAME)
    private final List<APProduct> productList = new ArrayList<>();

    public APProductList() {
    }

    /**
     * A new XStream is built for every toXml call. Registering the annotations of both APProduct
     * and APParam is what applies their aliases and converter.
     */
    private XStream prepareXStream() {
        XStream xStream = new XStream();
        xStream.alias(PARAM_NAME, List.class);
        xStream.processAnnotations(APProduct.class);
        xStream.processAnnotations(APParam.class);
        return xStream;
    }

    public void add(APProduct product) {
        productList.add(product);
    }

    public void addAll(APProductList productList) {
        // Adds the other list's product objects themselves, not copies, so both lists then share
        // them.
        this.productList.addAll(productList.productList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEmpty() {
        return productList.isEmpty();
    }

    public int size() {
        return productList.size();
    }

    // Base64 of the XML document, as a single line
    public String toXml() {
        String xml = XML_HEADER + prepareXStream().toXML(productList);
        // Base64.DEFAULT wraps the encoded text into lines, so replaceAll removes each newline.
        return Base64.encodeToString(xml.getBytes(), Base64.DEFAULT).replaceAll("\n", "");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(productList);
    }

    public static final Creator<APProductList> CREATOR = new Creator<APProductList>() {
        @Override
        public APProductList createFromParcel(Parcel in) {
            return new APProductList(in);
        }

        @Override
        public APProductList[] newArray(int size) {
            return new APProductList[size];
        }
    };

    public APProductList(Parcel in) {
        // productList is final and already empty, so readTypedList fills it in place.
        in.readTypedList(productList, APProduct.CREATOR);
    }
}
