/*
 * Forces each line to a target height and splits the extra or missing space above and below the
 * glyphs by topRatio. chooseHeight computes the adjusted metrics on the first line it handles that
 * has positive height. It caches them in the fields, so later lines reuse those values even if
 * their font metrics differ. The line starting at offset 0 can keep its font ascent when trimTop
 * is set, and the line ending at lastLineIndex can keep its font descent when trimBottom is set.
 * Every other line gets the full target height.
 */
package app.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import checks.Checks;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;
    public final int lastLineIndex;
    public final boolean trimTop;
    public final boolean trimBottom;
    /**
     * A value of -1 means the ratio is derived from the font's own ascent share; any other value
     * must lie within 0 to 1.
     */
    public final float topRatio;
    public final boolean clampToLine;

    /**
     * origAscent and origDescent hold the full-height metrics used for inner lines. The chosen
     * values hold the possibly trimmed first and last line edges. MIN_VALUE in chosenAscent marks
     * the metrics as not yet computed.
     */
    public int origAscent;
    public int origDescent;
    public int chosenAscent;
    public int chosenDescent;

    /**
     * Gap between the font metrics and the chosen edges. Both are zero whenever trimming keeps the
     * font's own ascent and descent.
     */
    public int ascentDelta;
    public int descentDelta;

    public TopRatioLineHeightSpan(
            float lineHeight,
            int lastLineIndex,
            boolean trimTop,
            boolean trimBottom,
            float ratio,
            boolean clampToLine
    ){
        this.lineHeight = lineHeight;
        this.lastLineIndex = lastLineIndex;
        this.trimTop = trimTop;
        this.trimBottom = trimBottom;
        this.topRatio = ratio;
        this.clampToLine = clampToLine;

        chosenAscent = Integer.MIN_VALUE;
        origAscent = Integer.MIN_VALUE;
        origDescent = Integer.MIN_VALUE;
        chosenDescent = Integer.MIN_VALUE;
        // Anything outside 0 to 1, other than exactly -1, is reported through Checks.fail.
        if(!(0f <= ratio && ratio <= 1f)){
            if(ratio != -1f){
                Checks.fail("topRatio should be in [0..1] range or -1");
            }
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm){
        int lineHeightActual = fm.descent - fm.ascent;

        // Lines with zero or negative font height are left untouched.
        if(!(lineHeightActual <= 0)){
            boolean firstInPara= start == 0;
            boolean lastInPara= end == lastLineIndex;

            // A single line that is both first and last, with both trims on, keeps its font
            // metrics unchanged.
            boolean isPaddingLine= firstInPara && lastInPara && trimTop && trimBottom;
            if(!isPaddingLine){
                // Metrics are computed once and reused for later lines
                if(chosenAscent == Integer.MIN_VALUE){
                    int requiredRange=(int)(float)Math.ceil(this.lineHeight);
                    int extraSpace = requiredRange - lineHeightActual;

                    // With clamping, a font already at least as tall as the target keeps its own
                    // metrics, so lines are not shrunk.
                    if(clampToLine && extraSpace <= 0){
                        origAscent = fm.ascent;
                        origDescent = fm.descent;
                        chosenAscent = origAscent;
                        chosenDescent = origDescent;
                        ascentDelta = 0;
                        descentDelta = 0;
                    }else{
                        float ratio=topRatio;
                        if(topRatio==-1f){
                            // The ratio becomes the ascent's share of the font height. For
                            // example, ascent -16 and descent 4 give 16 / 20 = 0.8.
                            ratio=Math.abs((float)fm.ascent) / (fm.descent - fm.ascent);
                        }

                        int spacingBelow;
                        // A negative difference is multiplied by ratio, while a positive one gives
                        // descent the (1 - ratio) share. For example, target 30 with height 20 and
                        // ratio 0.8 gives extra 10 and spacingBelow ceil(2) = 2. That puts
                        // origDescent at 6 and origAscent at -24.
                        if(extraSpace <= 0){
                            spacingBelow = (int)Math.ceil(extraSpace*ratio);
                        }else{
                            spacingBelow=(int)Math.ceil(extraSpace*(1f-ratio));
                        }
                        origDescent = fm.descent + spacingBelow;
                        // Ascent is measured from the new descent so the line spans exactly the
                        // rounded target height.
                        origAscent = origDescent - requiredRange;

                        if(trimTop){
                            chosenAscent = fm.ascent;
                        }else{
                            chosenAscent =origAscent;
                        }
                        if(trimBottom){
                            chosenDescent = fm.descent;
                        }else{
                            chosenDescent = origDescent;
                        }
                        ascentDelta = fm.ascent - chosenAscent;
                        descentDelta = chosenDescent - fm.descent;
                    }
                }
                // Only the line starting at offset 0 takes the trimmed top, and only the line
                // ending at lastLineIndex takes the trimmed bottom.
                fm.ascent = firstInPara ? chosenAscent : origAscent;
                fm.descent = lastInPara ? chosenDescent : origDescent;
            }
        }
    }
}
