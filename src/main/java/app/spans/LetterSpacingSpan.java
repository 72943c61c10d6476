/*
 * Turns an absolute letter-spacing amount into TextPaint's em-based spacing by dividing it by the
 * paint's text size times its horizontal scale.
 */
package app.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {

    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing=spacing;
    }

    @Override
    public final void updateDrawState(TextPaint value) {
        float Size = value.getTextSize();
        float spacingFactor=value.getTextScaleX()*Size;
        // A zero size or scale leaves the paint unchanged instead of producing an infinite
        // spacing. For example, spacing 4 at size 16 and scale 1 gives 0.25.
        if(spacingFactor==0){return;}
        value.setLetterSpacing(this.spacing/spacingFactor);
    }

    @Override
    public final void updateMeasureState(TextPaint value) {
        float totalSize = value.getTextSize();
        float spacingFactor=value.getTextScaleX()*totalSize;
        if(spacingFactor==0){return;}
        value.setLetterSpacing(this.spacing/spacingFactor);
    }
}
