/*
 * Keeps the item_invoice_all_other views in step with one InvoiceDto. Construction gathers fifteen
 * views into an indexed array, passes them to the parent's fields and requests a full bind.
 * setInvoice stores the invoice and sets a dirty bit, which ViewDataBinding's next pass consumes
 * in executeBindings. That pass reads the invoice, its addressData and its payment, then writes
 * the texts, the type icon and the payment section. The shown number is documentNumber, and there
 * is no consumption line. After construction, mDirtyFlags is read and written only under
 * synchronized(this).
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemInvoiceAllOtherBindingImpl extends ItemInvoiceAllOtherBinding {

    /**
     * There are no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.itemInvoiceLayout2, 9);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.headerDivider, 10);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.guideline, 11);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.invoiceViewInvoiceShowButton, 12);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.itemInvoiceTotalTopDivider, 13);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.textView, 14);
    }

    public ItemInvoiceAllOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, covering indexes 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceAllOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads a fixed slot. For example, slot 8 is the payment section and slot 1
        // the type icon. Moving a view in the layout or in sViewsWithIds needs a matching change
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (pl.welnolia.mtauron.paymentsection.PaymentSectionComponent) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the lookup tags that mapBindings used on the bound views.
        this.invoiceBlock.setTag(null);
        this.invoicePaymentSection.setTag(null);
        this.invoiceViewCityAddressText.setTag(null);
        this.invoiceViewContractName.setTag(null);
        this.invoiceViewInvoiceCreationDateText.setTag(null);
        this.invoiceViewInvoiceNumberText.setTag(null);
        this.invoiceViewMediaTypeIcon.setTag(null);
        this.invoiceViewStreetAddressText.setTag(null);
        this.invoiceViewTariffNameText.setTag(null);
        // Registers this binding on the root view so that a later lookup on that view finds it.
        setRootTag(root);
        // The first pass runs with a null invoice, so every bound view starts from the adapters'
        // null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value, or any pending bits, with 0x2, the
                // full-rebind bit. Bit 0x1 marks a new invoice.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is pending. There are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 matches the id passed to notifyPropertyChanged in setInvoice. Other ids return false
        // and leave the binding untouched.
        if (7 == variableId) {
            setInvoice((pl.welnolia.mtauron.data.model.invoice.InvoiceDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoice(@Nullable pl.welnolia.mtauron.data.model.invoice.InvoiceDto Invoice) {
        // A null invoice is accepted and clears the views on the next pass. The write comes before
        // the locked bit update, so the pass that takes the bit reads this value.
        this.mInvoice = Invoice;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 survives. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // The views change on a later frame. executePendingBindings applies them at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits inside the InvoiceDto need another setInvoice or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step means a setInvoice arriving mid-pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer invoiceDaysAfterDateOfPayment = null;
        pl.welnolia.mtauron.payment.data.PaymentType invoicePaymentPaymentType = null;
        java.lang.String invoiceContractType = null;
        // Reads the invoice once so the whole pass works on a single object.
        pl.welnolia.mtauron.data.model.invoice.InvoiceDto invoice = mInvoice;
        java.lang.String invoicePaymentPaymentDate = null;
        java.lang.String invoiceDateOfIssue = null;
        boolean invoicePaymentPaymentChecked = false;
        java.math.BigDecimal invoicePaymentAmount = null;
        java.lang.String invoiceCustomName = null;
        java.lang.String invoiceAddressDataFullCity = null;
        java.lang.String invoiceDocumentNumber = null;
        pl.welnolia.mtauron.payment.data.PaymentStatus invoicePaymentStatus = null;
        java.lang.String invoiceAddressDataFullStreet = null;
        java.lang.String invoiceDocumentTypeDescription = null;
        pl.welnolia.mtauron.data.model.contract.AddressData invoiceAddressData = null;
        pl.welnolia.mtauron.payment.data.PaymentModel invoicePayment = null;

        // Either bit triggers the full read. For example, 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null links in the chain leave the locals at null or false. The views are then
                // cleared rather than keeping old data.
                if (invoice != null) {
                    // read invoice.customName
                    invoiceCustomName = invoice.getCustomName();
                    // read invoice.contractType
                    invoiceContractType = invoice.getContractType();
                    // read invoice.addressData
                    invoiceAddressData = invoice.getAddressData();
                    // read invoice.payment
                    invoicePayment = invoice.getPayment();
                    // read invoice.dateOfIssue
                    invoiceDateOfIssue = invoice.getDateOfIssue();
                    // read invoice.documentTypeDescription
                    invoiceDocumentTypeDescription = invoice.getDocumentTypeDescription();
                    // read invoice.documentNumber
                    invoiceDocumentNumber = invoice.getDocumentNumber();
                }


                if (invoiceAddressData != null) {
                    // read invoice.addressData.fullCity
                    invoiceAddressDataFullCity = invoiceAddressData.getFullCity();
                    // read invoice.addressData.fullStreet
                    invoiceAddressDataFullStreet = invoiceAddressData.getFullStreet();
                }


                if (invoicePayment != null) {
                    // read invoice.payment.amount
                    invoicePaymentAmount = invoicePayment.getAmount();
                    // read invoice.payment.paymentType
                    invoicePaymentPaymentType = invoicePayment.getPaymentType();
                    // read invoice.payment.paymentDate
                    invoicePaymentPaymentDate = invoicePayment.getPaymentDate();
                    // read invoice.payment.status
                    invoicePaymentStatus = invoicePayment.getStatus();
                    // read invoice.payment.DaysAfterDateOfPayment
                    invoiceDaysAfterDateOfPayment = invoicePayment.getDaysAfterDateOfPayment();
                    // read invoice.payment.paymentChecked
                    invoicePaymentPaymentChecked = invoicePayment.isPaymentChecked();
                }
        }
        // All bound views are rewritten together. There is no per-field check.
        if ((dirtyFlags & 0x3L) != 0) {

            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setDaysAfterPaymentDay(this.invoicePaymentSection, invoiceDaysAfterDateOfPayment);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentChoose(this.invoicePaymentSection, invoicePaymentPaymentChecked);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentDate(this.invoicePaymentSection, invoicePaymentPaymentDate);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentStatus(this.invoicePaymentSection, invoicePaymentStatus);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentType(this.invoicePaymentSection, invoicePaymentPaymentType);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentValue(this.invoicePaymentSection, invoicePaymentAmount);
            TextViewBindingAdapter.setText(this.invoiceViewCityAddressText, invoiceAddressDataFullCity);
            // Name, date and type icon go through the app adapters in BindingUtilsKt, which decide
            // the formatting.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setCustomName(this.invoiceViewContractName, invoiceCustomName);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setTextDate(this.invoiceViewInvoiceCreationDateText, invoiceDateOfIssue);
            // The number text shows documentNumber here, where ItemInvoiceAllBindingImpl shows
            // documentSignature.
            TextViewBindingAdapter.setText(this.invoiceViewInvoiceNumberText, invoiceDocumentNumber);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setContractTypeIcon(this.invoiceViewMediaTypeIcon, invoiceContractType);
            TextViewBindingAdapter.setText(this.invoiceViewStreetAddressText, invoiceAddressDataFullStreet);
            TextViewBindingAdapter.setText(this.invoiceViewTariffNameText, invoiceDocumentTypeDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): null
    flag mapping end*/
}
