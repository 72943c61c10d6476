/*
 * Captures arguments for either the counter text (kind 0, first constructor) or the inner scaffold
 * content (kind 1, second constructor), and replays the call from invoke with the composer and
 * Integer flags. Both kinds share fields whose names fit the counter text only.
 */
package pl.welnolia.mtauron.coreUi;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.q_2;

import functions.ActionFactory;
import functions.ComposableFunction3;

import style.StyleSpec;

public final class TextOrScaffoldLambda implements ActionFactory {
    public final int kind;
    public final int count;
    public final Object text;
    public final Object primaryColor;
    public final Object secondaryColor;
    /**
     * Kept as a primitive long so both targets receive it unchanged, with no boxing through the
     * Object fields.
     */
    public final long tint;
    public final int alignment;

    public TextOrScaffoldLambda(int count, String text, StyleSpec primaryColor, StyleSpec secondaryColor, long tint, int alignment) {
        this.kind = 0;
        this.count = count;
        this.text = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tint = tint;
        this.alignment = alignment;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return WelnoliaCounterTextKt.counterTextWrapper$lambda$1$lambda$0(this.count, (String) this.text, (StyleSpec) this.primaryColor, (StyleSpec) this.secondaryColor, this.tint, this.alignment, (l_2) composer, ((Integer) changed).intValue());
            default:
                return WelnoliaScaffoldKt.invokeInnerScaffoldContent((q_2) this.text, (ActionFactory) this.primaryColor, this.tint, (ComposableFunction3) this.secondaryColor, this.count, this.alignment, (l_2) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * For kind 1, text holds the modifier, primaryColor holds the top bar and secondaryColor holds
     * the content. invoke casts them back in the same order as this constructor's parameters.
     */
    public TextOrScaffoldLambda(q_2 modifier, ActionFactory topBar, long tint, ComposableFunction3 content, int count, int alignment) {
        this.kind = 1;
        this.text = modifier;
        this.primaryColor = topBar;
        this.tint = tint;
        this.secondaryColor = content;
        this.count = count;
        this.alignment = alignment;
    }
}
