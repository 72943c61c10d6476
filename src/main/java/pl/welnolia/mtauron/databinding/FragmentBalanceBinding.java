/*
 * Holds the view references and the balance variable of the balance layout, while a subclass
 * supplies setBalance and the binding itself. Each amount has a label TextView and a value
 * TextView, and all six are set once in the constructor. mBalance holds the BalanceDto last passed
 * to setBalance, which getBalance returns and which may be null.
 */
package pl.welnolia.mtauron.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.welnolia.mtauron.data.model.contract.BalanceDto;

/**
 * R.layout.fragment_balance: the three balance amounts of a BalanceDto beside their labels.
 */
public abstract class FragmentBalanceBinding extends ViewDataBinding {
  /**
   * The labels are kept for direct access, but only the three value views are bound to the
   * balance.
   */
  @NonNull
  public final TextView balanceViewAllStatusLabel;

  @NonNull
  public final TextView balanceViewAllStatusValue;

  @NonNull
  public final TextView balanceViewCurrentDueLabel;

  @NonNull
  public final TextView balanceViewCurrentDueValue;

  @NonNull
  public final TextView balanceViewOverdueDueLabel;

  @NonNull
  public final TextView balanceViewOverdueDueValue;

  @Bindable
  protected BalanceDto mBalance;

  protected FragmentBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceViewAllStatusLabel, TextView balanceViewAllStatusValue,
      TextView balanceViewCurrentDueLabel, TextView balanceViewCurrentDueValue,
      TextView balanceViewOverdueDueLabel, TextView balanceViewOverdueDueValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceViewAllStatusLabel = balanceViewAllStatusLabel;
    this.balanceViewAllStatusValue = balanceViewAllStatusValue;
    this.balanceViewCurrentDueLabel = balanceViewCurrentDueLabel;
    this.balanceViewCurrentDueValue = balanceViewCurrentDueValue;
    this.balanceViewOverdueDueLabel = balanceViewOverdueDueLabel;
    this.balanceViewOverdueDueValue = balanceViewOverdueDueValue;
  }

  /**
   * The subclass stores the value in mBalance, sets a dirty bit and schedules a rebind.
   */
  public abstract void setBalance(@Nullable BalanceDto balance);

  @Nullable
  public BalanceDto getBalance() {
    return mBalance;
  }
}
