/*
 * Binds one BalanceDto's three amounts to the value texts: comprehensiveBalanceEE to the
 * all-status value, undueBalance to the current-due value and dueBalanceEE to the overdue value.
 * setBalance and invalidateAll set dirty bits and request a rebind. executeBindings clears those
 * bits under the lock and writes each amount through setBalance in BindingUtilsKt. The amounts are
 * nullable Doubles, so a null balance or a null amount reaches that formatter as null.
 */
package pl.welnolia.mtauron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.contract.BalanceDto;

public class FragmentBalanceBindingImpl extends FragmentBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the bound amounts; the labels are found by id.
        sViewsWithIds.put(R.id.balanceViewAllStatusLabel, 4);
        sViewsWithIds.put(R.id.balanceViewCurrentDueLabel, 5);
        sViewsWithIds.put(R.id.balanceViewOverdueDueLabel, 6);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the all-status, current-due and overdue values, and slots 4 to 6 are
        // their labels in the same order, matching the ids put in sViewsWithIds.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the bound value views had tags to clear, and the labels found by id are left
        // unchanged.
        this.balanceViewAllStatusValue.setTag(null);
        this.balanceViewCurrentDueValue.setTag(null);
        this.balanceViewOverdueDueValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, and because executeBindings tests the mask 0x3,
                // this bit or a balance change starts a pass.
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
        boolean variableSet = true;
        // Variable id 2 is balance.
        if (2 == variableId) {
            setBalance((BalanceDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable BalanceDto Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            // Bit 0x1 marks the balance as changed, and requestRebind then schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing reported here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock lets a change made during
            // binding leave new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceDto balance = mBalance;
        java.lang.Double balanceComprehensiveBalanceEE = null;
        java.lang.Double balanceUndueBalance = null;
        java.lang.Double balanceDueBalanceEE = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null balance leaves all three amounts null, and they are still passed on to
                // the formatter.
                if (balance != null) {
                    // read balance.comprehensiveBalanceEE
                    balanceComprehensiveBalanceEE = balance.getComprehensiveBalanceEE();
                    // read balance.undueBalance
                    balanceUndueBalance = balance.getUndueBalance();
                    // read balance.dueBalanceEE
                    balanceDueBalanceEE = balance.getDueBalanceEE();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setBalance(this.balanceViewAllStatusValue, balanceComprehensiveBalanceEE);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setBalance(this.balanceViewCurrentDueValue, balanceUndueBalance);
            pl.welnolia.mtauron.utils.android.BindingUtilsKt.setBalance(this.balanceViewOverdueDueValue, balanceDueBalanceEE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): null
    flag mapping end*/
}
