/*
 * A URL span drawn in a fixed color without underline.
 */
package utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class ColoredUrlSpan extends URLSpan {
    public final int color;

    public ColoredUrlSpan(String url, int color) {
        super(url);
        this.color = color;
    }

    public final void updateDrawState(TextPaint textPaint) {
        // super runs first because it sets the link color and underline; the two lines after it
        // override both.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
