/*
 * Holds the views of the terminal list item layout and the one terminal object bound to them, and
 * offers static factories that either inflate that layout or attach to an already inflated view.
 * Each factory without a component argument forwards to its deprecated twin with the default
 * component, so every path ends in inflateInternal or ViewDataBinding.bind with the same layout
 * id. A subclass must supply setTerminal and the rebinding logic; this class only keeps the views
 * it is handed and returns the last terminal stored.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.helpdesk.TerminalDto;

public abstract class ItemTerminalBinding extends ViewDataBinding {
  @NonNull
  public final TextView terminalCityText;

  @NonNull
  public final TextView terminalCustomNameText;

  @NonNull
  public final View terminalDivider;

  @NonNull
  public final ImageView terminalIcon;

  @NonNull
  public final ImageView terminalSearchIcon;

  @NonNull
  public final TextView terminalStreetText;

  @NonNull
  public final View terminalUpperLine;

  /**
   * Written only by the subclass's setTerminal and read back by getTerminal and by the rebinding
   * pass, so it stays null until a terminal is set.
   */
  protected TerminalDto mTerminal;

  /**
   * The subclass passes in views already found in the inflated layout, so these final fields point
   * at the same views for the life of the binding.
   */
  protected ItemTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView terminalCityText, TextView terminalCustomNameText, View terminalDivider,
      ImageView terminalIcon, ImageView terminalSearchIcon, TextView terminalStreetText,
      View terminalUpperLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.terminalCityText = terminalCityText;
    this.terminalCustomNameText = terminalCustomNameText;
    this.terminalDivider = terminalDivider;
    this.terminalIcon = terminalIcon;
    this.terminalSearchIcon = terminalSearchIcon;
    this.terminalStreetText = terminalStreetText;
    this.terminalUpperLine = terminalUpperLine;
  }

  public abstract void setTerminal(@Nullable TerminalDto terminal);

  @Nullable
  public TerminalDto getTerminal() {
    return mTerminal;
  }

  @NonNull
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object bindingComponent) {
    // Passes a null parent and false for attaching, so the inflated root is not added to any
    // parent and gets no layout params from one.
    return inflateInternal(inflater, R.layout.item_terminal, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTerminalBinding>inflateInternal(inflater, R.layout.item_terminal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTerminalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemTerminalBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_terminal);
  }

  public static ItemTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTerminalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
