/*
 * Implements the payment archive row binding. setPayment stores a PaymentArchive and raises a
 * dirty bit, and executeBindings later reads its type, payment date and value and writes them to
 * three text views. The type and value go through helper adapters, while the date string is set as
 * plain text. Dirty bits are read and cleared under the instance lock, and the constructor ends
 * with invalidateAll, so the first pass always runs.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive;
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentType;

public class ItemPaymentArchiveBindingImpl extends ItemPaymentArchiveBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 10 of the 11-slot array hold views found by id; the labels, guidelines,
        // background and image button receive no values in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineType, 4);
        sViewsWithIds.put(R.id.guidelineDate, 5);
        sViewsWithIds.put(R.id.itemSettingsWhiteBackground, 6);
        sViewsWithIds.put(R.id.typePaymentLabel, 7);
        sViewsWithIds.put(R.id.datePaymentLabel, 8);
        sViewsWithIds.put(R.id.valueLabel, 9);
        sViewsWithIds.put(R.id.imageButton, 10);
    }

    // variables
    private long mDirtyFlags = -1L;

    public ItemPaymentArchiveBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemPaymentArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row root and is passed as settingsViewSettingOptionButton, so the root and
        // that field are the same view, and no separate root field is kept.
        super(bindingComponent, root, 0 ,
                (TextView) bindings[1] ,
                (TextView) bindings[8] ,
                (TextView) bindings[2] ,
                (Guideline) bindings[5] ,
                (Guideline) bindings[4] ,
                (ImageView) bindings[10] ,
                (View) bindings[6] ,
                (ConstraintLayout) bindings[0] ,
                (TextView) bindings[7] ,
                (TextView) bindings[9] ,
                (TextView) bindings[3]
                );
        this.contractPaymentValueText.setTag(null);
        this.datePaymentValueText.setTag(null);
        this.settingsViewSettingOptionButton.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which loses nothing because the pass checks 0x1 and 0x2
            // together.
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
        // Only variable id 14 is accepted, and other ids return false. A non-PaymentArchive value
        // under id 14 throws ClassCastException.
        if (14 == variableId) {
            setPayment((PaymentArchive) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPayment(@androidx.annotation.Nullable PaymentArchive Payment) {
        // Written before the dirty bit is raised, so the pass that consumes the bit sees this
        // payment or a newer one.
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentArchive payment = mPayment;
        PaymentType paymentArchiveType = null;
        // With a null payment this stays 0.0, so setPlnValue still receives a number while the
        // type and date passed on stay null.
        double paymentArchiveValue = 0.0f;
        String paymentArchivePaymentDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (payment != null) {
                    // read Payment.value
                    paymentArchiveValue = payment.getValue();
                    // read Payment.type
                    paymentArchiveType = payment.getType();
                    // read Payment.paymentDate
                    paymentArchivePaymentDate = payment.getPaymentDate();
                }
        }
        // After setPayment the snapshot is 0x1, and 0x1 & 0x3 is 1, so all three text views are
        // rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setPaymentType(this.contractPaymentValueText, paymentArchiveType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePaymentValueText, paymentArchivePaymentDate);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setPlnValue(this.valueText, paymentArchiveValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): payment
        flag 1 (0x2L): null
    flag mapping end*/
}
