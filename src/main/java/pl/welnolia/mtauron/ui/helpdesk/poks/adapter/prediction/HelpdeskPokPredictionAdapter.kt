/*
 * Shows Places autocomplete predictions as a RecyclerView list and reports taps through a subject.
 * updateSuggestions replaces the whole list and redraws it. Each bind fills the holder's data
 * binding and attaches a click listener that emits that row's prediction. It also hides the
 * divider on the last row.
 */
package pl.welnolia.mtauron.ui.helpdesk.poks.adapter.prediction

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.databinding.ItemPokViewSearchSuggestionBinding

class HelpdeskPokPredictionAdapter : RecyclerView.Adapter<PokPredictionViewHolder>() {

    /**
     * Adapter-owned list that is filled only by updateSuggestions, which copies the caller's
     * elements into it.
     */
    private val predictionList: MutableList<AutocompletePrediction> = mutableListOf()
    /**
     * A PublishSubject replays nothing, so subscribers receive only the taps made after they
     * subscribe.
     */
    var onPredictionClick = PublishSubject.create<AutocompletePrediction>()!!

    private fun getPokPredictionViewHolder(viewGroup: ViewGroup): PokPredictionViewHolder {
        val binding: ItemPokViewSearchSuggestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_pok_view_search_suggestion,
            viewGroup,
            false
        )
        // The holder's lateinit binding is set here, before any onBind reads it.
        return PokPredictionViewHolder(binding.root).apply { this.binding = binding }
    }

    override fun getItemCount(): Int = predictionList.size

    /**
     * Replaces the contents wholesale, so an empty list clears the view.
     */
    fun updateSuggestions(predictions: List<AutocompletePrediction>) {
        predictionList.clear()
        predictionList.addAll(predictions)
        notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    private fun setOnPredictionClick(holder: PokPredictionViewHolder, position: Int) {
        // The list is read when the row is tapped, using the position captured at bind time.
        holder.itemView.setOnClickListener { onPredictionClick.onNext(predictionList[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getPokPredictionViewHolder(parent)

    override fun onBindViewHolder(holder: PokPredictionViewHolder, position: Int) {
        holder.onBind(predictionList[position])
        setOnPredictionClick(holder, position)
        // With three predictions, only position 2 hides its bottom line.
        if (position == predictionList.size - 1) holder.hideBottomLine()
    }
}
