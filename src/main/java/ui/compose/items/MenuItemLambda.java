/*
 * Composable content lambda that captures the arguments of one of three content functions (a base
 * menu item, a navigation menu item or a password input field) and replays them when invoked with
 * a composer and change mask. Each constructor fixes kind and stores its arguments in a shared set
 * of generic fields, so a field's real type depends on kind, and invoke casts each field back to
 * match. Kind and all fields are final, so one instance always targets the same function.
 */
package ui.compose.items;

import androidx.compose.foundation.text.w_2;
import androidx.compose.foundation.text.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.p_2;
import androidx.compose.ui.q_2;

import blocks.RegisterRequestBlock;

import callbacks.ActionFactory;
import callbacks.ResourceSupplier;
import callbacks.ValueCallback;

import functional.FunctionType;

import org.jetbrains.compose.resources.c_2;

import pl.welnolia.mtauron.coreUi.inputField.InputFieldState;
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputFieldPasswordKt;
import pl.welnolia.mtauron.coreUi.menuItem.BaseMenuItemKt;
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigationKt;

import styling.TextAppearance;

public final class MenuItemLambda implements ActionFactory {
    /**
     * Is 0, 1 or 2 depending on which constructor ran, and invoke treats every value other than 0
     * and 1 as 2.
     */
    public final int kind;
    public final FunctionType action;
    public final boolean enabled;
    public final String label;
    public final Object modifier;
    /**
     * Change and default bit masks captured from the enclosing call, passed through unchanged
     * beside the mask given to invoke.
     */
    public final int changed;
    public final int changedDefault;
    public final Object textStyle;
    public final Object icon;
    public final Object contentPadding;
    public final Object color;
    public final boolean selected;


    public MenuItemLambda(q_2 modifier, c_2 icon, String label, ActionFactory action, boolean enabled, p_2 color, TextAppearance textStyle, RegisterRequestBlock contentPadding, boolean selected, int changed, int changedDefault) {
        this.kind = 0;
        this.modifier = modifier;
        this.icon = icon;
        this.label = label;
        this.action = action;
        this.enabled = enabled;
        this.color = color;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.selected = selected;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }



    /**
     * Field roles differ from kind 0: the arrow padding goes into modifier and the resource
     * supplier into action, and invoke reads them back from those same fields.
     */
    public MenuItemLambda(String label, c_2 iconResource, boolean enabled, boolean selected, p_2 color, RegisterRequestBlock padding, TextAppearance textStyle, RegisterRequestBlock arrowPadding, ResourceSupplier resourceSupplier, int changed, int changedDefault) {
        this.kind = 1;
        this.label = label;
        this.icon = iconResource;
        this.enabled = enabled;
        this.selected = selected;
        this.color = color;
        this.contentPadding = padding;
        this.textStyle = textStyle;
        this.modifier = arrowPadding;
        this.action = resourceSupplier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * The input state is kept in icon and the value callback in action, while color and text style
     * hold the field-specific types x_2 and w_2.
     */
    public MenuItemLambda(InputFieldState inputFieldState, ValueCallback onValueChange, q_2 modifier, x_2 color, w_2 textStyle, boolean enabled, q_2 contentPadding, boolean selected, String label, int changed, int changedDefault) {
        this.kind = 2;
        this.icon = inputFieldState;
        this.action = onValueChange;
        this.modifier = modifier;
        this.color = color;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.selected = selected;
        this.label = label;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object parm1, Object parm2) {

        switch(this.kind){
            case 0:{
                final Composer $composer = (Composer)parm1;
                final int $changed =  (Integer)parm2;
                return BaseMenuItemKt.BaseMenuItemContent((q_2) this.modifier, (c_2) this.icon, this.label, (ActionFactory) this.action, this.enabled, (p_2) this.color, (TextAppearance) this.textStyle, (RegisterRequestBlock) this.contentPadding, this.selected, this.changed, this.changedDefault, $composer, $changed);
            }
            case 1:{
                final Composer $composer = (Composer)parm1;
                final int $changed =  (Integer)parm2;

                return WelnoliaMenuItemNavigationKt.WelnoliaMenuItemNavigationContent(this.label, (c_2) this.icon, this.enabled, this.selected, (p_2) this.color ,(RegisterRequestBlock) this.contentPadding, (TextAppearance) this.textStyle, (RegisterRequestBlock) this.modifier, (ResourceSupplier) this.action, this.changed, this.changedDefault, $composer, $changed);
            }
            // Reached only by kind 2, whose constructor ensures that the casts below match the
            // stored objects.
            default:{
                final Composer $composer = (Composer)parm1;
                final int $changed =  (Integer)parm2;
                return WelnoliaInputFieldPasswordKt.passwordInputFieldUpdate((InputFieldState) this.icon, (ValueCallback) this.action, (q_2) this.modifier, (x_2) this.color, (w_2) this.textStyle, this.enabled, (q_2) this.contentPadding, this.selected, this.label, this.changed, this.changedDefault, $composer, $changed);
            }
        }

    }
}
