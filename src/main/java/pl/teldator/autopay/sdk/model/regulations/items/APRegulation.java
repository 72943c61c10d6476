/*
 * Models one regulation entry. The JSON constructor reads the id, type, url and a label array, and
 * turns each array element into an APRegulationLabel. The copy method rebuilds an entry with its
 * own list of label copies. Type strings map onto a fixed enum, and any unrecognised string falls
 * into OTHER.
 */
package pl.teldator.autopay.sdk.model.regulations.items;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APRegulation {

    private static final String MORE_LESS_SEPARATOR = "<more_button>";

    public enum Type {
        DEFAULT,
        RECURRING,
        DCB,
        OTHER
    }

    private Integer regulationId;
    private Type type;
    protected String url;
    protected List<APRegulationLabel> labelList;

    /**
     * Leaves every field null so that a subclass can fill url and labelList itself.
     */
    public APRegulation() {
        //for DcbRegulation
    }

    private APRegulation(Integer regulationId, Type type, String url, List<APRegulationLabel> labelList) {
        this.regulationId = regulationId;
        this.type = type;
        this.url = url;
        this.labelList = labelList;
    }

    /**
     * The copy gets a new list of label copies, so changing its list leaves the source alone. The
     * result is always a plain APRegulation, and r.labelList must not be null.
     */
    public static APRegulation copy(APRegulation r) {
        List<APRegulationLabel> labelList = new ArrayList<>();
        for (APRegulationLabel p : r.labelList) {
            labelList.add(APRegulationLabel.copy(p));
        }
        return new APRegulation(
                r.regulationId,
                r.type,
                r.url,
                labelList);
    }

    /**
     * The match is exact and case-sensitive; for example, both "dcb" and "MARKETING" become OTHER.
     */
    private Type getRegulationType(String string) {
        switch (string) {
            case "DEFAULT":
                return Type.DEFAULT;
            case "RECURRING":
                return Type.RECURRING;
            case "DCB":
                return Type.DCB;
            default:
                return Type.OTHER;
        }
    }

    public List<APRegulationLabel> getLabelList() {
        return labelList;
    }

    public Integer getRegulationId() {
        return regulationId;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRecurring() {
        return type == Type.RECURRING;
    }

    /**
     * Gives true only for RECURRING and DEFAULT. DCB, OTHER and a null type all give false.
     */
    public boolean typeNeedsToBeInParams() {
        return type == Type.RECURRING || type == Type.DEFAULT;
    }

    public APRegulation(JSONObject jsonObject) throws JSONException {
        // Each getter throws JSONException when its key is missing, so one absent field rejects
        // the whole entry.
        regulationId = jsonObject.getInt("regulationID");
        type = getRegulationType(jsonObject.getString("type"));
        url = jsonObject.getString("url");
        labelList = new ArrayList<>();
        JSONArray jsonLabelArray = jsonObject.getJSONArray("labelList");
        for (int i = 0; i < jsonLabelArray.length(); i++)
            labelList.add(new APRegulationLabel(jsonLabelArray.getJSONObject(i)));
    }
}
