/*
 * Locates the invoice item's views, keeps a dirty-flag word and copies an InvoiceArchive's fields
 * into six views on each rebind. setInvoice and invalidateAll set bits under the object's lock and
 * request a rebind. The base class later calls executeBindings, which snapshots and clears the
 * bits, then reads and writes every value when bit 0 or bit 1 was set. No observable fields are
 * tracked, so edits made inside an InvoiceArchive appear only after setInvoice or invalidateAll is
 * called again.
 */
package pl.welnolia.mtauron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;

public class ItemInvoiceArchiveBindingImpl extends ItemInvoiceArchiveBinding {

    /**
     * This item has no included layouts, so no slots are reserved for nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 7 to 15, for views that have an id but no expression.
        // Slots 0 to 6 hold the root and the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemInvoiceLayout, 7);
        sViewsWithIds.put(R.id.invoiceDownloadButton, 8);
        sViewsWithIds.put(R.id.invoicePaymentLabel, 9);
        sViewsWithIds.put(R.id.invoicePaymentDueDateLabel, 10);
        sViewsWithIds.put(R.id.invoiceUsageLabel, 11);
        sViewsWithIds.put(R.id.invoiceCreationDateLabel, 12);
        sViewsWithIds.put(R.id.headerDivider, 13);
        sViewsWithIds.put(R.id.secondDivider, 14);
        sViewsWithIds.put(R.id.dateGuideLine, 15);
    }

    public ItemInvoiceArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the binding-array length, one more than the highest slot, 15; adding a slot means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects at that position, for example
     * slot 0 to the root invoiceBlock and slot 1 to invoiceArchiveTitle.
     */
    private ItemInvoiceArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[14]
            );
        // Clears the tags the data binding layout placed on the root and the bound views once
        // mapBindings has used them to find those views.
        this.invoiceArchiveTitle.setTag(null);
        this.invoiceBlock.setTag(null);
        this.invoiceCreationDate.setTag(null);
        this.invoiceNumber.setTag(null);
        this.invoicePaymentDueDate.setTag(null);
        this.invoicePaymentValue.setTag(null);
        this.invoiceUsageValue.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it
        // again.
        setRootTag(root);
        // Forces a first rebind, so the views start from the current invoice, which may be null.
        invalidateAll();
    }

    /**
     * Assigns 0x2, replacing any other bits. executeBindings tests the mask 0x3, so this state
     * still rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones start value before the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 7 returns false and changes nothing. For id 7 the cast throws
     * ClassCastException if the object is not an InvoiceArchive.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the generated id of the invoice variable
        if (7 == variableId) {
            setInvoice((pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views are not touched here. Listeners for property 7 are notified first, and the write waits
     * for the scheduled rebind.
     */
    @Override
    public void setInvoice(@Nullable pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No local fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags in one locked block means a setInvoice arriving during the
     * writes leaves its own bit for the next pass. Example: the constructor's invalidateAll leaves
     * 0x2, and setInvoice makes it 0x3; 0x3 & 0x3 is nonzero, so the reads and writes run once.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchive invoice = mInvoice;
        java.lang.String invoiceCreatedDateFormatted = null;
        double invoicePayment = 0.0;
        java.lang.String invoiceUsage = null;
        java.lang.String invoiceDocumentTypeDescription = null;
        java.lang.String invoiceDueDateFormatted = null;
        java.lang.String invoiceDocumentSignature = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null invoice the defaults stay. The title, number and both dates get
                // null, usage passes null to setConsumption, and payment passes 0.0 to
                // setPlnValue.
                if (invoice != null) {
                    // read invoice.payment
                    invoicePayment = invoice.getPayment();
                    // read invoice.dueDateFormatted
                    invoiceDueDateFormatted = invoice.getDueDateFormatted();
                    // read invoice.usage
                    invoiceUsage = invoice.getUsage();
                    // read invoice.documentTypeDescription
                    invoiceDocumentTypeDescription = invoice.getDocumentTypeDescription();
                    // read invoice.documentSignature
                    invoiceDocumentSignature = invoice.getDocumentSignature();
                    // read invoice.createdDateFormatted
                    invoiceCreatedDateFormatted = invoice.getCreatedDateFormatted();
                }
        }
        // Uses the same mask as the reads, so views are written only in a pass where the values
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceArchiveTitle, invoiceDocumentTypeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceCreationDate, invoiceCreatedDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumber, invoiceDocumentSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoicePaymentDueDate, invoiceDueDateFormatted);
            // Payment and usage are formatted by the project's BindingUtilsKt helpers, not by
            // plain setText.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setPlnValue(this.invoicePaymentValue, invoicePayment);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setConsumption(this.invoiceUsageValue, invoiceUsage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): null
    flag mapping end*/
}
