/*
 * Lists contracts in a RecyclerView, with each row inflated from item_contract and holding its own
 * nested list of payment sections. Binding a row fills the holder from its ContractDto, wires the
 * holder's callbacks to the public PublishSubjects, builds a fresh PaymentSectionAdapter for that
 * contract's payments and applies the demo flag. The demo flag is read from the application in
 * onCreateViewHolder, so it is set before any row is bound. A checkbox change in any nested
 * section emits countValueToPay() on itemCheckBoxChange and then calls
 * checkIsAllPaymentSelected().
 */
package pl.welnolia.mtauron.ui.paymentsView.contractList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.data.model.contract.ContractDto
import pl.welnolia.mtauron.databinding.ItemContractBinding
import pl.welnolia.mtauron.ui.paymentsView.adapter.PaymentCheckAdapter
import pl.welnolia.mtauron.ui.paymentsView.contractList.viewHolder.ContractViewHolder

class ContractAdapter : PaymentCheckAdapter<ContractViewHolder, ContractDto>() {

    /**
     * Indexed by position when binding and again inside the name-change and details callbacks.
     */
    override var adapterItems: List<ContractDto> = mutableListOf()

    var itemNameChanged = PublishSubject.create<ContractDto>()

    var isDemo: Boolean = false

    var openMenuClick = PublishSubject.create<ContractDto>()

    var itemEdititionStart = PublishSubject.create<Int>()

    var itemEditionStop = PublishSubject.create<Any>()

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) {
        val model = adapterItems[position]
        holder.onBind(model)
        setupListeners(holder, model)
        setupPaymentSectionList(holder, position)
        holder.handleDemoMode(isDemo)
    }

    private fun setupListeners(holder: ContractViewHolder, dto: ContractDto) {
        holder.itemView.findViewById<ImageView>(R.id.editableNameOfContractBlockEditButton).setOnClickListener {
            openEditMode(holder, dto, it)
        }
        // These callbacks look the item up by the holder's position when they fire, not by the dto
        // captured at bind time.
        holder.onNameChange { itemNameChanged.onNext(adapterItems[holder.position]) }
        holder.onEditStart { itemEdititionStart.onNext(holder.adapterPosition) }
        // Only the stop event itself matters here, so Unit is emitted.
        holder.onEditStop { itemEditionStop.onNext(Unit) }
        holder.onDetailsClicked { openMenuClick.onNext(adapterItems[holder.adapterPosition])}
    }

    private fun openEditMode(holder: ContractViewHolder, dto: ContractDto, view: View) {
        // In demo mode editing is refused: the demo error code goes to the application's
        // globalErrorSubject and the row stays out of edit mode.
        if((holder.itemView.context.applicationContext as? MWelnoliaApplication)?.isDemo == true) {
            (holder.itemView.context.applicationContext as? MWelnoliaApplication)?.globalErrorSubject?.onNext(DemoConfig.DEMO_ERROR_CODE)
            return
        }

        holder.toggleEditMode(dto)
    }

    private fun setupPaymentSectionList(holder: ContractViewHolder, position: Int) {
        val paymentSections = holder.itemView.findViewById<RecyclerView>(R.id.contractPaymentLayout)
        // A new section adapter is made on every bind.
        val adapter = PaymentSectionAdapter()

        paymentSections.layoutManager =
            LinearLayoutManager(paymentSections.context, LinearLayoutManager.VERTICAL, false)
        // toMutableList copies the list, so setPayments can drop an entry without changing the
        // dto's own list. The PaymentModel objects and their isPaymentChecked flags stay shared
        // with the dto. A null payments list gives an empty section.
        adapter.setPayments(adapterItems[position].payments?.toMutableList() ?: mutableListOf())
        adapter.paymentSectionCheckEvent = {
            itemCheckBoxChange.onNext(countValueToPay())
            checkIsAllPaymentSelected()
        }
        paymentSections.adapter = adapter
    }

    override fun getItemViewType(position: Int): Int {
        // For example, three contracts give MULTIPLE_CONTRACTS (0) for every row, and a single
        // contract gives SINGLE_CONTRACT (1).
        return if (isOneContract()) SINGLE_CONTRACT else MULTIPLE_CONTRACTS
    }

    private fun isOneContract() = adapterItems.size == 1

    companion object{
        const val MULTIPLE_CONTRACTS = 0
        const val SINGLE_CONTRACT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        val app = parent.context.applicationContext as? MWelnoliaApplication
        isDemo = app?.isDemo == true
        return getContractViewHolder(parent)
    }

    private fun getContractViewHolder(
        parent: ViewGroup
    ): ContractViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemContractBinding>(
            inflater,
            R.layout.item_contract,
            parent,
            false
        )
        // The binding is attached after construction because the holder is created from the root
        // view alone.
        return ContractViewHolder(binding.root).apply { this.binding = binding }
    }
}
