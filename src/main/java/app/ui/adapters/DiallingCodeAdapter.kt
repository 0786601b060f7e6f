/*
 * Shows dialling codes in a spinner-style list. The closed view shows only the code with a
 * trailing space. Each dropdown row shows the country's display name followed by the code. The
 * list is filled once by populate.
 */
package app.ui.adapters

import com.soldevex.jp.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.soldevex.diallingcodes.domain.DiallingCode
import payment.dialCode
import java.util.Locale

class DiallingCodeAdapter(context: Context, resource: Int) :
    ArrayAdapter<DiallingCode>(context, resource, R.id.dialling_code) {

    /**
     * Populate with provided diallingCodes list
     *
     * @param diallingCodes
     */
    fun populate(diallingCodes: List<DiallingCode>?) {
        // Only an empty adapter takes a non-empty list. A null or empty list, or a call after
        // items were added, leaves the contents unchanged.
        if (count == 0 && diallingCodes?.isNotEmpty() == true) {
            addAll(diallingCodes)
            notifyDataSetChanged()
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_dialling_code_dropdown, parent, false) as TextView
        getItem(position)?.let {
            // The country code becomes the region of a Locale with no language, so displayCountry
            // gives the country name in the device's language.
            view.text = "${Locale("", it.countryCode.toString()).displayCountry} ${it.dialCode()}"
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        getItem(position)?.let {
            val tv = view.findViewById<TextView>(R.id.dialling_code)!!
            tv.text = "${it.dialCode()} "
        }
        return view
    }
}
