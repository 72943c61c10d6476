/*
 * Shows an in-app notification as a banner near the top of the screen that cannot be cancelled.
 * onCreateDialog sets up the window and onCreateView inflates the banner layout. onViewCreated
 * first fills the views through setLayout. It then hands the close icon, the notification's main
 * action link and the whole banner background to the inherited setOnClick. Every text, colour and
 * image comes from the inherited inAppNotificationDto, which is read as soon as the view exists.
 */
package pl.welnolia.mtauron.ui.inAppNotifications.banner

import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.inAppNotifications.InAppNotificationDialog

class BannerNotificationDialog : InAppNotificationDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment flag and the dialog's own flag are both turned off, so neither a back press
        // nor a touch outside closes the banner.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)

            // TOP gravity anchors the window to the top edge, and attributes.y then shifts it down
            // by 100 pixels from that edge.
            window?.setGravity(Gravity.TOP)
            window?.attributes?.y = 100
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature only takes effect before the window gets its content, so it runs here
            // rather than after the layout is inflated.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded, and the inflated banner layout is the view this dialog
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.dialog_inapp_banner, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLayout()

        val closeIcon: ImageView = requireView().findViewById(R.id.closeDialogButton)
        // The banner background is passed as the clickable view, so the whole banner surface
        // carries the main action.
        setOnClick(closeIcon, inAppNotificationDto.mainActionLink, requireView().findViewById<ConstraintLayout>(R.id.bannerBackground))
    }

    override fun setLayout() {
        requireView().findViewById<TextView>(R.id.titleText).text = inAppNotificationDto.title
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // textColor and backgroundColor have to be valid colour strings such as #RRGGBB.
        requireView().findViewById<TextView>(R.id.titleText).setTextColor(Color.parseColor(inAppNotificationDto.textColor))

        requireView().findViewById<TextView>(R.id.descriptionText).text = inAppNotificationDto.body
        requireView().findViewById<TextView>(R.id.descriptionText).setTextColor(Color.parseColor(inAppNotificationDto.textColor))
        // Lets a long body scroll inside the TextView instead of being cut off.
        requireView().findViewById<TextView>(R.id.descriptionText).movementMethod = ScrollingMovementMethod()

        // SRC_ATOP paints the colour only over the drawable's existing pixels, which keeps the
        // background's shape. API 29 and up use BlendModeColorFilter because the PorterDuff
        // overload in the else branch is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requireView().findViewById<ConstraintLayout>(R.id.bannerBackground).background.colorFilter =
                BlendModeColorFilter(Color.parseColor(inAppNotificationDto.backgroundColor), BlendMode.SRC_ATOP)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.bannerBackground).background.setColorFilter(
                Color.parseColor(inAppNotificationDto.backgroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // The white close icon is used only when the parsed colour equals the dark_hot_pink ARGB
        // value exactly. A #RRGGBB string gets alpha FF, so it matches only if that resource is
        // fully opaque too.
        if (Color.parseColor(inAppNotificationDto.backgroundColor) == resources.getColor(R.color.dark_hot_pink, null))
            requireView().findViewById<ImageView>(R.id.closeDialogButton).setImageResource(R.drawable.icon_close_white)

        // With no image link the image view is GONE, so the layout reclaims its space. Otherwise
        // Glide shows the placeholder until the image loads and scales it with fitCenter.
        if (inAppNotificationDto.imageLink.isNullOrEmpty())
            requireView().findViewById<ShapeableImageView>(R.id.inAppBannerImage).visibility = View.GONE
        else {
            Glide.with(this)
                .load(inAppNotificationDto.imageLink)
                .placeholder(R.drawable.image_placeholder)
                .fitCenter()
                .into(requireView().findViewById<ShapeableImageView>(R.id.inAppBannerImage))
        }
    }
}
