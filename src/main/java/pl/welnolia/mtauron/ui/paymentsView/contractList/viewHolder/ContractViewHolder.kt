/*
 * Displays one contract in the list and lets the user rename it inline. onBind stores the model in
 * the generated binding and saves the current constraints of contractBlock. It then chooses an
 * icon and a Lottie animation from the contract type and subscribes to the click streams. Entering
 * edit mode rearranges contractBlock's constraints with a delayed transition, fills the name input
 * and calls editStart. Leaving edit mode calls editStop and restores the saved constraints. The
 * owner registers callbacks through the on* setters; a callback that was never registered does
 * nothing.
 */
package pl.welnolia.mtauron.ui.paymentsView.contractList.viewHolder

import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.view.RxView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.contract.ContractDto
import pl.welnolia.mtauron.data.model.contract.ContractType
import pl.welnolia.mtauron.databinding.ItemContractBinding
import pl.welnolia.mtauron.view.EditFormWithButtons

open class ContractViewHolder(itemView: View) : BaseViewHolder<ContractDto>(itemView) {

    /**
     * Must be assigned before onBind runs, because onBind writes to it right away.
     */
    lateinit var binding: ItemContractBinding

    /**
     * Only toggleEditMode flips this flag, so successive calls alternate between entering and
     * leaving edit mode, and the first call enters it.
     */
    var isEditable = false
    /**
     * Holds the layout saved in onBind, which disableEditMode reapplies to undo every constraint
     * that enableEditMode changed.
     */
    var startConstraintSet: ConstraintSet = ConstraintSet()
    var editStart: () -> Unit = {}
    var editStop: () -> Unit = {}
    var detailsClick: (ContractDto) -> Unit = {}
    private var nameChange: (ContractDto) -> Unit = {}

    fun onDetailsClicked(detailsClick: (ContractDto) -> Unit) {
        this.detailsClick = detailsClick
    }

    fun onEditStart(onEditStart: () -> Unit) {
        editStart = onEditStart
    }

    fun onEditStop(onEditStop: () -> Unit) {
        editStop = onEditStop
    }

    fun onNameChange(nameChange: (ContractDto) -> Unit) {
        this.nameChange = nameChange
    }

    /**
     * Starting from false, a call sets the flag to true and enters edit mode. The cancel or apply
     * click then calls it again, which leaves edit mode.
     */
    fun toggleEditMode(model: ContractDto) {
        isEditable = !isEditable
        when (isEditable) {
            true -> enableEditMode(model)
            false -> disableEditMode()
        }
    }

    override fun onBind(model: ContractDto) {
        binding.contract = model
        // If the layout has no contractBlock, the saved constraints stay as they were.
        itemView.findViewById<ConstraintLayout>(R.id.contractBlock)?.let {
            startConstraintSet.clone(it)
        }
        setupIcon(model)
        setupAnimation(model)
        setupAnimationVisibility()
        setupListeners(model)
    }

    private fun setupCustomNameInput(model: ContractDto) {
        itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm)
            .findViewById<EditText>(R.id.editableNameBlockInput)
            .apply {
                // Clearing the text first stops the previous text from remaining; a null
                // customName leaves the field empty.
                setText("")
                append(model.customName ?: "")
            }
    }

    private fun setupListeners(model: ContractDto) {
        RxView.clicks(itemView.findViewById<ConstraintLayout>(R.id.contractShowDetailsButton))
            .subscribe {
                detailsClick(model)
            }

        itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm)
            .cancelClicked()
            .subscribe {
                toggleEditMode(model)
            }

        itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm)
            .applyClicked()
            .subscribe {
                // nameChange receives the model once customName is read back from the form.
                toggleEditMode(model)

                // The model is changed in place, so nameChange and anything else that holds this
                // ContractDto see the new name.
                model.customName = itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm)
                    .getText()
                nameChange(model)

                itemView.findViewById<TextView>(R.id.editableNameOfContractBlockText)
                    .text = model.customName
            }
    }

    private fun setupIcon(model: ContractDto) {
        // Every type other than the electric one, null included, gets the gas icon.
        if (model.type == ContractType.ELECTRIC.type) {
            itemView.findViewById<ImageView>(R.id.contractBlockMediaIcon)
                .setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.icon_energy))
        } else {
            itemView.findViewById<ImageView>(R.id.contractBlockMediaIcon)
                .setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.icon_gaz))
        }
    }

    private fun setupAnimation(model: ContractDto) {
        if (model.type == ContractType.ELECTRIC.type) {
            itemView.findViewById<LottieAnimationView>(R.id.contractAnimation).setAnimation(ELECTRIC_ANIMATION)
        } else {
            itemView.findViewById<LottieAnimationView>(R.id.contractAnimation).setAnimation(GAS_ANIMATION)
        }
    }

    private fun setupAnimationVisibility() {
        // The animation is shown only for view type 1; other types leave its visibility as the
        // layout sets it.
        if (itemViewType == 1) {
            showAnimation()
        }
    }

    private fun enableEditMode(model: ContractDto) {
        // The transition must start before applyTo so that the constraint change below is animated
        // rather than applied at once.
        TransitionManager.beginDelayedTransition(itemView.findViewById(R.id.contractBlock))

        // The set is cloned from the current layout, so only the constraints changed below differ
        // from it.
        val set = ConstraintSet()
        set.clone(itemView.findViewById<ConstraintLayout>(R.id.contractBlock))

        // Moves the name text above the block and puts the edit form below the title divider
        set.apply {
            // Clearing the form's bottom constraint leaves only the new top connection to place
            // it.
            clear(itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm).id, ConstraintSet.BOTTOM)

            clear(itemView.findViewById<TextView>(R.id.editableNameOfContractBlockText).id, ConstraintSet.TOP)
            connect(
                itemView.findViewById<TextView>(R.id.editableNameOfContractBlockText).id,
                ConstraintSet.BOTTOM,
                itemView.findViewById<ConstraintLayout>(R.id.contractBlock).id,
                ConstraintSet.TOP
            )

            clear(itemView.findViewById<TextView>(R.id.contractAddressStreetText).id, ConstraintSet.TOP)
            connect(
                itemView.findViewById<TextView>(R.id.contractAddressStreetText).id,
                ConstraintSet.TOP,
                itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm).id,
                ConstraintSet.BOTTOM
            )

            connect(
                itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm).id,
                ConstraintSet.TOP,
                itemView.findViewById<View>(R.id.contractTitleDivider).id,
                ConstraintSet.BOTTOM
            )
        }

        set.applyTo(itemView.findViewById(R.id.contractBlock))
        // The input is filled after the new layout is applied, with the model's current custom
        // name.
        setupCustomNameInput(model)

        itemView.findViewById<EditFormWithButtons>(R.id.itemContractEditForm)
            .requestFocusFromTouch()

        // Runs last, after the layout and the focus have changed.
        editStart()
    }

    private fun disableEditMode() {
        // editStop runs before the layout is restored, the reverse of the order used in
        // enableEditMode.
        editStop()
        startConstraintSet.applyTo(itemView.findViewById(R.id.contractBlock))
        TransitionManager.beginDelayedTransition(itemView.findViewById(R.id.contractBlock))

        itemView.findViewById<ImageView>(R.id.editableNameOfContractBlockEditButton).show()
    }

    private fun showAnimation() {
        itemView.findViewById<LottieAnimationView>(R.id.contractAnimation).show()
    }

    /**
     * Demo mode removes the edit button from the layout; otherwise the button is shown.
     */
    fun handleDemoMode(isDemoMode: Boolean) {
        if (isDemoMode) {
            itemView.findViewById<ImageView>(R.id.editableNameOfContractBlockEditButton).setGone()
        } else {
            itemView.findViewById<ImageView>(R.id.editableNameOfContractBlockEditButton).show()
        }
    }

    companion object {
        /**
         * Asset file names that LottieAnimationView.setAnimation loads in setupAnimation, chosen
         * by contract type.
         */
        const val ELECTRIC_ANIMATION = "electricityAnimationAndroid.json"
        const val GAS_ANIMATION = "gasAnimationAndroid.json"
    }
}
