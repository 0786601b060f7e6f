package app.grid

import androidx.recyclerview.widget.GridLayoutManager

/**
 * In every group of three positions the first two take one span each and the third takes two spans.
 */
public class ThreeColumnSpanLookup : GridLayoutManager.SpanSizeLookup() {
    public override fun getSpanSize(position: Int): Int {
        // Positions 0, 1, 2 give spans 1, 1, 2 and position 5 gives 2; negative positions leave a
        // negative remainder and get 0.
        return when (position % 3) {
            0, 1 -> 1
            2 -> 2
            else -> 0
        }
    }
}
