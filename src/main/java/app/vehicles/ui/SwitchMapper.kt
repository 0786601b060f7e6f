package app.vehicles.ui

class SwitchMapper(
    private val mode: Int,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws in either mode before null is returned.
     */
    override fun invoke(arg: Int): Any? {
        // Reads the item at the index in either mode; no value is produced for it.
        if (mode == 0) {
            items[arg]
        } else {
            items[arg]
        }
        return null
    }
}
