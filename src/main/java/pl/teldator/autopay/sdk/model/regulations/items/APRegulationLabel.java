/*
 * Holds one regulation label: its text, where it is placed, and whether a checkbox is shown and
 * required. A label comes from the server JSON, from the four-argument constructor for regulations
 * built locally, or as a field-by-field copy. The text may contain a separator that divides a
 * short part from the full one.
 */
package pl.teldator.autopay.sdk.model.regulations.items;

import org.json.JSONException;
import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.enums.APRegulationPositionEnum;

public class APRegulationLabel {

    private static final String MORE_LESS_SEPARATOR = "<more_button>";

    private Integer labelId;
    private APRegulationPositionEnum placement;
    private String inputLabel;
    private Boolean showCheckbox;
    private Boolean checkboxRequired;

    /**
     * Only copy uses this, and copy sets every field right after.
     */
    private APRegulationLabel() {

    }

    public static APRegulationLabel copy(APRegulationLabel p) {
        APRegulationLabel label = new APRegulationLabel();
        label.labelId = p.labelId;
        label.placement = p.placement;
        label.inputLabel = p.inputLabel;
        label.showCheckbox = p.showCheckbox;
        label.checkboxRequired = p.checkboxRequired;
        return label;
    }

    public String getInputLabel() {
        return inputLabel;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public APRegulationPositionEnum getPlacement() {
        return placement;
    }

    public String getShortInputLabel() {
        // Returns the text before the first separator, or the whole label when there is none; for
        // example, "Accept<more_button>Full terms" gives "Accept".
        return inputLabel.split(MORE_LESS_SEPARATOR)[0];
    }

    public Boolean isCheckboxRequired() {
        return checkboxRequired;
    }

    public boolean isShortAndLongInputLabel() {
        return inputLabel.contains(MORE_LESS_SEPARATOR);
    }

    public Boolean shouldShowCheckbox() {
        return showCheckbox;
    }

    /**
     * labelId stays null for labels built here.
     */
    public APRegulationLabel(String inputLabel, APRegulationPositionEnum position, Boolean showCheckbox, Boolean checkboxRequired) {
        this.inputLabel = inputLabel;
        this.placement = position;
        this.showCheckbox = showCheckbox;
        this.checkboxRequired = checkboxRequired;
    }

    public APRegulationLabel(JSONObject jsonObject) throws JSONException {
        // Any missing key throws JSONException, which aborts the parse of the enclosing
        // APRegulation.
        labelId = jsonObject.getInt("labelID");
        placement = APRegulationPositionEnum.valueFrom(jsonObject.getString("placement"));
        inputLabel = jsonObject.getString("inputLabel");
        showCheckbox = jsonObject.getBoolean("showCheckbox");
        checkboxRequired = jsonObject.getBoolean("checkboxRequired");
    }
}
