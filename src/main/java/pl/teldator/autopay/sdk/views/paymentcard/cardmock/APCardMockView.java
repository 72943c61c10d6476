/*
 * Card-shaped placeholder view whose background is a rounded, shadowed fill drawn from the color
 * resource in cardColor. The constructor builds that drawable once through buildShadowDrawable.
 * setBackground(int) records a new color resource and fades the view in from transparent over one
 * second. The shadow color follows the current light or dark theme.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import animation.AnimationListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import theme.ThemeUtils;

public final class APCardMockView extends LinearLayout {
    public static final int DEFAULT_VALUE;

    /**
     * This holds a color resource ID, not a color value, because buildShadowDrawable resolves it
     * through Context.getColor.
     */
    public int cardColor;

    static {
        DEFAULT_VALUE = 0;
    }

    public APCardMockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cardColor = 0x7F060022;
        this.setBackground(this.buildShadowDrawable());
    }

    private int getShadowColor() {
        // Chooses between two color resource IDs depending on whether the dark theme is active.
        return ThemeUtils.isDarkTheme(this.getContext()) ? 2131099680 : 2131099679;
    }

    public final LayerDrawable buildShadowDrawable() {
        if(this.getContext() == null) {
            return null;
        }

        float radius = this.getContext().getResources().getDimension(2131165266);
        int padding = ((int)this.getContext().getResources().getDimension(2131165265));
        int shadowColor = this.getContext().getColor(this.getShadowColor());
        int fillColor = this.getContext().getColor(this.cardColor);
        
        // RoundRectShape takes eight values, an x and a y radius for each corner, so all four
        // corners get the same rounding.
        float[] radii = new float[8];
        for(int i=0; i<radii.length; ++i) {
            radii[i] = radius;
        }

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(radius, 0f, 0f, Color.TRANSPARENT);

        ShapeDrawable shape = new ShapeDrawable();
        // Bottom padding is doubled, so with a padding of 10 the shape's padding is 10, 10, 10, 20
        // for left, right, top and bottom.
        Rect shapePadding = new Rect();
        shapePadding.left = padding;
        shapePadding.right = padding;
        shapePadding.top = padding;
        shapePadding.bottom = padding * 2;

        shape.setPadding(shapePadding);
        shape.getPaint().setColor(fillColor);
        // The shadow blur is an eighth of the corner radius and is shifted down by 1 pixel, so a
        // radius of 16 gives a blur of 2.
        shape.getPaint().setShadowLayer(radius / 8f, 0f, 1f, shadowColor);
        // Software layer so the paint's shadow layer is drawn
        this.setLayerType(1, shape.getPaint());
        shape.setShape(new RoundRectShape(radii, null, null));

        LayerDrawable layers = new LayerDrawable(new Drawable[]{shape});
        // The single layer is inset by twice the padding on every side, for example 20 for a
        // padding of 10, which leaves space around the card for the shadow.
        layers.setLayerInset(0, padding * 2, padding * 2, padding * 2, padding * 2);

        return layers;
    }

    public void setBackground(int color) {
        if(this.getContext() == null) {
            return;
        }
        else if(this.cardColor == color) {
            return;
        }

        this.cardColor = color;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, View.ALPHA, new float[]{0f, 1f});
        fadeIn.addListener(new AnimationListener(4, this));

        fadeIn.setDuration(1000);
        fadeIn.start();
    }
}
