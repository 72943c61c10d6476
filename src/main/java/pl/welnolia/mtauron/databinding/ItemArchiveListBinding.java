/*
 * Gives typed access to the item_archive_list layout: seven views and an ArchiveItem variable.
 * Inflate overloads build the view tree and bind overloads wrap an existing one, all through
 * ViewDataBinding with the item_archive_list id and the default component unless one is given. The
 * view fields are fixed at construction, while the item changes through setArchiveItem, whose
 * implementation schedules the pass that updates the views.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem;

public abstract class ItemArchiveListBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the subclass's bindings array, which is the layout root.
   */
  @NonNull
  public final ConstraintLayout archiveViewHistoryOptionButton;

  @NonNull
  public final TextView archiveViewHistoryOptionText;

  @NonNull
  public final TextView extraData;

  @NonNull
  public final ImageView iconArchiveItemList;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextView itemArchiveListComingSoon;

  /**
   * A plain View that the subclass locates by id and never writes to.
   */
  @NonNull
  public final View itemSettingsWhiteBackground;

  /**
   * Null until setArchiveItem is called; the subclass binds null as a disabled item with no name
   * or icon.
   */
  @Bindable
  protected ArchiveItem mArchiveItem;

  protected ItemArchiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout archiveViewHistoryOptionButton, TextView archiveViewHistoryOptionText,
      TextView extraData, ImageView iconArchiveItemList, ImageView imageButton,
      TextView itemArchiveListComingSoon, View itemSettingsWhiteBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveViewHistoryOptionButton = archiveViewHistoryOptionButton;
    this.archiveViewHistoryOptionText = archiveViewHistoryOptionText;
    this.extraData = extraData;
    this.iconArchiveItemList = iconArchiveItemList;
    this.imageButton = imageButton;
    this.itemArchiveListComingSoon = itemArchiveListComingSoon;
    this.itemSettingsWhiteBackground = itemSettingsWhiteBackground;
  }

  @NonNull
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArchiveListBinding>inflateInternal(inflater, R.layout.item_archive_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArchiveListBinding>inflateInternal(inflater, R.layout.item_archive_list, null, false, component);
  }

  /**
   * Implementations store the item and request a rebind instead of updating views during the call.
   */
  public abstract void setArchiveItem(@Nullable ArchiveItem archiveItem);

  public static ItemArchiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArchiveListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArchiveListBinding)bind(component, view, R.layout.item_archive_list);
  }

  @Nullable
  public ArchiveItem getArchiveItem() {
    // Returns the last item set, or null if none was.
    return mArchiveItem;
  }
}
