/*
 * Abstract binding for the tooltip layout. The constructor sets the layout's six views once as
 * final fields. It also holds the bindable tooltip model, which LayoutTooltipBindingImpl stores
 * and renders.
 */
package pl.welnolia.mtauron.tooltip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.tooltip.model.TooltipBindingModel;

/**
 * R.layout.layout_tooltip: one tooltip page with its counter and the back, next and close buttons.
 */
public abstract class LayoutTooltipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tooltipPopupBackButton;

  @NonNull
  public final ImageView tooltipPopupCloseButton;

  @NonNull
  public final TextView tooltipPopupCounter;

  @NonNull
  public final TextView tooltipPopupMessage;

  @NonNull
  public final TextView tooltipPopupNextButton;

  @NonNull
  public final TextView tooltipPopupTitle;

  /**
   * Protected so that the subclass's setTooltip can write it. It stays null until a model is set,
   * and getTooltip returns it as it is.
   */
  @Bindable
  protected TooltipBindingModel mTooltip;

  /**
   * The local field count goes to ViewDataBinding; LayoutTooltipBindingImpl passes 0, since it
   * observes no fields.
   */
  protected LayoutTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tooltipPopupBackButton, ImageView tooltipPopupCloseButton,
      TextView tooltipPopupCounter, TextView tooltipPopupMessage, TextView tooltipPopupNextButton,
      TextView tooltipPopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltipPopupBackButton = tooltipPopupBackButton;
    this.tooltipPopupCloseButton = tooltipPopupCloseButton;
    this.tooltipPopupCounter = tooltipPopupCounter;
    this.tooltipPopupMessage = tooltipPopupMessage;
    this.tooltipPopupNextButton = tooltipPopupNextButton;
    this.tooltipPopupTitle = tooltipPopupTitle;
  }

  /**
   * LayoutTooltipBindingImpl's override stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setTooltip(@Nullable TooltipBindingModel tooltip);

  @Nullable
  public TooltipBindingModel getTooltip() {
    return mTooltip;
  }
}
