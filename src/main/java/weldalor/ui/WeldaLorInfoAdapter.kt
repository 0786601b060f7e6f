/*
 * Shows chargers as connector info rows, each with an icon chosen by standard, a title, and an
 * optional power and label line built by the text factory. Each submit replaces the whole list and
 * rebinds every row. Cards can be raised with a background and elevation, set once for each holder
 * created.
 */
package weldalor.ui

import com.soldevex.jp.R

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.createBindingViewHolder
import app.ev.domain.Charger
import app.ev.domain.ChargerType
import app.evcharging.ConnectorText
import app.ui.binding.RowWeldaLorInfoBinding
import app.ui4.DimensionUtils

class WeldaLorInfoAdapter(
    val textFactory: ConnectorText,
    private val elevated: Boolean = false,
    private val elevationDp: Int = 2
)
    :RecyclerView.Adapter<BindingViewHolder<RowWeldaLorInfoBinding>>(){

    /**
     * Holds the adapter's own copy of the shown chargers, so later changes to the caller's list do
     * not reach the rows until the next setItems.
     */
    private val items = mutableListOf<Charger>()

    /** A list whose cards are raised by [elevationDp] dp. */
    constructor(textFactory: ConnectorText, elevationDp: Int) : this(textFactory, true, elevationDp)

    /** Shows [chargers] (none when null) in place of the current rows. */
    fun submitList(chargers: List<Charger>?) = setItems(chargers.orEmpty())

    fun setItems(weldaLorInfo: List<Charger>){
        items.clear()
        items.addAll(weldaLorInfo)
        // No per-item diff is made, so all rows are redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<RowWeldaLorInfoBinding>, position: Int) {
        val item = items[position]

        with(holder.binding) {

            // Standards other than the three listed get resource 0, which clears the icon so a
            // recycled row does not keep an old image.
            icon.setImageResource(
                when (item.standard) {
                    ChargerType.THREE_PIN -> R.drawable.connector_byom_logo
                    ChargerType.TYPE_1_AC -> R.drawable.connector_byom_logo2
                    ChargerType.TYPE_2_AC -> R.drawable.connector_byom_logo3
                    else -> 0
                }
            )


            titleText.text = textFactory.buildStandardItem(item)

            // Null parts are dropped before joining. With both present the line reads "power •
            // label"; with one present it is that part alone.
            val subtitle = listOfNotNull(
                textFactory.formatMaxPower(item),
                textFactory.formatLabel(item)
            ).joinToString(" • ")
            txtEvInfo.text = subtitle
            // Visibility is taken from the charger's fields rather than from the joined text.
            txtEvInfo.isVisible = item.maxElectricPower != null || item.format != null
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<RowWeldaLorInfoBinding> {
        val holder = parent.createBindingViewHolder(RowWeldaLorInfoInflater)
        // Background and elevation are set here, once per holder, so binding never has to reset
        // them.
        if (elevated) {
            holder.binding.root.apply {
                setBackgroundResource(R.drawable.ic_home_shortcut_bg)
                elevation = DimensionUtils.dpToPx(elevationDp, context).toFloat()
            }
        }
        return holder
    }
}
