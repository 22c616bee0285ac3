package bindingadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter with one data-binding layout a row: each row's item goes into the layout's
 * variable [variableId], then [convert] does what the binding can't. The list is the caller's.
 */
open class BaseBindingAdapter<T>(
    private val variableId: Int,
    private val layoutId: Int,
    val data: ArrayList<T> = ArrayList()
) : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(variableId, data[position])
        holder.binding.executePendingBindings()
        convert(holder.binding, data[position], position)
    }

    override fun getItemCount() = data.size

    open fun convert(binding: ViewDataBinding, item: T, position: Int) {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /** Appends a page of [count] items. */
    fun addItems(items: List<T>, count: Int) {
        val start = data.size
        data.addAll(items)
        notifyItemRangeInserted(start, count)
    }
}
