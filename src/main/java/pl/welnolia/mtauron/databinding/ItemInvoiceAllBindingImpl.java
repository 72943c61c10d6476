/*
 * Keeps the item_invoice_all views in step with one InvoiceDto. The constructor collects the views
 * into an indexed array, hands them to the parent's fields and requests a full bind. setInvoice
 * stores the invoice and sets a dirty bit. ViewDataBinding's next pass runs executeBindings, which
 * takes and clears the bits under the lock, reads every value from the invoice, its addressData
 * and its payment, and writes them to the texts, the type icon and the payment section.
 * mDirtyFlags is the only state shared by the setter and the bind pass, and both touch it inside
 * synchronized(this).
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemInvoiceAllBindingImpl extends ItemInvoiceAllBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.itemInvoiceLayout2, 10);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.headerDivider, 11);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.guideline, 12);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.invoiceViewInvoiceShowButton, 13);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.itemInvoiceTotalTopDivider, 14);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.textView, 15);
        sViewsWithIds.put(pl.welnolia.mtauron.R.id.additionalData, 16);
    }

    public ItemInvoiceAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16, the highest index
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes a fixed slot, so the slot numbers here, in sViewsWithIds and in the
        // layout must agree. For example, slot 0 is the root ConstraintLayout stored as
        // invoiceBlock, and slot 9 is the payment section. The 0 passed on is the local field
        // count, since no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (pl.welnolia.mtauron.paymentsection.PaymentSectionComponent) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those views keep no
        // leftover tag values.
        this.invoiceBlock.setTag(null);
        this.invoicePaymentSection.setTag(null);
        this.invoiceViewCityAddressText.setTag(null);
        this.invoiceViewContractName.setTag(null);
        this.invoiceViewInvoiceConsumptionText.setTag(null);
        this.invoiceViewInvoiceCreationDateText.setTag(null);
        this.invoiceViewInvoiceNumberText.setTag(null);
        this.invoiceViewMediaTypeIcon.setTag(null);
        this.invoiceViewStreetAddressText.setTag(null);
        this.invoiceViewTariffNameText.setTag(null);
        // Registers this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // Forces the first bind pass to write every view while the invoice is still null, so each
        // view starts from the adapters' null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2, the full-rebind bit, rather than OR-ing it in.
                // Before this runs, the field's initializer has set all 64 bits; after it, only
                // 0x2 remains. Bit 0x1 means the invoice changed, and 0 means nothing is pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setInvoice passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A non-null value that is not an InvoiceDto fails the cast
        // with ClassCastException.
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
        // The reference is written before the synchronized block sets the bit. A bind pass that
        // takes the bit under the same lock therefore sees this reference.
        this.mInvoice = Invoice;
        synchronized(this) {
            // ORs in bit 0x1 and keeps any pending 0x2. For example, right after invalidateAll,
            // 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that id 7 changed.
        notifyPropertyChanged(7);
        // The views update on a later frame. Call executePendingBindings when they must change at
        // once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an InvoiceDto after
        // setInvoice are not seen. To refresh, call setInvoice again or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setInvoice that runs during this
            // pass sets a fresh bit and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer invoiceDaysAfterDateOfPayment = null;
        java.lang.String invoiceAdditionalData = null;
        pl.welnolia.mtauron.payment.data.PaymentType invoicePaymentPaymentType = null;
        java.lang.String invoiceDocumentSignature = null;
        java.lang.String invoiceContractType = null;
        // Reads mInvoice once, so the whole pass uses one invoice even if setInvoice replaces it
        // meanwhile.
        pl.welnolia.mtauron.data.model.invoice.InvoiceDto invoice = mInvoice;
        java.lang.String invoicePaymentPaymentDate = null;
        java.lang.String invoiceDateOfIssue = null;
        boolean invoicePaymentPaymentChecked = false;
        java.math.BigDecimal invoicePaymentAmount = null;
        java.lang.String invoiceCustomName = null;
        java.lang.String invoiceAddressDataFullCity = null;
        pl.welnolia.mtauron.payment.data.PaymentStatus invoicePaymentStatus = null;
        java.lang.String invoiceAddressDataFullStreet = null;
        java.lang.String invoiceDocumentTypeDescription = null;
        pl.welnolia.mtauron.data.model.contract.AddressData invoiceAddressData = null;
        pl.welnolia.mtauron.payment.data.PaymentModel invoicePayment = null;

        // Bits 0x1 and 0x2 both lead to the same full read. For example, flags of 0x1 give 0x1 &
        // 0x3 = 1, and flags of 0x2 give 2; both are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the invoice is null, or addressData or payment below is null, the matching
                // locals keep their null or false defaults. The views then get those defaults
                // instead of the previous invoice's data.
                if (invoice != null) {
                    // read invoice.customName
                    invoiceCustomName = invoice.getCustomName();
                    // read invoice.additionalData
                    invoiceAdditionalData = invoice.getAdditionalData();
                    // read invoice.contractType
                    invoiceContractType = invoice.getContractType();
                    // read invoice.documentSignature
                    invoiceDocumentSignature = invoice.getDocumentSignature();
                    // read invoice.addressData
                    invoiceAddressData = invoice.getAddressData();
                    // read invoice.payment
                    invoicePayment = invoice.getPayment();
                    // read invoice.dateOfIssue
                    invoiceDateOfIssue = invoice.getDateOfIssue();
                    // read invoice.documentTypeDescription
                    invoiceDocumentTypeDescription = invoice.getDocumentTypeDescription();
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
        // Every bound view is written on each pass that gets here. There is no per-field check, so
        // one changed invoice rewrites all of them.
        if ((dirtyFlags & 0x3L) != 0) {

            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setDaysAfterPaymentDay(this.invoicePaymentSection, invoiceDaysAfterDateOfPayment);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentChoose(this.invoicePaymentSection, invoicePaymentPaymentChecked);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentDate(this.invoicePaymentSection, invoicePaymentPaymentDate);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentStatus(this.invoicePaymentSection, invoicePaymentStatus);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentType(this.invoicePaymentSection, invoicePaymentPaymentType);
            pl.welnolia.mtauron.ui.paymentsView.contractList.binding.ContractBindingUtilsKt.setPaymentValue(this.invoicePaymentSection, invoicePaymentAmount);
            TextViewBindingAdapter.setText(this.invoiceViewCityAddressText, invoiceAddressDataFullCity);
            // The name, consumption, date and type icon go through the app adapters in
            // BindingUtilsKt. How they format or map values is defined there.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setCustomName(this.invoiceViewContractName, invoiceCustomName);
            // The consumption text shows invoice.additionalData. The separate additionalData view
            // gets nothing here.
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setConsumption(this.invoiceViewInvoiceConsumptionText, invoiceAdditionalData);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setTextDate(this.invoiceViewInvoiceCreationDateText, invoiceDateOfIssue);
            // This view shows documentSignature, while ItemInvoiceAllOtherBindingImpl puts
            // documentNumber in the same view.
            TextViewBindingAdapter.setText(this.invoiceViewInvoiceNumberText, invoiceDocumentSignature);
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
