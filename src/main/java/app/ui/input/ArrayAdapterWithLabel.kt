/*
 * Base adapter for spinners whose items are shown as text made by a subclass. Both views are
 * final, so a subclass only supplies formatItem, which gets a nullable item because getItem may
 * return null.
 */
package app.ui.input

import com.soldevex.jp.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView

abstract class ArrayAdapterWithLabel<T> : ArrayAdapter<T> {

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: List<T>) : super(context, resource, textViewResourceId, objects)

    @SuppressLint("InflateParams")
    final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The !! throws if the row layout passed as resource has no view with the spinner_item id.
        view.findViewById<AppCompatTextView>(R.id.spinner_item)!!.text = formatItem(getItem(position))
        return view
    }

    @SuppressLint("InflateParams")
    final override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is never reused. The root of
        // spinner_dropdown_item must be an AppCompatTextView, or the cast throws.
        return (LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false) as AppCompatTextView).also {
            it.text = formatItem(getItem(position))
        }
    }

    abstract fun formatItem(item: T?): String
}
