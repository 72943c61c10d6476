/*
 * Implements the notification item binding. setNotification stores the NotificationData and raises
 * a dirty bit, and executeBindings later reads its action, read state and content into the icon,
 * unread mark, text and title views. Read state drives both the unread mark and the text style of
 * title and body, and the title is set from the whole notification. Dirty bits are guarded by the
 * instance lock, and the constructor ends with invalidateAll, so the first pass always runs.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.NotificationAction;
import pl.welnolia.mtauron.data.model.notification.NotificationData;

public class ItemNotificationCenterBindingImpl extends ItemNotificationCenterBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fills slots 5 to 7 of the 8-slot bindings array with views found by id; these views
        // receive no values in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationViewShadow, 5);
        sViewsWithIds.put(R.id.notificationViewParent, 6);
        sViewsWithIds.put(R.id.notificationViewDivider, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    // variables
    private long mDirtyFlags = -1L;

    public ItemNotificationCenterBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemNotificationCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,
                (View) bindings[7] ,
                (ConstraintLayout) bindings[6] ,
                (ConstraintLayout) bindings[5] ,
                (ImageView) bindings[2] ,
                (ImageView) bindings[3] ,
                (TextView) bindings[4] ,
                (TextView) bindings[1]
                );
        // The root layout sits in slot 0 and is kept only here, not passed to the base class.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationsViewNewNotificationMark.setTag(null);
        this.notificationsViewNotificationIcon.setTag(null);
        this.notificationsViewNotificationText.setTag(null);
        this.notificationsViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which is harmless because the bind pass treats 0x1 and
            // 0x2 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, and any other id returns false. A non-NotificationData
        // value under id 13 throws ClassCastException.
        if (13 == variableId) {
            setNotification((NotificationData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@androidx.annotation.Nullable NotificationData Notification) {
        // Written before the dirty bit is raised under the lock, so the pass that consumes the bit
        // sees this value or a newer one.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock; a setter racing this pass raises a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationData notification = mNotification;
        // Kept as a boxed Boolean, so with a null notification the unread-mark and text-style
        // adapters receive null, not false.
        Boolean notificationIsRead = null;
        String notificationContent = null;
        NotificationAction notificationActionAction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (notification != null) {
                    // read Notification.notificationAction
                    notificationActionAction = notification.getNotificationAction();
                    // read Notification.isRead
                    notificationIsRead = notification.isRead();
                    // read Notification.content
                    notificationContent = notification.getContent();
                }
        }
        // After setNotification the snapshot is 0x1, and 0x1 & 0x3 is 1, so all four views are
        // rewritten even when only one field of the notification differs.
        if ((dirtyFlags & 0x3L) != 0) {

            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setUnreadNotificationIcon(this.notificationsViewNewNotificationMark, notificationIsRead);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.notificationIcon(this.notificationsViewNotificationIcon, notificationActionAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationsViewNotificationText, notificationContent);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setNotificationTextStyle(this.notificationsViewNotificationText, notificationIsRead);
            // The title gets its read-state style before setNotificationTitle receives the whole
            // notification.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setNotificationTextStyle(this.notificationsViewTitle, notificationIsRead);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setNotificationTitle(this.notificationsViewTitle, notification);
        }
    }
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
