/*
 * Holds one row and switches its look between a Lottie status animation and the selection
 * checkbox. The three animated states show the animation, load one of the asset names below and
 * hide the checkbox. The two plain states hide the animation and show the checkbox, enabled or
 * disabled.
 */
package pl.welnolia.mtauron.ui.collectPhone

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.contract.PhoneContractDto
import pl.welnolia.mtauron.databinding.ItemCollectNumberListBinding

class CollectPhoneNumberListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Animation file names passed to LottieAnimationView.setAnimation, which loads them from the
     * app's assets.
     */
    companion object{
        const val LOADING_ANIMATION = "loadingChangeNumberAnimation.json"
        const val OK_ANIMATION = "okChangeNumberAnimation.json"
        const val FAIL_ANIMATION = "failChangeNumberAnimation.json"
    }
    /**
     * Set by the adapter right after construction in onCreateViewHolder; calling onBind before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemCollectNumberListBinding

    fun onBind(model: PhoneContractDto) {
        binding.model = model
    }

    /**
     * Loops the loading animation until another state replaces it; showError and showUpdate play
     * their animation once.
     */
    fun showLoading() {
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).visibility = View.VISIBLE
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).loop(true)
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).setAnimation(LOADING_ANIMATION)
        // INVISIBLE keeps the checkbox's space in the layout, and its enabled state is left as it
        // was.
        itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).visibility = View.INVISIBLE
    }

    fun showError() {
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).visibility = View.VISIBLE
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).loop(false)
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).setAnimation(FAIL_ANIMATION)
        itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).visibility = View.INVISIBLE
    }

    fun showUpdate() {
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).visibility = View.VISIBLE
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).loop(false)
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).setAnimation(OK_ANIMATION)
        itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).visibility = View.INVISIBLE
    }

    fun showUndefined() {
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).visibility = View.INVISIBLE
        itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).visibility = View.VISIBLE
        itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).isEnabled = true
    }

    fun showNotSelected(){
        itemView.findViewById<LottieAnimationView>(R.id.ViewAnimation).visibility = View.INVISIBLE
        itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).visibility = View.VISIBLE
        // This method disables the checkbox; showUndefined enables it again.
        itemView.findViewById<CheckBox>(R.id.chooseContractsToUpdateViewContractCheckbox).isEnabled = false
    }
}
