/*
 * Gives typed handles to the issue category item's views, including a nested RecyclerView, and
 * holds the IssueCategory it shows. The static inflate and bind methods pass the
 * item_issue_category layout id to ViewDataBinding. ViewDataBinding returns the subclass that
 * fills the final view fields and implements setIssueCategory. Callers then set a category, and
 * getIssueCategory returns the last one set, or null before that.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.issue.IssueCategory;

/**
 * Abstract because setIssueCategory and the view updates are supplied by
 * ItemIssueCategoryBindingImpl.
 */
public abstract class ItemIssueCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView issueCategoryArrow;

  /**
   * An HtmlTextView from the htmltextview library. The subclass fills it through the project's
   * setHtmlText helper rather than setText.
   */
  @NonNull
  public final HtmlTextView issueCategoryDescription;

  @NonNull
  public final TextView issueCategoryName;

  @NonNull
  public final ConstraintLayout issueCategoryParent;

  @NonNull
  public final ConstraintLayout issueCategoryTopLevelLayout;

  @NonNull
  public final ConstraintLayout issueCategoryViewShadow;

  /**
   * Shows the same title as issueCategoryName; both are written from one value on each rebind.
   */
  @NonNull
  public final TextView issueHighlightedCategoryName;

  @NonNull
  public final ConstraintLayout issueHighlightedCategoryParent;

  /**
   * Nothing in this binding sets an adapter or items on the nested list; callers do that through
   * this field.
   */
  @NonNull
  public final RecyclerView issuesListUnderCategory;

  @NonNull
  public final ConstraintLayout issuesUnderCategoryLayout;

  /**
   * Read by getIssueCategory and by the subclass when it rebinds; null until the first set.
   */
  protected IssueCategory mIssueCategory;

  /**
   * The views are passed already cast. The subclass passes a _localFieldCount of 0, so no
   * observable fields are tracked.
   */
  protected ItemIssueCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView issueCategoryArrow, HtmlTextView issueCategoryDescription, TextView issueCategoryName,
      ConstraintLayout issueCategoryParent, ConstraintLayout issueCategoryTopLevelLayout,
      ConstraintLayout issueCategoryViewShadow, TextView issueHighlightedCategoryName,
      ConstraintLayout issueHighlightedCategoryParent, RecyclerView issuesListUnderCategory,
      ConstraintLayout issuesUnderCategoryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issueCategoryArrow = issueCategoryArrow;
    this.issueCategoryDescription = issueCategoryDescription;
    this.issueCategoryName = issueCategoryName;
    this.issueCategoryParent = issueCategoryParent;
    this.issueCategoryTopLevelLayout = issueCategoryTopLevelLayout;
    this.issueCategoryViewShadow = issueCategoryViewShadow;
    this.issueHighlightedCategoryName = issueHighlightedCategoryName;
    this.issueHighlightedCategoryParent = issueHighlightedCategoryParent;
    this.issuesListUnderCategory = issuesListUnderCategory;
    this.issuesUnderCategoryLayout = issuesUnderCategoryLayout;
  }

  /**
   * A null category is accepted; the next rebind then writes null to the description and both
   * title views.
   */
  public abstract void setIssueCategory(@Nullable IssueCategory issueCategory);

  @Nullable
  public IssueCategory getIssueCategory() {
    return mIssueCategory;
  }

  /**
   * Uses the default component. root supplies layout params, and attachToRoot decides whether the
   * view is added to it.
   */
  @NonNull
  public static ItemIssueCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIssueCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIssueCategoryBinding>inflateInternal(inflater, R.layout.item_issue_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIssueCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; it inflates the layout detached from any
   * parent.
   */
  @NonNull
  @Deprecated
  public static ItemIssueCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIssueCategoryBinding>inflateInternal(inflater, R.layout.item_issue_category, null, false, component);
  }

  public static ItemIssueCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_issue_category.
   */
  @Deprecated
  public static ItemIssueCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemIssueCategoryBinding)bind(component, view, R.layout.item_issue_category);
  }
}
