/*
 * Holds the identifiers shared by responses: service, message, order and remote IDs plus a hash,
 * each mapped by an XStream alias to its XML element name, such as serviceID. The fields are
 * protected and have getters only, so they are filled by subclasses or by XStream. Equality and
 * hashing use serviceId, messageId and hash only.
 */
package pl.teldator.autopay.sdk.model.base;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Objects;

public abstract class BaseResponse {

    @XStreamAlias("serviceID")
    protected String serviceId;

    @XStreamAlias("messageID")
    protected String messageId;

    @XStreamAlias("hash")
    protected String hash;

    @XStreamAlias("orderID")
    protected String orderId;

    @XStreamAlias("remoteID")
    protected String remoteId;

    public BaseResponse() {

    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BaseResponse)) {
            return false;
        }

        BaseResponse response = (BaseResponse) object;

        // orderId and remoteId are left out, so two responses that differ only in those compare
        // equal.
        return Objects.equals(serviceId, response.serviceId) && Objects.equals(messageId, response.messageId) &&
                Objects.equals(hash, response.hash);
    }

    public String getHash() {
        return hash;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getServiceId() {
        return serviceId;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, folded with the multiplier 31. A null field counts
        // as 0, so a response with all three null hashes to 0.
        int result = serviceId != null ? serviceId.hashCode() : 0;
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        return result;
    }
}
