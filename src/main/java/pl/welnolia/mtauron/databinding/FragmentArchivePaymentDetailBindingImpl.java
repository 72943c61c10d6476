/*
 * Binds one PaymentArchive to the six detail texts. setPayment and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the payment's fields, and writes them through the plain text adapter, setPlnValue
 * and setPaymentType. A null payment leaves every local at its default, so the texts receive null
 * and both amounts 0.0.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive;
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentType;

public class FragmentArchivePaymentDetailBindingImpl extends FragmentArchivePaymentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because no view here needs a lookup by id alone, since each view comes from its
     * binding slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentArchivePaymentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root and the six bound texts in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentArchivePaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers do not follow the argument order: document number is slot 1, address 2,
        // date 3, document value 4, value 5 and type 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags that mapBindings used to find these views, and setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.paymentArchiveDetailAddressText.setTag(null);
        this.paymentArchiveDetailDateText.setTag(null);
        this.paymentArchiveDetailDocumentNumberText.setTag(null);
        this.paymentArchiveDetailDocumentValueText.setTag(null);
        this.paymentArchiveDetailTypeText.setTag(null);
        this.paymentArchiveDetailValueText.setTag(null);
        setRootTag(root);
        // Runs a first bind; with no payment set yet, the texts get null and the amounts 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and because executeBindings tests the mask
                // 0x3, either bit causes a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // Variable id 14 is payment.
        if (14 == variableId) {
            setPayment((PaymentArchive) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable PaymentArchive Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            // Bit 0x1 marks the payment as changed, and requestRebind then schedules
            // executeBindings instead of binding at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched, which matches the 0 passed as
        // the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a change made during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentArchive payment = mPayment;
        java.lang.String paymentDocumentNumber = null;
        java.lang.String paymentAdress = null;
        java.lang.String paymentPaymentDate = null;
        double paymentDocumentValue = 0.0;
        double paymentValue = 0.0;
        PaymentType paymentType = null;

        // Mask 0x3 covers both payment-changed and invalidate-all, so the pass after the
        // constructor's invalidateAll always binds.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null payment, the strings and the type stay null and both doubles stay
                // 0.0.
                if (payment != null) {
                    // read payment.documentNumber
                    paymentDocumentNumber = payment.getDocumentNumber();
                    // read payment.adress
                    paymentAdress = payment.getAdress();
                    // read payment.paymentDate
                    paymentPaymentDate = payment.getPaymentDate();
                    // read payment.documentValue
                    paymentDocumentValue = payment.getDocumentValue();
                    // read payment.value
                    paymentValue = payment.getValue();
                    // read payment.type
                    paymentType = payment.getType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentArchiveDetailAddressText, paymentAdress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentArchiveDetailDateText, paymentPaymentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentArchiveDetailDocumentNumberText, paymentDocumentNumber);
            // The two doubles go through setPlnValue and the PaymentType through setPaymentType,
            // not through the plain text adapter.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setPlnValue(this.paymentArchiveDetailDocumentValueText, paymentDocumentValue);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setPaymentType(this.paymentArchiveDetailTypeText, paymentType);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setPlnValue(this.paymentArchiveDetailValueText, paymentValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payment
        flag 1 (0x2L): null
    flag mapping end*/
}
