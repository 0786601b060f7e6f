package app.duration.ui

import x1.a_2

private class IndexSelectAction(
    private val scrollState: a_2,
    private val onIndexSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * scrollState.a(0) always runs before onIndexSelected receives index.
     */
    override fun invoke() {
        scrollState.a(0)
        onIndexSelected(index)
    }
}
