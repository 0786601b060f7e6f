/*
 * Rebuilds the rendering state of the field at index i from the parent's screen model instead of
 * from the argument passed in. It reports a non-empty text value through onAction, copies the
 * screen config bounds into the field, then attaches the state-change, selection and change
 * callbacks. When a filter value is present, it applies that value and writes the normalized state
 * back into parent.fields[i]. Select fields also get a check-mark handler.
 */
package app.field

import app.activityresult.ActionDispatcher
import app.login.CallbackDispatcher

class ListItemUpdater(
  private val parent: ConditionalStyles,
  index: Int,
  private val filter: FieldValue?,
  private val limit: Int,
  private val removeEmpty: Boolean,
  private val count: Int
) : (FieldRenderingState) -> FieldRenderingState {
  /**
   * The constructor index is kept as i, and every read and write below uses this same slot.
   */
  private val i = index

  /**
   * The parameter is never read, so each call starts again from screenModel.items[i] and not from
   * an earlier result.
   */
  override operator fun invoke(ignored: FieldRenderingState): FieldRenderingState {
    val firstState = parent.screenModel.items[i]
    val screenModel = parent.screenModel

    val screenName = screenModel.screenId
    // Report the current value of a text field
    if (firstState is FieldRenderingState.Text) {
      val fieldValue = firstState.state.value

      // Null and empty values are both skipped, so a blank text field reports no action.
      if (!fieldValue.isNullOrEmpty()) {
        screenModel.onAction(
          FieldValue(i, fieldValue),
          screenName
        )
      }
    }

    // Bounds taken from the screen configuration
    val left = screenModel.config.left
    val right = screenModel.config.right
    val width = screenModel.config.width
    val height = screenModel.config.height
    val top = screenModel.config.top
    val bottom = screenModel.config.bottom


    // A single ColumnBox is built here and passed to whichever state-change handler the next step
    // attaches.
    val actionMapper = ColumnBox(parent, i, 0)

    // This when has no else branch, so as an expression it compiles only if Text, Email and Select
    // are the only subtypes; each branch copies the same six bounds.
    val newState = when (firstState) {
      is FieldRenderingState.Text -> firstState.copy(
        state = firstState.state.copy(
          left = left,
          right = right,
          width = width,
          height = height,
          top = top,
          bottom = bottom
        )
      )

      is FieldRenderingState.Email -> firstState.copy(
        state = firstState.state.copy(
          left = left,
          right = right,
          width = width,
          height = height,
          top = top,
          bottom = bottom
        )
      )

      is FieldRenderingState.Select -> firstState.copy(
        state = firstState.state.copy(
          left = left,
          right = right,
          width = width,
          height = height,
          top = top,
          bottom = bottom
        )
      )
    }.let {
      // Each step in this chain copies within the same variant, so the subtype found on firstState
      // carries through to newState.
      when (it) {
        is FieldRenderingState.Text -> it.copy(onStateChanged = ActionMapper(i, 0, actionMapper, it, screenModel.onAction, screenName))
        is FieldRenderingState.Email -> it.copy(onStateChanged = RegistrationArgs(actionMapper, it, screenModel.onAction, i, screenName))
        is FieldRenderingState.Select -> {
          val newOnStateChanged = BookingController(actionMapper, it, screenModel.onAction, i, screenName)
          it.copy(onStateChanged = newOnStateChanged)
        }
      }
    }.let {
      if (it is FieldRenderingState.Select) {
        // Only Select gets onSelected, and its ItemRemover is keyed by limit rather than i, so the
        // child refreshed is the one at index limit.
        it.copy(onSelected = CallbackDispatcher(7,  ItemRemover(state = parent, alias = limit), it))
      } else {
        it
      }
    }.let {
      when (it) {
        is FieldRenderingState.Text -> it.copy(onTextChanged = NavigatorCallback(0, screenModel.onChange))
        is FieldRenderingState.Email -> it.copy(onEmailChanged = ItemCallbackAdapter(0, screenModel.onChange))
        is FieldRenderingState.Select -> it.copy(onSelectionChanged = ComparisonOperator(0, screenModel.onChange))
      }
    }

    // A filter applies only when both it and its value are non-null; otherwise newState is
    // returned as is and parent.fields is left untouched.
    val filteredState = if (filter != null && filter.value != null) {
      when (newState) {
        is FieldRenderingState.Text -> {
          val textFieldFieldData = newState as FieldRenderingState.Text
          val filterdState = textFieldFieldData.copy(
            state = textFieldFieldData.state.copy(
              value = filter.value
            )
          )
          // The normalized state is stored in parent.fields[i], while this branch returns the
          // unnormalized filtered copy.
          parent.fields[i] = textFieldFieldData.normalize(filterdState.state)
          filterdState
        }

        is FieldRenderingState.Email -> {
          val emailFieldData = newState as FieldRenderingState.Email
          val filterdState = emailFieldData.copy(
            state = emailFieldData.state.copy(
              value = filter.value
            )
          )
          parent.fields[i] = emailFieldData.normalize(filterdState.state)
          filterdState
        }

        is FieldRenderingState.Select -> {
          val selectFieldData = newState as FieldRenderingState.Select
          val filterdState = selectFieldData.copy(
            state = selectFieldData.state.copy(
              navGraphs = selectFieldData.state.navGraphs.filter {
                // Keeps only navGraphs whose id equals the filter value; for ids a, b, a and
                // filter a, two entries remain, and with no match the list becomes empty.
                it.id == filter.value
              }
            )
          )
          parent.fields[i] = selectFieldData.normalize(filterdState.state)
          filterdState
        }
      }

    } else {
      newState
    }

    // The check-mark handler is added after filtering, so it sits on the filtered Select; Text and
    // Email pass through unchanged.
    return when (filteredState) {
      is FieldRenderingState.Select -> filteredState.copy(
        onCheckMarkPressed = ActionDispatcher(
          5,
          Conversation(removeEmpty, parent, i, limit, count)
        )
      )

      else -> filteredState
    }
  }
}
