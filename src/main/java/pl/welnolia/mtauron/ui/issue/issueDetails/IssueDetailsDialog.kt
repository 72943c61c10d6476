/*
 * Shows one Issue as a dialog with a title, an HTML description, an image, an SVG icon and up to
 * two link controls, all filled from the Issue's fields. The caller hands in the issue and the
 * three click callbacks before the view exists. onViewCreated then runs setLayout, which applies
 * the highlight mode and the icon tint and then calls setText, setImages and setButtons, followed
 * by setOnClick. Every action click runs its callback and then dismisses. A background of
 * "#e2007a" switches the texts and buttons to white styles.
 */
package pl.welnolia.mtauron.ui.issue.issueDetails

import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView

import org.sufficientlysecure.htmltextview.HtmlTextView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseDialog
import pl.welnolia.mtauron.core.utils.android.changeTextColor
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.ui.issue.IMAGE_ROUND_CORNER_RADIUS
import pl.welnolia.mtauron.utils.android.setSVGImageFromUrl

/**
 * Dialog for one Issue. Call setIssueDetails before the view is created and setOnClickActions
 * before any click, or the lateinit properties throw UninitializedPropertyAccessException. A dialog
 * the system recreates (rotation, process restore) gets neither, so it closes.
 */
class IssueDetailsDialog : BaseDialog() {
    lateinit var issue: Issue
    /**
     * Has an empty default, so calling setOnDestroy is optional, unlike the three lateinit click
     * actions.
     */
    var onDestroyAction: () -> Unit = {}
    lateinit var mainButtonAction: () -> Unit
    lateinit var additionalButtonAction: () -> Unit
    lateinit var imageButtonAction: () -> Unit

    fun setIssueDetails(issue: Issue) {
        this.issue = issue
    }

    fun setOnDestroy(onDestroy: () -> Unit) {
        this.onDestroyAction = onDestroy
    }
    fun setOnClickActions(mainAction: () -> Unit, additionalAction: () -> Unit, imageAction: () -> Unit) {
        this.mainButtonAction = mainAction
        this.additionalButtonAction = additionalAction
        this.imageButtonAction = imageAction
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background lets the inflated layout's own background show in
        // place of the dialog window's default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to run before the window gets its content, which the framework adds
        // only after this method returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When container is null, inflate returns the layout root without attaching it. With a
        // container it would attach the layout and return the container instead.
        return inflater.inflate(R.layout.dialog_issue_details, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy on every destroy, including when a recreated dialog closes
        // itself in onViewCreated.
        onDestroyAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its issue: it closes. It stops showing as a dialog
        // first, or the framework would then put this view into the dialog dismiss dropped.
        if (!::issue.isInitialized) {
            showsDialog = false
            dismiss()
            return
        }
        setLayout()
        setOnClick()
    }

    private fun setLayout() {
        // Only an explicit false hides the special layout; a null isHighlighted takes the else
        // branch. In that branch the regular closeButton is hidden and closeButtonSpecialLayout is
        // left as the close control.
        if (issue.isHighlighted == false)
            requireView().findViewById<ConstraintLayout>(R.id.issueSpecialLayout).setGone()
        else {
            requireView().findViewById<TextView>(R.id.issueViewSpecialissueLabel).text =
                issue.highlightedLabel
            requireView().findViewById<ImageView>(R.id.closeButton).setGone()
        }
        // "#FFFFFF" and "#ffffff" both skip the tint because of the lowercasing. Any other value
        // must be in a form Color.parseColor accepts, such as "#e2007a" or "#AARRGGBB".
        if (issue.backgroundColor != null && issue.backgroundColor?.lowercase() != "#ffffff") {
            val color = Color.parseColor(issue.backgroundColor)
            // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff
            // overload. SRC_ATOP keeps the drawable's shape and paints the color over it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requireView().findViewById<ConstraintLayout>(R.id.issueIconBackground).background?.colorFilter =
                    BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else
                requireView().findViewById<ConstraintLayout>(R.id.issueIconBackground).background?.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )

        }
        // These run after the tint step, and each one looks up views through requireView(), so
        // they are only valid once the view exists.
        setText()
        setImages()
        setButtons()
    }

    private fun setOnClick() {
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            this.dismiss()
        }
        requireView().findViewById<ImageView>(R.id.closeButtonSpecialLayout).setOnClickListener {
            this.dismiss()
        }
        // The button and the hyperlink for the same link are both wired, but setButtons leaves at
        // most one of the pair visible.
        requireView().findViewById<Button>(R.id.issueTextMainButton).setOnClickListener {
            mainButtonAction()
            this.dismiss()
        }
        requireView().findViewById<TextView>(R.id.issueMainHyperlink).setOnClickListener {
            mainButtonAction()
            this.dismiss()
        }
        requireView().findViewById<TextView>(R.id.issueAdditionalHyperlink)
            .setOnClickListener {
                additionalButtonAction()
                this.dismiss()
            }
        requireView().findViewById<Button>(R.id.issueTextAdditionalButton)
            .setOnClickListener {
                additionalButtonAction()
                this.dismiss()
            }
        // Without an imageClickLink the image gets no listener, so tapping it does nothing and the
        // dialog stays open.
        if (!issue.imageClickLink.isNullOrEmpty())
            requireView().findViewById<ShapeableImageView>(R.id.offerDialogImage)
                .setOnClickListener {
                    imageButtonAction()
                    this.dismiss()
                }
    }

    private fun setText() {
        if (issue.title.isNullOrEmpty())
            requireView().findViewById<TextView>(R.id.issueTitle).setGone()
        else
            requireView().findViewById<TextView>(R.id.issueTitle).text = issue.title

        // A null or empty description hides the view. Otherwise the !! holds, because this check
        // has already excluded null.
        if (issue.description.isNullOrEmpty())
            requireView().findViewById<HtmlTextView>(R.id.issueDescription).setGone()
        else
            requireView().findViewById<HtmlTextView>(R.id.issueDescription)
                .setHtml(issue.description!!)

        // Texts on the pink background are shown in white
        if (issue.backgroundColor?.lowercase() == "#e2007a") {
            requireView().findViewById<HtmlTextView>(R.id.issueDescription)
                .changeTextColor(R.color.white)
            requireView().findViewById<TextView>(R.id.issueTitle).changeTextColor(R.color.white)
        }
    }

    private fun setImages() {
        if (issue.imageLink.isNullOrEmpty())
            requireView().findViewById<ShapeableImageView>(R.id.offerDialogImage).setGone()
        else {
            // Glide's RoundedCorners takes its radius in pixels.
            val options =
                RequestOptions().transforms(RoundedCorners(IMAGE_ROUND_CORNER_RADIUS))
            // Glide.with(this) binds the request to this fragment's lifecycle, so a pending load
            // is cancelled when the dialog is destroyed.
            Glide.with(this)
                .load(issue.imageLink)
                .apply(options)
                .placeholder(R.drawable.image_placeholder)
                .into(requireView().findViewById<ShapeableImageView>(R.id.offerDialogImage))
        }
        // The icon is made visible only when a link is present; otherwise it keeps the visibility
        // set in the layout.
        if (issue.iconLink.isNullOrEmpty().not()) {
            requireView().findViewById<ImageView>(R.id.issueViewIcon)
                .setSVGImageFromUrl(issue.iconLink!!)

            requireView().findViewById<ImageView>(R.id.issueViewIcon).visibility = View.VISIBLE
        }
    }

    private fun setButtons() {
        // When both names are null or empty the whole section is hidden. The per-link checks below
        // still run and also hide each inner section.
        if (issue.mainLink?.name.isNullOrEmpty() && issue.additionalLink?.name.isNullOrEmpty())
            requireView().findViewById<LinearLayout>(R.id.issueViewButtonsSection).setGone()
        if (issue.mainLink?.name.isNullOrEmpty())
            requireView().findViewById<ConstraintLayout>(R.id.mainButtonSection).setGone()
        else {
            // Only isHyperLink == true gives a text link; false or null gives a filled button. For
            // example, a mainLink named "Pay" with isHyperLink null becomes a button with the pink
            // rounded background.
            if (issue.mainLink?.isHyperLink == true) {
                requireView().findViewById<Button>(R.id.issueTextMainButton).setGone()
                requireView().findViewById<TextView>(R.id.issueMainHyperlink).apply {
                    text = issue.mainLink?.name
                    if (issue.backgroundColor?.lowercase() == "#e2007a")
                        setTextColor(this@IssueDetailsDialog.resources.getColor(R.color.white))
                    else
                        setTextColor(this@IssueDetailsDialog.resources.getColor(R.color.dark_hot_pink))
                }
            } else {
                requireView().findViewById<TextView>(R.id.issueMainHyperlink).setGone()
                requireView().findViewById<Button>(R.id.issueTextMainButton).apply {
                    text = issue.mainLink?.name
                    if (issue.backgroundColor?.lowercase() == "#e2007a")
                        setBackgroundResource(R.drawable.border_background_pink_rounded_white)
                    else
                        setBackgroundResource(R.drawable.background_pink_rounded)

                }
            }
        }
        // The additional link follows the same rules as the main link, except that its
        // filled-button styles differ.
        if (issue.additionalLink?.name.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.additionalButtonSection).setGone()
        } else {
            if (issue.additionalLink?.isHyperLink == true) {
                requireView().findViewById<Button>(R.id.issueTextAdditionalButton).setGone()
                requireView().findViewById<TextView>(R.id.issueAdditionalHyperlink).apply {
                    text = issue.additionalLink?.name
                    if (issue.backgroundColor?.lowercase() == "#e2007a")
                        setTextColor(this@IssueDetailsDialog.resources.getColor(R.color.white))
                    else
                        setTextColor(this@IssueDetailsDialog.resources.getColor(R.color.dark_hot_pink))
                }
            } else {
                requireView().findViewById<TextView>(R.id.issueAdditionalHyperlink).setGone()
                requireView().findViewById<Button>(R.id.issueTextAdditionalButton)
                    .apply {
                        text = issue.additionalLink?.name
                        // backgroundColor is compared as given, without lowercasing. "#ebecf1"
                        // gets a pink border, "#e2007a" a plain white background, and any other
                        // value, including null, a grey border.
                        when (issue.backgroundColor) {
                            "#ebecf1" -> {
                                setBackgroundResource(R.drawable.border_background_white_rounded_pink)
                            }
                            "#e2007a" -> {
                                setBackgroundResource(R.drawable.background_white_rounded)
                            }
                            else -> {
                                setBackgroundResource(R.drawable.border_background_white_rounded_grey)
                            }
                        }
                    }

            }
        }
    }
}
