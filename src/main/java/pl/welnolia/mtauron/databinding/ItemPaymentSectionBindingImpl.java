/*
 * Binds one PaymentModel onto a PaymentSectionComponent that is itself the root view of the
 * layout. It does this by passing six of the model's values to binding adapters in
 * ContractBindingUtilsKt. setPayment stores the model, sets dirty bit 0x1 and asks for a rebind,
 * and invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the
 * object lock and, if either was set, reads the model and calls every adapter. The dirty-flag
 * field is the state shared by these methods, and the constructor calls invalidateAll so the first
 * pass binds even before any payment is given.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPaymentSectionBindingImpl extends ItemPaymentSectionBinding {

    /**
     * With no included layouts and no id table, mapBindings finds only views that carry binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemPaymentSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot. Without an id table the only slot filled is slot 0, the
        // root view, which the private constructor casts to the payment component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPaymentSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.welnolia.mtauron.paymentsection.PaymentSectionComponent) bindings[0]
            );
        // Clears the binding tag that mapBindings used to locate the view, so the tag is free for
        // other uses.
        this.itemPaymentSectionComponent.setTag(null);
        // Links this binding to the root view so the library can find the binding again from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the row shows its
        // null-payment state until setPayment runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. It replaces the all-ones start value
                // with bit 0x2, which still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a payment change or a full invalidation, means executeBindings
            // still has work to do. The check takes the same lock as the setters and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the same id that setPayment reports through notifyPropertyChanged. Any other id
        // is ignored and reported as not set, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (14 == variableId) {
            setPayment((pl.welnolia.mtauron.payment.data.PaymentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable pl.welnolia.mtauron.payment.data.PaymentModel Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            // Sets bit 0x1. If invalidateAll's 0x2 is still pending, the flags become 0x3 and a
            // single executeBindings pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with zero observed local fields, so no field
        // change can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during binding
            // then sets a fresh bit and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.welnolia.mtauron.payment.data.PaymentModel payment = mPayment;
        java.lang.Integer paymentDaysAfterDateOfPayment = null;
        boolean paymentIsPaymentChecked = false;
        pl.welnolia.mtauron.payment.data.PaymentStatus paymentStatus = null;
        pl.welnolia.mtauron.payment.data.PaymentType paymentPaymentType = null;
        java.math.BigDecimal paymentAmount = null;
        java.lang.String paymentPaymentDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null payment every local keeps its default, so the adapters receive null
                // values and false for the checked state.
                if (payment != null) {
                    // read payment.daysAfterDateOfPayment
                    paymentDaysAfterDateOfPayment = payment.getDaysAfterDateOfPayment();
                    // read payment.isPaymentChecked
                    paymentIsPaymentChecked = payment.isPaymentChecked();
                    // read payment.status
                    paymentStatus = payment.getStatus();
                    // read payment.paymentType
                    paymentPaymentType = payment.getPaymentType();
                    // read payment.amount
                    paymentAmount = payment.getAmount();
                    // read payment.paymentDate
                    paymentPaymentDate = payment.getPaymentDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The six adapter calls always run together, so any dirty bit refreshes every
            // displayed value, not only the changed one.
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setDaysAfterPaymentDay(this.itemPaymentSectionComponent, paymentDaysAfterDateOfPayment);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentChoose(this.itemPaymentSectionComponent, paymentIsPaymentChecked);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentDate(this.itemPaymentSectionComponent, paymentPaymentDate);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentStatus(this.itemPaymentSectionComponent, paymentStatus);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentType(this.itemPaymentSectionComponent, paymentPaymentType);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentValue(this.itemPaymentSectionComponent, paymentAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payment
        flag 1 (0x2L): null
    flag mapping end*/
}
