/*
 * Builds a dialog with a transparent background that lists fee breakdown rows and shows a label
 * made from the listing. Its button is wired to a ClickActionListener with code 4.
 */
package app.dialogs

import com.soldevex.jp.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.ui.ClickActionListener
import app.ui.binding.LinearButtonBinding
import app.ui.binding.LinearRowBinding
import checkout.model2.BreakdownItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import androidx.appcompat.app.AppCompatDialog

class FeesDialog(
    context: Context,
    val feesList: List<BreakdownItem>,
    val listing: JpListing
) : AppCompatDialog(context, R.style.NoBackgroundDialogTheme) {

    init {
        // The transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LinearButtonBinding.inflate(layoutInflater)
        // Rows are added in list order, one per item. An empty list adds no rows, but the label
        // and button still appear.
        feesList.forEach {
            val tmp = LinearRowBinding.inflate(layoutInflater)
            tmp.title.text = it.name
            tmp.amount.text = it.formatted
            binding.contentLayout.addView(tmp.root)
        }
        binding.button.setOnClickListener(
            ClickActionListener(4, this)
        )
        // For id 12 and title Loft this gives "12 - Loft ", with the trailing space kept.
        val message = listing.id.toString() + " - " + listing.title + " "
        binding.labelText.text = message
        setContentView(binding.root)
    }

}
