/*
 * Refreshes the child property at index alias of state when invoked, ignoring the list argument.
 */
package app.field

class ItemRemover(
  private val state: ConditionalStyles,
  private val alias: Int
) : (List<*>) -> Unit{
  override operator fun invoke(value: List<*>) {
    state.childProperties.getOrNull(alias)?.let { child ->
      ConditionalStyles.refresh(child)
    }
  }
}
