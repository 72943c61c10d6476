/*
 * Shifts or slants text on both the draw and measure paints. Kind 0 moves the baseline by a
 * fraction of the font ascent; any other kind adds amount to the horizontal skew.
 */
package app.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {

    public final int kind;
    public final float amount;

    public TextShiftSpan(int kind,float factor) {
        super();
        this.kind=kind;
        this.amount=factor;
    }

    @Override
    public final void updateDrawState(TextPaint value) {
        switch (kind){
            case 0:
                // ascent() is negative, so a positive amount raises the text. For example, ascent
                // -20 times 0.5 gives -10, ceil keeps -10, and the baseline moves up 10 pixels.
                value.baselineShift += (int) (float) Math.ceil(value.ascent() * this.amount);
                break;
            default:
                float a=this.amount;
                // Adds to the existing skew rather than replacing it, so stacked spans accumulate.
                value.setTextSkewX(value.getTextSkewX()+a);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint value) {
        switch (kind){
            case 0:
                value.baselineShift += (int) (float) Math.ceil(value.ascent() * this.amount);
                break;
            default:
                float a=this.amount;
                value.setTextSkewX(value.getTextSkewX()+a);
        }
    }
}
