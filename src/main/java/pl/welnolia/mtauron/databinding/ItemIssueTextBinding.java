/*
 * Gives typed handles to the views of the issue text item layout and holds the Issue that layout
 * displays. The static inflate and bind methods give the item_issue_text layout id to
 * ViewDataBinding. ViewDataBinding returns a subclass that fills every final view field in its
 * constructor and implements setIssue. After inflating or binding, callers pass an Issue to
 * setIssue, and getIssue returns the last one set, or null before any.
 */
package pl.welnolia.mtauron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import pl.welnolia.mtauron.R;
import pl.welnolia.mtauron.data.model.issue.Issue;

/**
 * Abstract because setIssue and the rebind logic come from a subclass; every view field is final
 * and is set once.
 */
public abstract class ItemIssueTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout additionalButtonSection;

  @NonNull
  public final ConstraintLayout issueAdditionalButtonShadow;

  @NonNull
  public final TextView issueAdditionalHyperlink;

  /**
   * An HtmlTextView from the htmltextview library, a TextView subclass from that library.
   */
  @NonNull
  public final HtmlTextView issueDescription;

  @NonNull
  public final View issueDescriptionButtonsDivider;

  @NonNull
  public final ConstraintLayout issueIconBackground;

  @NonNull
  public final ConstraintLayout issueIconParent;

  @NonNull
  public final ConstraintLayout issueMainButtonShadow;

  @NonNull
  public final TextView issueMainHyperlink;

  @NonNull
  public final ConstraintLayout issueSpecialLayout;

  /**
   * Nothing in this class sets a listener on either button; callers attach one through these
   * references.
   */
  @NonNull
  public final Button issueTextAdditionalButton;

  /**
   * A FadingEdgeLayout container from the fadingedgelayout library, exposed so callers can reach
   * and configure it.
   */
  @NonNull
  public final FadingEdgeLayout issueTextContent;

  @NonNull
  public final Button issueTextMainButton;

  @NonNull
  public final TextView issueTitle;

  @NonNull
  public final LinearLayout issueViewButtonsSection;

  @NonNull
  public final ImageView issueViewIcon;

  @NonNull
  public final ConstraintLayout issueViewShadow;

  @NonNull
  public final TextView issueViewSpecialissueLabel;

  @NonNull
  public final ConstraintLayout mainButtonSection;

  /**
   * A ShapeableImageView from the Material components library, so shape settings can be applied
   * through this field.
   */
  @NonNull
  public final ShapeableImageView offerDialogImage;

  @NonNull
  public final TextView showMoreButton;

  @NonNull
  public final View showMoreButtonMarginHelperView;

  /**
   * Last Issue given to setIssue; null until one is set.
   */
  protected Issue mIssue;

  /**
   * Twenty-two views arrive already cast. Several ConstraintLayout and TextView parameters sit
   * next to each other, so a swapped argument in the subclass call would still compile.
   */
  protected ItemIssueTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout additionalButtonSection, ConstraintLayout issueAdditionalButtonShadow,
      TextView issueAdditionalHyperlink, HtmlTextView issueDescription,
      View issueDescriptionButtonsDivider, ConstraintLayout issueIconBackground,
      ConstraintLayout issueIconParent, ConstraintLayout issueMainButtonShadow,
      TextView issueMainHyperlink, ConstraintLayout issueSpecialLayout,
      Button issueTextAdditionalButton, FadingEdgeLayout issueTextContent,
      Button issueTextMainButton, TextView issueTitle, LinearLayout issueViewButtonsSection,
      ImageView issueViewIcon, ConstraintLayout issueViewShadow,
      TextView issueViewSpecialissueLabel, ConstraintLayout mainButtonSection,
      ShapeableImageView offerDialogImage, TextView showMoreButton,
      View showMoreButtonMarginHelperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButtonSection = additionalButtonSection;
    this.issueAdditionalButtonShadow = issueAdditionalButtonShadow;
    this.issueAdditionalHyperlink = issueAdditionalHyperlink;
    this.issueDescription = issueDescription;
    this.issueDescriptionButtonsDivider = issueDescriptionButtonsDivider;
    this.issueIconBackground = issueIconBackground;
    this.issueIconParent = issueIconParent;
    this.issueMainButtonShadow = issueMainButtonShadow;
    this.issueMainHyperlink = issueMainHyperlink;
    this.issueSpecialLayout = issueSpecialLayout;
    this.issueTextAdditionalButton = issueTextAdditionalButton;
    this.issueTextContent = issueTextContent;
    this.issueTextMainButton = issueTextMainButton;
    this.issueTitle = issueTitle;
    this.issueViewButtonsSection = issueViewButtonsSection;
    this.issueViewIcon = issueViewIcon;
    this.issueViewShadow = issueViewShadow;
    this.issueViewSpecialissueLabel = issueViewSpecialissueLabel;
    this.mainButtonSection = mainButtonSection;
    this.offerDialogImage = offerDialogImage;
    this.showMoreButton = showMoreButton;
    this.showMoreButtonMarginHelperView = showMoreButtonMarginHelperView;
  }

  /**
   * The parameter is nullable; how a null issue is shown is up to the implementing subclass.
   */
  public abstract void setIssue(@Nullable Issue issue);

  @Nullable
  public Issue getIssue() {
    return mIssue;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot false only provides layout
   * params.
   */
  @NonNull
  public static ItemIssueTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIssueTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIssueTextBinding>inflateInternal(inflater, R.layout.item_issue_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemIssueTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIssueTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIssueTextBinding>inflateInternal(inflater, R.layout.item_issue_text, null, false, component);
  }

  /**
   * Binds a view already inflated from item_issue_text; the cast relies on the view coming from
   * that layout.
   */
  public static ItemIssueTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIssueTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemIssueTextBinding)bind(component, view, R.layout.item_issue_text);
  }
}
