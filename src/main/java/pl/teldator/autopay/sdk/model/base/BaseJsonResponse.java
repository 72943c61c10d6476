/*
 * Adds description, error status and result strings to the common response fields. Each is a plain
 * property set through its setter with no checks, so any of them stays null until assigned.
 */
package pl.teldator.autopay.sdk.model.base;

public class BaseJsonResponse extends BaseResponse {

    protected String description;
    protected String errorStatus;
    protected String result;

    public String getDescription() {
        return description;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public String getResult() {
        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
