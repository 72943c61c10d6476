/*
 * Seeds an insertion-ordered parameter map with the SDK version, where "3.9" becomes "3_9", and
 * then the request's service ID.
 */
package pl.teldator.autopay.sdk.model.base;

import java.util.LinkedHashMap;

public final class RequestParamMap extends LinkedHashMap {

    public RequestParamMap(BaseRequest request) {
        this.put("VersionSDK", "3.9".replace(".", "_"));
        this.put("ServiceID", request.serviceId);
    }
}
