/*
 * Shows an in-app notification made only of an image, inside a transparent, title-less dialog.
 * setLayout loads imageLink into the image view with Glide. onViewCreated then passes the close
 * icon, the main action link and that same image to the inherited setOnClick, so the picture
 * itself is the clickable area. dismiss also calls onCancel, so closing from code goes through the
 * same handling as a cancel.
 */
package pl.welnolia.mtauron.ui.inAppNotifications.image

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.inAppNotifications.InAppNotificationDialog

class ImageNotificationDialog : InAppNotificationDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded, and the inflated image layout is the view this dialog
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.dialog_inapp_image, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLayout()

        val closeIcon: ImageView = requireView().findViewById(R.id.closeDialogButton)
        setOnClick(closeIcon, inAppNotificationDto.mainActionLink, requireView().findViewById<ShapeableImageView>(R.id.inAppImage))
    }

    override fun setLayout() {
        // The placeholder stays visible until Glide finishes loading, and fitCenter scales the
        // image to fit the view without cropping.
        Glide.with(this)
            .load(inAppNotificationDto.imageLink)
            .placeholder(R.drawable.image_placeholder)
            .fitCenter()
            .into(requireView().findViewById<ShapeableImageView>(R.id.inAppImage))
    }

    override fun dismiss() {
        super.dismiss()
        // After the normal dismissal, onCancel is called with the dialog so cancel handling runs
        // for closes from code as well.
        onCancel(dialog)
    }
}
