/*
 * Builds a form screen model from fixed layout values, callbacks and a list of chat events.
 * Invoking the mapper packs the layout numbers into a ScreenConfig, turns each event into a field
 * rendering state of the matching kind, and passes the callbacks, values and title through
 * unchanged. Because the class is itself a function from one screen model to another, it can be
 * handed to anything that expects such a transform.
 */
package app.conversationscreen

import app.field.ConversationScreenModel
import app.field.FieldRenderingState
import app.field.FieldResponse
import app.field.FormItemData
import app.field.FormState
import app.field.ScreenConfig
import app.field.SelectOption
import model.ChatEvent

internal class ConversationStateMapper(
  val formId: Int,
  val width: Int,
  val height: Int,
  val padding: Int,
  val radius: Int,
  val textSize: Int,
  val maxLines: Int,
  val minLines: Int,
  val color: Int,
  val multiline: Boolean,
  val required: Boolean,
  val items: List<ChatEvent>,
  val onCancel: (FormState) -> Unit,
  val onSubmit: (FormState) -> Unit,
  val onSelect: (FieldRenderingState.SelectState<*>, Set<String>) -> Unit,
  val values: Map<String, FieldResponse>,
  val title: String,
  val optionColor: Int
) : (ConversationScreenModel<*>) -> ConversationScreenModel<*> {
  /**
   * Each call builds a new model. The fields keep the order of items, so the first event becomes
   * the first field, and an empty items list gives a form with no fields. Note that width feeds
   * scrollViewWidth and height feeds scrollViewHeight.
   */
  override fun invoke(it: ConversationScreenModel<*>): ConversationScreenModel<*> =
    ConversationScreenModel(
      formConfig = ScreenConfig(
        formId = formId,
        scrollViewHeight = height,
        scrollViewWidth = width,
        scrollViewPadding = padding,
        scrollViewRadius = radius,
        textSize = textSize,
        maxLines = maxLines,
        minLines = minLines,
        color = color,
        multiline = multiline,
        required = required
      ),
      fieldRenderingStates = items.map { item ->
        when (item) {
          is ChatEvent.Select -> {
            // The when below is used as a value with no else branch, so it must cover every
            // ChatEvent type, and adding another subtype stops compiling until it gets a branch
            // here. Here each option and each already-selected entry is copied into a SelectOption
            // with its id, its value and the single optionColor.
            FieldRenderingState.SelectState(
              model = FormItemData.Select(
                options = item.options.map { SelectOption(it.id, it.value, optionColor) },
                selected = item.selected.map { SelectOption(it.id, it.value, optionColor) },
                placeholder = item.placeholder,
                label = item.label
              ),
              onClick = { },
              onLongClick = { },
              onSelect = { value -> item to value },
              onValidationError = { },
              onDismiss = { }
            )
          }

          is ChatEvent.Text -> {
            // The event's minLength, maxLength and current text are copied as they are. A field
            // whose name is exactly "dataCapture.systemField.requester.name" gets 532481, and
            // every other text field gets 16385.
            FieldRenderingState.TextState(
              model = FormItemData.Text(
                minLength = item.minLength,
                maxLength = item.maxLength,
                text = item.text,
                placeholder = item.placeholder,
                label = item.label
              ),
              onTextChanged = { value -> item to value },
              // The requester name capitalizes each word without suggestions; other text fields capitalize sentences.
              inputType = if (item.name == "dataCapture.systemField.requester.name") 532481 else 16385
            )
          }

          is ChatEvent.Email -> {
            // Email fields carry only the address, placeholder and label, with no length limits.
            FieldRenderingState.EmailState(
              model = FormItemData.Email(
                email = item.email,
                placeholder = item.placeholder,
                label = item.label
              ),
              onClick = { },
              onLongClick = { },
              onTextChanged = { value -> item to value },
              onValidationError = { }
            )
          }

        }
      },
      onCancel = onCancel,
      onSubmit = onSubmit,
      onSelect = onSelect,
      values = values,
      formTitle = title
    )
}
