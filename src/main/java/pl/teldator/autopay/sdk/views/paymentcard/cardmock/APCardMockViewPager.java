/*
 * Pager host for the card mock pages. Its constructor swaps in a ViewPagerScroller by reflection,
 * installs a fresh PageAdapter, enables custom child drawing order, and sets the drawing order and
 * page layer type fields. onMeasure makes the pager wrap its height to the tallest child when the
 * parent does not fix that height.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import pager.RecyclerHost;

import pages.PageAdapter;

import scroll.ViewPagerScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public final class APCardMockViewPager extends RecyclerHost {
    public APCardMockViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Replace the scroller through reflection, reusing the static interpolator
        try {
            // Any failure in looking up or setting these fields is swallowed, which leaves in
            // place whatever scroller the base class already holds.
            Field declaredField = RecyclerHost.class.getDeclaredField("t");
            declaredField.setAccessible(true);
            Field declaredField2 = RecyclerHost.class.getDeclaredField("m0");
            declaredField2.setAccessible(true);
            declaredField.set(this, new ViewPagerScroller(getContext(), (Interpolator) declaredField2.get(null)));
        } catch (Exception ignored) {
        }

        PageAdapter adapter = new PageAdapter();
        boolean hadNoAdapter = pageAdapter == null;
        pageAdapter = adapter;
        setChildrenDrawingOrderEnabled(true);
        drawingOrder = 2;
        pageLayerType = 2;
        // populate is called only when the host had no adapter before this assignment.
        if (hadNoAdapter) {
            populate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // Unspecified or at-most height: measure to the tallest child
        if(mode == 0 || mode == Integer.MIN_VALUE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Each child is then measured with an unspecified height, and the largest result
            // becomes an exact height spec. Children of 120 and 180 pixels give exactly 180, and
            // no children give 0.
            int maxHeight = 0;
            for(int i = 0; i < getChildCount(); i++) {
                View child = this.getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = child.getMeasuredHeight();
                if(measuredHeight <= maxHeight) {
                    continue;
                }

                maxHeight = measuredHeight;
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        // Height specs already in EXACTLY mode reach this call unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
