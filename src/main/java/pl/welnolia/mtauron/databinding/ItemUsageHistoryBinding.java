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
import pl.welnolia.mtauron.data.model.usage.UsageReadingDto;

public abstract class ItemUsageHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView usageHistoryViewUsageListCounterNumber;

  @NonNull
  public final ImageView usageHistoryViewUsageListIcon;

  @NonNull
  public final TextView usageHistoryViewUsageListRangeText;

  @NonNull
  public final TextView usageHistoryViewUsageValueText;

  /**
   * Set only through the subclass's setReading and read by getReading and the rebinding pass. It
   * is null until a reading is set.
   */
  protected UsageReadingDto mReading;

  /**
   * The four views come from the subclass after it has mapped the inflated layout, and the final
   * fields keep them for the life of the binding.
   */
  protected ItemUsageHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView usageHistoryViewUsageListCounterNumber, ImageView usageHistoryViewUsageListIcon,
      TextView usageHistoryViewUsageListRangeText, TextView usageHistoryViewUsageValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usageHistoryViewUsageListCounterNumber = usageHistoryViewUsageListCounterNumber;
    this.usageHistoryViewUsageListIcon = usageHistoryViewUsageListIcon;
    this.usageHistoryViewUsageListRangeText = usageHistoryViewUsageListRangeText;
    this.usageHistoryViewUsageValueText = usageHistoryViewUsageValueText;
  }

  public abstract void setReading(@Nullable UsageReadingDto reading);

  @Nullable
  public UsageReadingDto getReading() {
    return mReading;
  }

  @NonNull
  public static ItemUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return inflateInternal(inflater, R.layout.item_usage_history, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemUsageHistoryBinding>inflateInternal(inflater, R.layout.item_usage_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemUsageHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageHistoryBinding bind(@NonNull View view,
      @Nullable     Object bindingComponent) {
    return (ItemUsageHistoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_usage_history);
  }

  public static ItemUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable    ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
