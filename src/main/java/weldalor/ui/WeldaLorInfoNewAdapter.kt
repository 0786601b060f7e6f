/*
 * Shows chargers as rows of the newer connector layout, with an icon chosen by standard, a title,
 * and an optional power and label line from the text factory. setItems replaces the whole list and
 * rebinds every row. Holders are built with the newer inflater and get no extra styling.
 */
package weldalor.ui

import com.soldevex.jp.R

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.bindingViewHolder
import app.ev.domain.Charger
import app.ev.domain.ChargerType
import app.evcharging.ConnectorText
import app.ui.binding.RowWeldaLorInfoNewBinding

class WeldaLorInfoNewAdapter(
    val textFactory: ConnectorText
)
    : RecyclerView.Adapter<BindingViewHolder<RowWeldaLorInfoNewBinding>>(){

    private val items = mutableListOf<Charger>()

    /** Shows [weldaLorInfo] in place of the current rows. */
    fun setItems(weldaLorInfo: List<Charger>) {
        items.clear()
        items.addAll(weldaLorInfo)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<RowWeldaLorInfoNewBinding>, position: Int) {
        val item = items[position]

        with(holder.binding) {

            // Any standard outside the three listed maps to resource 0, which leaves the icon
            // empty.
            icon.setImageResource(
                when (item.standard) {
                    ChargerType.THREE_PIN -> R.drawable.connector_byom_logo_3
                    ChargerType.TYPE_1_AC -> R.drawable.connector_byom_logo2_3
                    ChargerType.TYPE_2_AC -> R.drawable.connector_byom_logo3_3
                    else -> 0
                }
            )


            titleText.text = textFactory.buildStandardItem(item)

            // Parts that format to null are left out, so a single present part appears without the
            // bullet separator.
            val subtitle = listOfNotNull(
                textFactory.formatMaxPower(item),
                textFactory.formatLabel(item)
            ).joinToString(" • ")
            txtEvInfo.text = subtitle
            // The line is shown when either the power or the format field is set on the charger.
            txtEvInfo.isVisible = item.maxElectricPower != null || item.format != null
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RowWeldaLorInfoNewBinding> {
        val holder = parent.bindingViewHolder(RowWeldaLorInfoNewInflater)

        return holder
    }
}
