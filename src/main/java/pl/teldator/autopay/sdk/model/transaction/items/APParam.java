/*
 * Wraps an insertion-ordered string map that a builder fills, either as a name/value pair under
 * the "name" and "value" keys or with arbitrary keys. The map moves between Android components as
 * one serialized object, and APParamConverter writes it to XML.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import java.util.LinkedHashMap;

@XStreamAlias("param")
@XStreamConverter(APParamConverter.class)
public class APParam implements Parcelable {

    @XStreamAsAttribute
    private final LinkedHashMap<String, String> param;

    private APParam(APParamBuilder apParamBuilder) {
        // Keeps the builder's own map, not a copy, so calling addParameter on the same builder
        // after build also changes this APParam.
        param = apParamBuilder.builderParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LinkedHashMap<String, String> getParams() {
        return param;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(param);
    }

    public static final Creator<APParam> CREATOR = new Creator<APParam>() {
        @Override
        public APParam createFromParcel(Parcel in) {
            return new APParam(in);
        }

        @Override
        public APParam[] newArray(int size) {
            return new APParam[size];
        }
    };

    public APParam(Parcel in) {
        // Reads back the single map that writeToParcel wrote; a LinkedHashMap keeps its entry
        // order through serialization.
        param = (LinkedHashMap<String, String>) in.readSerializable();
    }

    public static class APParamBuilder {

        private static final String NAME_KEY = "name";
        private static final String VALUE_KEY = "value";

        private final LinkedHashMap<String, String> builderParams;

        public APParamBuilder(String name, String value) {
            builderParams = new LinkedHashMap<>();
            builderParams.put(NAME_KEY, name);
            builderParams.put(VALUE_KEY, value);
        }

        public APParamBuilder() {
            builderParams = new LinkedHashMap<>();
        }

        public APParamBuilder addParameter(String parameterName, String value) {
            // A repeated key overwrites the earlier value but keeps its original position.
            builderParams.put(parameterName, value);
            return this;
        }

        public APParam build() {
            return new APParam(this);
        }
    }
}
