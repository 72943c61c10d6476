/*
 * Applies one text attribute to each paint used for drawing and measuring. When kind is 0 the
 * stored value becomes the font feature settings; otherwise it becomes the typeface.
 */
package app.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

    public final Object value;
    public final int kind;


    /**
     * data must match kind: a String for 0 and a Typeface for any other value, or the casts in
     * both update methods throw ClassCastException.
     */
    public FontSpan(int kind,Object data) {
        super();
        this.kind=kind;
        this.value=data;
    }

    @Override
    public final void updateDrawState(TextPaint value) {
        switch (kind){
            case 0:
                value.setFontFeatureSettings((String) this.value);
                break;
            default:
                value.setTypeface((Typeface) this.value);
        }
    }

    /**
     * Repeats the draw-time change so measured widths match the drawn text.
     */
    @Override
    public final void updateMeasureState(TextPaint value) {
        switch (kind){
            case 0:
                value.setFontFeatureSettings((String) this.value);
                break;
            default:
                value.setTypeface((Typeface) this.value);
        }
    }
}
