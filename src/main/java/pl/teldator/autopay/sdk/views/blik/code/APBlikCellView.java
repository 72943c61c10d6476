/*
 * One digit cell of the code entry: a CellEditTextBase with default style 0 whose getAutofillType
 * returns 0, the platform's value for a view that is not autofillable.
 */
package pl.teldator.autopay.sdk.views.blik.code;

import android.content.Context;
import android.util.AttributeSet;

import edittext.CellEditTextBase;

public final class APBlikCellView extends CellEditTextBase {
    @Override // edittext.CellEditTextBase
    public int getAutofillType() {
        return 0;
    }

    public APBlikCellView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
