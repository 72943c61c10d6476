/*
 * Shows an in-app notification as a modal dialog on a transparent, untitled window. onCreateView
 * inflates the modal layout, and setLayout then fills in the title, body, colours, action control
 * and optional image from inAppNotificationDto. onViewCreated runs setLayout first and then passes
 * the close icon, mainActionLink and the action view to the inherited setOnClick. The action is
 * either a styled button or a hyperlink-style text, chosen by mainActionButtonStyle. setLayout and
 * getClickableView both test that same style, so the click handler lands on the control that is
 * visible.
 */
package pl.welnolia.mtauron.ui.inAppNotifications.modal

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
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.inApp.ButtonStyle
import pl.welnolia.mtauron.ui.inAppNotifications.InAppNotificationDialog

/**
 * In-app modal notification.
 */
class ModalNotificationDialog : InAppNotificationDialog() {

    /**
     * Returns the view that gets the main action click. Its style test must stay in step with the
     * visibility branch in setLayout; otherwise the listener ends up on the control that was made
     * INVISIBLE.
     */
    private fun getClickableView(): View =
        if (inAppNotificationDto.mainActionButtonStyle == ButtonStyle.Button) requireView().findViewById<Button>(R.id.inAppModalButton) else requireView().findViewById<TextView>(
            R.id.hyperlinkButton
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background means only the rounded card from the layout shows, not
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window.requestFeature must be called before content is added to the window, so it
        // belongs here, before onCreateView inflates the layout.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With a non-null container, this two-argument inflate attaches the layout to container
        // and returns container itself.
        return inflater.inflate(R.layout.dialog_inapp_modal, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLayout()
        // setLayout must run first so that the button/hyperlink visibility is settled before the
        // click targets are wired.
        setOnClick(requireView().findViewById<ImageView>(R.id.closeDialogButton), inAppNotificationDto.mainActionLink, getClickableView())
    }

    override fun setLayout() {
        requireView().findViewById<TextView>(R.id.titleText).text = inAppNotificationDto.title
        // textColor and backgroundColor must be strings that Color.parseColor accepts, such as
        // "#RRGGBB" or "#AARRGGBB"; any other string makes it throw IllegalArgumentException.
        requireView().findViewById<TextView>(R.id.titleText).setTextColor(Color.parseColor(inAppNotificationDto.textColor))
        requireView().findViewById<TextView>(R.id.descriptionText).text = inAppNotificationDto.body
        requireView().findViewById<TextView>(R.id.descriptionText).setTextColor(Color.parseColor(inAppNotificationDto.textColor))
        requireView().findViewById<Button>(R.id.inAppModalButton).text = inAppNotificationDto.mainActionButtonText

        // BlendModeColorFilter exists only from API 29 (Q), so older versions use the PorterDuff
        // overload. Both use SRC_ATOP, which tints only the drawable's opaque pixels, so the card
        // keeps its shape but takes backgroundColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            requireView().findViewById<ConstraintLayout>(R.id.cardBackground).background.colorFilter = BlendModeColorFilter(Color.parseColor(inAppNotificationDto.backgroundColor), BlendMode.SRC_ATOP)
        else
            requireView().findViewById<ConstraintLayout>(R.id.cardBackground).background.setColorFilter(Color.parseColor(inAppNotificationDto.backgroundColor), PorterDuff.Mode.SRC_ATOP)

        // Changing color of the buttons in case of different background
        if (Color.parseColor(inAppNotificationDto.backgroundColor) == resources.getColor(R.color.dark_hot_pink)) {
            // This runs only when the parsed colour int exactly equals the dark_hot_pink resource,
            // alpha included; any other shade keeps the default button, close icon and hyperlink
            // styling.
            requireView().findViewById<Button>(R.id.inAppModalButton).setBackgroundResource(R.drawable.border_background_pink_rounded_white)
            requireView().findViewById<ImageView>(R.id.closeDialogButton).setImageResource(R.drawable.icon_close_white)
            requireView().findViewById<TextView>(R.id.hyperlinkButton).setTextColor(Color.parseColor(inAppNotificationDto.textColor))
        }

        // INVISIBLE rather than GONE keeps the hidden control's space, so the card's size is the
        // same for both styles.
        if (inAppNotificationDto.mainActionButtonStyle == ButtonStyle.Button) {
            requireView().findViewById<Button>(R.id.inAppModalButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.hyperlinkButton).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.inAppModalButton).text = inAppNotificationDto.mainActionButtonText
        } else {
            requireView().findViewById<Button>(R.id.inAppModalButton).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.hyperlinkButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.hyperlinkButton).text = inAppNotificationDto.mainActionButtonText
        }

        // With no image link, the image view is GONE and its space collapses. Otherwise Glide,
        // tied to this fragment's lifecycle, shows the placeholder until the scaled image loads.
        if (inAppNotificationDto.imageLink.isNullOrEmpty()) {
            requireView().findViewById<ShapeableImageView>(R.id.inAppModalImage).visibility = View.GONE
        } else {
            Glide
                .with(this)
                .load(inAppNotificationDto.imageLink)
                .placeholder(R.drawable.image_placeholder)
                .fitCenter()
                .into(requireView().findViewById<ShapeableImageView>(R.id.inAppModalImage))
        }
    }
}
