package app.ui.adapters

import app.adapter.BindingViewHolder
import adapter.createViewHolder
import android.content.Context
import android.content.pm.ResolveInfo
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.core.databinding.RowAppInfoBinding
import app.dialog5.NavAppChooserDialog
import app.activityresult.ActionClickListener

class AppListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: NavAppChooserDialog? = null

    /** The chooser the rows report to (ActionClickListener kind 5 reads it under this name). */
    val fragment: NavAppChooserDialog? get() = listener

    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var items: List<ResolveInfo> = emptyList()

    /**
     * Marks the apps used before: [usage] maps a package name to how often it was picked; the apps are then
     * listed most used first (apps never used keep their order after them).
     */
    fun setRecentlyUsed(usage: Map<String, Int>) {
        items = items.sortedByDescending { usage[it.activityInfo.applicationInfo.packageName] ?: 0 }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            parent.createViewHolder(RowAppInfoBinding::inflate)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<*>).apply {
            // An out-of-range position leaves the row unbound instead of throwing.
            items.getOrNull(position)?.let { info ->
                (binding as RowAppInfoBinding).apply {
                    icon.setImageDrawable(info.loadIcon(context.packageManager))
                    title.text = info.loadLabel(context.packageManager)
                    // The listener is read at click time, so one assigned later still receives
                    // clicks; while it is null, clicks do nothing.
                    root.setOnClickListener {
                        ActionClickListener(5, this@AppListAdapter, info).onClick(it)
                    }
                }
            }
        }
    }
}
