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
import pl.welnolia.mtauron.data.model.contract.BaseContractDto;

public abstract class ItemUsageHistoryPpeBinding extends ViewDataBinding {
  @NonNull
  public final TextView usageHistoryPPEListCounterAddressText;

  @NonNull
  public final ImageView usageHistoryPPEListCounterButton;

  @NonNull
  public final ImageView usageHistoryPPEListCounterIcon;

  @NonNull
  public final TextView usageHistoryPPEListCounterName;

  /**
   * Only the subclass's setUsageMeter writes this field. getUsageMeter and the rebinding pass read
   * it, and it is null until it is set.
   */
  protected BaseContractDto mUsageMeter;

  /**
   * The views arrive already looked up by the subclass, and the final fields keep them for the
   * life of the binding.
   */
  protected ItemUsageHistoryPpeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView usageHistoryPPEListCounterAddressText,
      ImageView usageHistoryPPEListCounterButton, ImageView usageHistoryPPEListCounterIcon,
      TextView usageHistoryPPEListCounterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usageHistoryPPEListCounterAddressText = usageHistoryPPEListCounterAddressText;
    this.usageHistoryPPEListCounterButton = usageHistoryPPEListCounterButton;
    this.usageHistoryPPEListCounterIcon = usageHistoryPPEListCounterIcon;
    this.usageHistoryPPEListCounterName = usageHistoryPPEListCounterName;
  }

  public abstract void setUsageMeter(@Nullable BaseContractDto usageMeter);

  @Nullable
  public BaseContractDto getUsageMeter() {
    return mUsageMeter;
  }

  @NonNull
  public static ItemUsageHistoryPpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageHistoryPpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    Object bindingComponent) {
    // Uses a null parent and does not attach, so the returned root has no parent.
    return inflateInternal(inflater, R.layout.item_usage_history_ppe, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemUsageHistoryPpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemUsageHistoryPpeBinding>inflateInternal(inflater, R.layout.item_usage_history_ppe, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemUsageHistoryPpeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageHistoryPpeBinding bind(@NonNull View view,
      @Nullable     Object bindingComponent) {
    // The result is cast to this type, so the view must come from this layout.
    return (ItemUsageHistoryPpeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_usage_history_ppe);
  }

  public static ItemUsageHistoryPpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
