/*
 * Holds a screen's state: one text edit state plus many Compose MutableState flags and values that
 * recomposition can observe. All of it is built in the constructor; after that it changes only
 * through field writes and the two setters at the end. Three callback dispatchers receive this
 * holder as their target, so they can read and change the same state. The map controller is built
 * from the optional location source given to the constructor.
 */
package app.callbacks

import androidx.compose.ui.graphics.Color
import graphics.DrawPaint
import graphics.PaintFactory
import layout.ModifierNode
import platform.Handle
import androidx.compose.runtime.MutableState
import state.Settings
import state.SnapshotState
import androidx.compose.ui.text.AnnotatedString
import text.TextConstants
import androidx.compose.ui.text.TextRange
import textinput.EditBuffer
import textinput.EditState
import textinput.InputSession
import androidx.compose.ui.text.input.TextFieldValue
import units.FloatUtils

class ScreenStateHolder(
    @JvmField var config: PageLoader,
    @JvmField val settings: Settings,
    @JvmField val locationSource: Handle?,
) {
    @JvmField
    var mapState: InputSession? = null

    @JvmField
    var location: ModifierNode? = null

    @JvmField
    var routeInfo: AnnotatedString? = null

    @JvmField
    val cameraState: EditState

    @JvmField
    val enabled: MutableState<Boolean>

    @JvmField
    val offset: MutableState<FloatUtils>

    @JvmField
    val currentSheet: MutableState<BoundsClamper?>

    @JvmField
    val sheetValue: MutableState<ActionState>

    @JvmField
    val expanded: MutableState<Boolean>

    @JvmField
    val visible: MutableState<Boolean>

    @JvmField
    val dragging: MutableState<Boolean>

    @JvmField
    val pressed: MutableState<Boolean>

    @JvmField
    var initialized: Boolean

    @JvmField
    val showMap: MutableState<Boolean>

    @JvmField
    val mapController: MapController

    @JvmField
    val hovered: MutableState<Boolean>

    @JvmField
    val focused: MutableState<Boolean>

    @JvmField
    var onCameraMove: (TextFieldValue) -> Unit

    @JvmField
    val mapGestures: ActionHandler

    @JvmField
    val clickHandler: LambdaDispatcher4

    @JvmField
    val actions: CallbackDispatcher

    @JvmField
    val density: DrawPaint

    @JvmField
    var lastOffset: Long

    @JvmField
    val contentPadding: MutableState<TextRange>

    @JvmField
    val sizeBounds: MutableState<TextRange>

    /**
     * The edit state starts with empty text and the default range; the edit buffer is built from
     * that same text and selection, so buffer and value agree from the start.
     */
    init {
        val kVar = EditState()
        val updatedCursor = TextConstants.EMPTY
        val composition = TextRange.DEFAULT
        val textFieldValue = TextFieldValue(updatedCursor, composition, null)
        kVar.value = textFieldValue
        kVar.buffer = EditBuffer(
            updatedCursor,
            textFieldValue.selection
        )
        cameraState = kVar
        enabled = SnapshotState.of(false)
        offset = SnapshotState.of(FloatUtils(0))
        currentSheet = SnapshotState.of(null)
        sheetValue = SnapshotState.of(ActionState.None)
        expanded = SnapshotState.of(false)
        visible = SnapshotState.of(false)
        dragging = SnapshotState.of(false)
        pressed = SnapshotState.of(false)
        // initialized is a plain Boolean set to true here, so changing it later does not trigger
        // recomposition.
        initialized = true
        // showMap is the only flag that starts true; every other Boolean state starts false.
        showMap = SnapshotState.of(true)
        mapController = MapController(locationSource)
        hovered = SnapshotState.of(false)
        focused = SnapshotState.of(false)
        onCameraMove = ValueMapper(0)
        mapGestures = ActionHandler(0, this)
        clickHandler = LambdaDispatcher4(0, this)
        // Kind 0 is passed, so this dispatcher always takes its fallback branch.
        actions = CallbackDispatcher(0, this)
        density = PaintFactory.create()
        lastOffset = Color.DEFAULT
        // Both range states start from the same default range as the empty text field.
        contentPadding = SnapshotState.of(TextRange(composition))
        sizeBounds = SnapshotState.of(TextRange(composition))
    }

    fun getSheetValue(): ActionState = sheetValue.value
    fun isEnabled(): Boolean = enabled.value
    /**
     * A stored node that is no longer attached is treated as absent, so callers get null rather
     * than a detached node.
     */
    fun getLocation(): ModifierNode? {
        val node = location
        return node?.takeIf { it.isAttached }
    }

    fun getCurrentSheet(): BoundsClamper? = currentSheet.value
    /**
     * The packed Long is stored as a TextRange value, and writing it to the state lets observers
     * recompose.
     */
    fun setSizeBounds(l: Long) {
        sizeBounds.value = TextRange(l)
    }

    fun setContentPadding(l: Long) {
        contentPadding.value = TextRange(l)
    }
}
