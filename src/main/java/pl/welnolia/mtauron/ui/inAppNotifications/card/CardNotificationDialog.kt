/*
 * Shows an in-app notification as a card with a title, a body, an optional image and one main
 * action, drawn either as a button or as a hyperlink. onCreateDialog makes the window transparent
 * and title-less, and onCreateView inflates the card layout. onViewCreated runs setLayout before
 * wiring clicks. setLayout shows one action view and hides the other by testing
 * mainActionButtonStyle, and getClickableView repeats that test to pick the view that gets the
 * click. dismiss is overridden so that closing the card from code also goes through onCancel.
 */
package pl.welnolia.mtauron.ui.inAppNotifications.card

import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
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

class CardNotificationDialog: InAppNotificationDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The transparent window background leaves only the card's own background, tinted in
            // setLayout, visible around the content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded, and the inflated card layout is the view this dialog
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.dialog_inapp_card, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLayout()

        val closeIcon: ImageView = requireView().findViewById(R.id.closeDialogButton)
        // setLayout has already run, so the view returned by getClickableView is the one that was
        // made visible.
        setOnClick(closeIcon, inAppNotificationDto.mainActionLink, getClickableView())
    }

    override fun setLayout() {
        requireView().findViewById<TextView>(R.id.titleText).text = inAppNotificationDto.title
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so textColor
        // and backgroundColor have to be valid colour strings.
        requireView().findViewById<TextView>(R.id.titleText).setTextColor(Color.parseColor(inAppNotificationDto.textColor))

        requireView().findViewById<TextView>(R.id.descriptionText).text = inAppNotificationDto.body
        requireView().findViewById<TextView>(R.id.descriptionText).setTextColor(Color.parseColor(inAppNotificationDto.textColor))
        // Lets a long body scroll inside the TextView instead of being cut off.
        requireView().findViewById<TextView>(R.id.descriptionText).movementMethod = ScrollingMovementMethod()

        requireView().findViewById<Button>(R.id.inAppCardButton).text = inAppNotificationDto.mainActionButtonText

        // SRC_ATOP tints only the drawable's existing pixels, which keeps the card background's
        // shape. API 29 and up use BlendModeColorFilter because the PorterDuff overload is
        // deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireView().findViewById<ConstraintLayout>(R.id.cardBackground).background.colorFilter =
                BlendModeColorFilter(Color.parseColor(inAppNotificationDto.backgroundColor), BlendMode.SRC_ATOP)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cardBackground).background.setColorFilter(
                Color.parseColor(inAppNotificationDto.backgroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // The branch runs only when the parsed background equals the dark_hot_pink ARGB value
        // exactly. In that case the button gets the pink-rounded-white border drawable, the close
        // icon turns white and the hyperlink takes the notification's text colour. Any other
        // colour keeps the layout's defaults.
        if (Color.parseColor(inAppNotificationDto.backgroundColor) == resources.getColor(R.color.dark_hot_pink, null)) {
            requireView().findViewById<Button>(R.id.inAppCardButton).setBackgroundResource(R.drawable.border_background_pink_rounded_white)
            requireView().findViewById<ImageView>(R.id.closeDialogButton).setImageResource(R.drawable.icon_close_white)
            requireView().findViewById<TextView>(R.id.hyperlinkButton)
                .setTextColor(Color.parseColor(inAppNotificationDto.textColor))
        }

        // ButtonStyle.Button shows the button, and every other style shows the hyperlink.
        // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not shift
        // between the two styles.
        if (inAppNotificationDto.mainActionButtonStyle == ButtonStyle.Button) {
            requireView().findViewById<Button>(R.id.inAppCardButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.hyperlinkButton).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.inAppCardButton).text = inAppNotificationDto.mainActionButtonText
        } else {
            requireView().findViewById<Button>(R.id.inAppCardButton).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.hyperlinkButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.hyperlinkButton).text = inAppNotificationDto.mainActionButtonText
        }

        // With no image link the image view is GONE and its space is reclaimed. Otherwise Glide
        // shows the placeholder until loading finishes.
        if (inAppNotificationDto.imageLink.isNullOrEmpty())
            requireView().findViewById<ShapeableImageView>(R.id.inAppCardImage).visibility = View.GONE
        else {
            Glide.with(this)
                .load(inAppNotificationDto.imageLink)
                .placeholder(R.drawable.image_placeholder)
                .fitCenter()
                .into(requireView().findViewById<ShapeableImageView>(R.id.inAppCardImage))
        }
    }

    // The main action is either the button or the hyperlink, depending on the notification's style
    private fun getClickableView(): View {
        // This test has to match the visibility test in setLayout, or the click handler would be
        // attached to the hidden view.
        return if (inAppNotificationDto.mainActionButtonStyle == ButtonStyle.Button) {
            requireView().findViewById<Button>(R.id.inAppCardButton)
        } else {
            requireView().findViewById<TextView>(R.id.hyperlinkButton)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // After the normal dismissal, onCancel is called with the dialog, so cancel handling also
        // runs when the card is closed from code.
        onCancel(dialog)
    }
}
