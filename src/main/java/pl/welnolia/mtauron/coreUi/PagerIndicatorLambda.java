/*
 * Replays one pager indicator item: invoke passes the stored selected flag and page index, plus
 * the composer and Integer flags given at call time, to HorizontalPagerIndicatorIndicatorKt.
 */
package pl.welnolia.mtauron.coreUi;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

public final class PagerIndicatorLambda implements ActionFactory {
    public final boolean selected;
    public final int pageIndex;

    /**
     * The constructor takes the page index first and selected second, the reverse of the order
     * invoke passes them on.
     */
    public PagerIndicatorLambda(int pageIndex, boolean selected) {
        this.selected = selected;
        this.pageIndex = pageIndex;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object composer, Object changed) {
        return HorizontalPagerIndicatorIndicatorKt.recomposeIndicator$lambda$1$lambda$0$lambda$0$lambda$0(this.selected, this.pageIndex, (l_2) composer, ((Integer) changed).intValue());
    }
}
