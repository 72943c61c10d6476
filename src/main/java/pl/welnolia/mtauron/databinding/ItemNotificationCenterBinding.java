/*
 * Declares the view fields and the notification variable for a notification list item layout, with
 * static inflate and bind factories that return a typed binding for that layout. A subclass must
 * implement setNotification, which stores the value that getNotification returns.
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
import pl.welnolia.mtauron.data.model.notification.NotificationData;

/**
 * Each view field is final and assigned once in the constructor, so it points at the same view for
 * the life of the binding.
 */
public abstract class ItemNotificationCenterBinding extends ViewDataBinding {
  @NonNull
  public final View notificationViewDivider;

  @NonNull
  public final ConstraintLayout notificationViewParent;

  @NonNull
  public final ConstraintLayout notificationViewShadow;

  @NonNull
  public final ImageView notificationsViewNewNotificationMark;

  @NonNull
  public final ImageView notificationsViewNotificationIcon;

  @NonNull
  public final TextView notificationsViewNotificationText;

  @NonNull
  public final TextView notificationsViewTitle;

  /**
   * Protected so the subclass setter can assign it; it stays null until setNotification is called.
   */
  @Bindable
  protected NotificationData mNotification;

  /**
   * _localFieldCount is passed unchanged to the base class, which sizes its observable-field
   * tracking from it.
   */
  protected ItemNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View notificationViewDivider, ConstraintLayout notificationViewParent,
      ConstraintLayout notificationViewShadow, ImageView notificationsViewNewNotificationMark,
      ImageView notificationsViewNotificationIcon, TextView notificationsViewNotificationText,
      TextView notificationsViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationViewDivider = notificationViewDivider;
    this.notificationViewParent = notificationViewParent;
    this.notificationViewShadow = notificationViewShadow;
    this.notificationsViewNewNotificationMark = notificationsViewNewNotificationMark;
    this.notificationsViewNotificationIcon = notificationsViewNotificationIcon;
    this.notificationsViewNotificationText = notificationsViewNotificationText;
    this.notificationsViewTitle = notificationsViewTitle;
  }

  public abstract void setNotification(@Nullable NotificationData notification);

  @Nullable
  public NotificationData getNotification() {
    return mNotification;
  }

  @NonNull
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the layout is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in this overload or the next. Both inflate the same layout resource
   * and differ only in whether a parent and an attach flag are passed.
   */
  @NonNull
  @Deprecated
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and layout parameters that depend
    // on a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_center, null, false, component);
  }

  public static ItemNotificationCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, looked up by this layout's resource id, and casts the result
    // to this type.
    return (ItemNotificationCenterBinding)bind(component, view, R.layout.item_notification_center);
  }
}
