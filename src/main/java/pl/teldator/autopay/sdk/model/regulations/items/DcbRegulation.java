/*
 * Builds a regulation from string resources rather than from JSON. It has a url and a single label
 * placed under the paywall, with a checkbox that is shown and required.
 */
package pl.teldator.autopay.sdk.model.regulations.items;

import android.content.Context;

import java.util.ArrayList;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.enums.APRegulationPositionEnum;

public class DcbRegulation extends APRegulation {

    public DcbRegulation(Context context) {
        // regulationId and type stay null, so isRecurring and typeNeedsToBeInParams both return
        // false.
        super();
        url = context.getString(R.string.ap_about_dcb_service);
        labelList = new ArrayList<>();
        APRegulationLabel label = new APRegulationLabel(
                context.getString(R.string.ap_dcb_label),
                APRegulationPositionEnum.UNDER_PAYWALL,
                true,
                true
        );
        labelList.add(label);
    }
}
