/*
 * A RecyclerView holder that subclasses complete by implementing onBind for model type T.
 */
package pl.welnolia.mtauron.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), OnBindViewHolder<T>
