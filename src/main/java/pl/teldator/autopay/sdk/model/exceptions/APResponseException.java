/*
 * Checked exception for an error reply: XStream can fill it from an error element with name,
 * description and statusCode children, or it can wrap another throwable's localized message.
 */
package pl.teldator.autopay.sdk.model.exceptions;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("error")
public class APResponseException extends Exception {

    @XStreamAlias("name")
    private String name;

    @XStreamAlias("description")
    private String description;

    /**
     * No constructor here assigns this, so it stays null unless XStream fills it.
     */
    @XStreamAlias("statusCode")
    private String statusCode;

    public APResponseException(String name, String description) {
        this.name = name;
        this.description = description;
    }

    /**
     * Leaves name and description null, so isFromServer reports false.
     */
    public APResponseException(Throwable e) {
        super(e.getLocalizedMessage());
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * True only when both name and description are non-null.
     */
    public boolean isFromServer() {
        return this.name != null
                && this.description != null;
    }

}
