/*
 * Shows drive-up search results as a list whose rows together look like one rounded card.
 * submitResults diffs the backing list against new data, replaces its contents and dispatches
 * granular updates, and RecyclerView then calls onBindViewHolder for the changed rows. Each bind
 * sets the texts, the margins, a top-divider background, a ripple background with corner radii
 * chosen from the row's position, and a click listener carrying the row's result. Rows are
 * inflated through RowDriveUpResultInflater.
 */
package Kg

import app.adapter.BindingViewHolder
import adapter.createViewHolder
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.soldevex.core.R
import databinding.LayoutDriveUpSearchResultBinding
import app.driveup.DriveUpSearchResult
import app.extensions.setBottomMargin
import app.extensions.setTopMargin
import app.activityresult.ShowFeesClickListener
import app.searchparking.ui2.DriveUpSearchLocationFragment
import app.ui4.DimensionUtils

class DriveUpResultAdapter : RecyclerView.Adapter<BindingViewHolder<*>>() {
  var listener: DriveUpSearchLocationFragment? = null
  /**
   * Backing list in display order; submitResults clears and refills this same instance.
   */
  val results: ArrayList<DriveUpSearchResult> = ArrayList()

  override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
    val result = results[position]
    val binding = holder.binding as LayoutDriveUpSearchResultBinding
    binding.txtLocationId.text = result.resultId.toString()
    binding.txtTitle.text = result.title

    // A lone result gets 18dp and every row of a longer list gets 14dp; for example, a 3-row list
    // uses 14 on all rows.
    val topMarginScale: Int =
      if (position == 0 && results.size == 1) 18
      else
        14
    val cell = binding.rootView
    val context = cell.context
    val topMargin = DimensionUtils.dpToPx(topMarginScale, context)

    binding.txtLocationId.setTopMargin(topMargin)
    // The same margin goes above the id, below the label, and on both sides of the title.
    binding.txtLocationLabel.setBottomMargin(topMargin)
    binding.txtTitle.setTopMargin(topMargin)
    binding.txtTitle.setBottomMargin(topMargin)

    val context1 = cell.context
    // A 4dp corner radius, converted to pixels, shared by every rounded shape below.
    val cornerRadius = DimensionUtils.dpToPx(4, context1).toFloat()

    // At most one flag is true: isTop needs size 1, the others need size above 1, and 0 can't
    // equal size-1 there; with 3 rows, row 0 is isTopMulti, row 1 has none and row 2 is isBottom.
    val isTop = position == 0 && results.size == 1
    val isTopMulti = position == 0 && results.size > 1
    val isBottom = results.size > 1 && position == results.size - 1

    // Stroke drawable
    val strokeDrawable = GradientDrawable().apply {
      setColor(
        ContextCompat.getColor(
          cell.context,
          R.color.background_color
        )
      )
      // cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left; a lone
      // row rounds the divider's left corners, a top row only its top-left, and a bottom row only
      // its bottom-left.
      if (isTop) {
        cornerRadii = floatArrayOf(
          cornerRadius,
          cornerRadius,
          0f,
          0f,
          0f,
          0f,
          cornerRadius,
          cornerRadius
        )
      } else if (isTopMulti) {
        cornerRadii = floatArrayOf(
          cornerRadius,
          cornerRadius,
          0f,
          0f,
          0f,
          0f,
          0f,
          0f
        )
      } else if (isBottom) {
        cornerRadii = floatArrayOf(
          0f,
          0f,
          0f,
          0f,
          0f,
          0f,
          cornerRadius,
          cornerRadius
        )
      } else {
        // Middle rows get square divider corners.
        setCornerRadius(0f)
      }
    }
    binding.topDivider.background = strokeDrawable

    // The cell is rounded on all four corners when alone, on the top two when first, on the bottom
    // two when last, and nowhere in between.
    val cornerRadii = if (isTop) {
      floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
      )
    } else if (isTopMulti) {
      floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        0f,
        0f,
        0f,
        0f
      )
    } else if (isBottom) {
      floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
      )
    } else {
      floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f,
        0f
      )
    }

    val normalBackground = GradientDrawable().apply {
      setColor(-0x1) // white
      setCornerRadii(cornerRadii)
    }

    val pressedBackground = GradientDrawable().apply {
      setColor(
        ContextCompat.getColor(
          cell.context,
          R.color.grey_tint
        )
      )
      setCornerRadii(cornerRadii)
    }

    val rippleColor = ColorStateList.valueOf(
      ContextCompat.getColor(
        cell.context,
        R.color.border_color
      )
    )

    // RippleDrawable's third argument is the mask, so the ripple is clipped to the same rounded
    // corners as the content.
    cell.background = RippleDrawable(
      rippleColor,
      normalBackground,
      pressedBackground
    )

    // The bottom divider is hidden under the only row and under the last row, so a 3-row list
    // shows dividers under rows 0 and 1.
    val shouldHideDivider: Boolean = isTop || (!isTopMulti && isBottom)

    binding.bottomDivider.visibility = if (shouldHideDivider) View.GONE else View.VISIBLE

    (holder.binding as LayoutDriveUpSearchResultBinding).rootView.setOnClickListener(
      ShowFeesClickListener(
        2,
        this,
        result
      )
    )
  }

  override fun getItemCount(): Int {
    return results.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
    // Every view type uses the same row layout.
    return parent.createViewHolder(RowDriveUpResultInflater.INFLATER::invoke)
  }

  fun submitResults(newResults: List<DriveUpSearchResult>) {
    // The callback holds this same results instance, so the diff must be computed before the
    // clear; detectMoves is true.
    val diffResult = DiffUtil.calculateDiff(ResultDiffCallback(results, newResults), true)

    results.clear()
    results.addAll(newResults)

    diffResult.dispatchUpdatesTo(this)  // This triggers granular update
  }

  class ResultDiffCallback(
    val oldResults: ArrayList<DriveUpSearchResult>,
    val newResults: List<DriveUpSearchResult>
  ) :
    DiffUtil.Callback() {
    override fun getOldListSize() = oldResults.size
    override fun getNewListSize() = newResults.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Rows count as the same item when their resultId matches, which lets DiffUtil report moves
      // and changes rather than remove/insert.
      return oldResults[oldItemPosition].resultId == newResults[newItemPosition].resultId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Content equality uses DriveUpSearchResult's equals; a mismatch causes a rebind of that
      // row.
      return oldResults[oldItemPosition] == newResults[newItemPosition]
    }
  }
}
