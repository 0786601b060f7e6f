/*
 * Builds a vertical wheel picker with a LazyColumn that holds repeatCount blank rows, then the
 * items, then repeatCount more blank rows, so every item can scroll into the middle slot. A
 * snapshot flow watches the visible rows, finds the one nearest the viewport center, maps it back
 * to an item index and reports it through onIndexChanged with haptic feedback. An effect keyed on
 * selectedIndex scrolls to an outside selection. The shared prevIndex and isFirst state keep that
 * programmatic scroll from being reported back as a callback.
 */
package app.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import app.searchparking.theme.Radius
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.Spacing
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/**
 * 피커의 한 줄 항목을 한 줄 텍스트로 표시하는 라벨
 */
@Composable
fun PickerLabel(modifier: Modifier = Modifier, text: String, size: Float) {
    // The fixed height makes blank rows and text rows measure the same, which the center-finding
    // math in ScrollingPicker depends on.
    Box(modifier = modifier.fillMaxWidth().height(size.dp)) {
        // The caller's modifier is applied to the text as well as to the box, so the cleared
        // semantics of blank rows reach both.
        Text(
            text = text,
            modifier = modifier.fillMaxWidth().align(Alignment.Center),
            color = ThemeColors.primaryBrandColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = Typography.HeadlineStyles.headlineSmallEmphasisStyle
        )
    }
}

/**
 * 세로로 스크롤하여 가운데 항목을 선택하는 피커
 * @param modifier 피커 전체에 적용할 Modifier
 * @param items 표시할 문자열 리스트
 * @param selectedIndex 표시할 선택 항목의 인덱스
 * @param visibleCount 실제로 화면에 표시할 항목의 갯수
 * @param onIndexChanged 스크롤시 변경된 항목의 인덱스를 전달하는 콜백
 */
@Composable
fun ScrollingPicker(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedIndex: Int,
    visibleCount: Int = 5,
    onIndexChanged: (Int) -> Unit
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Every row shares this height, in dp; the center and offset math below assumes all rows are equal.
    val itemHeightPX = 34f
    // This is the viewport height, used as dp; with the default visibleCount of 5 it is 34 * 5 =
    // 170.
    val maxHeightPX = itemHeightPX * visibleCount
    // 선택 영역 위아래에 채울 빈 항목 수
    val repeatCount = visibleCount.floorDiv(2)

    // The scroll effect, the center-tracking flow and the snapping fling all share this one list
    // state.
    val listState = rememberLazyListState()
    // Holds the last index that was reported or scrolled to; it starts at 0, so an initial
    // selectedIndex of 0 causes no scroll.
    var prevIndex by remember { mutableIntStateOf(0) }
    // false이면 코드로 스크롤한 직후의 인덱스 변경을 콜백 없이 넘김
    var isFirst by remember { mutableStateOf(true) }

    // The top overlay fades from white to transparent and the bottom one is reversed, so rows fade
    // toward both edges.
    val startColors = listOf(Color.White, Color.Transparent)
    val endColors = startColors.reversed()
    val startGradient = Brush.verticalGradient(startColors)
    val endGradient = Brush.verticalGradient(endColors)

    // Runs on first composition and whenever selectedIndex changes; out-of-range indices are
    // ignored.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex in items.indices && selectedIndex != prevIndex) {
            // Placing lazy index selectedIndex at the top puts that item in the middle slot,
            // because the blank rows come first. With visibleCount 5, the center row is lazy
            // selectedIndex + 2, which maps back to item selectedIndex.
            listState.scrollToItem(selectedIndex)
            isFirst = false
        }
    }

    // snapshotFlow emits again whenever the set of visible rows changes during scrolling or
    // snapping.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect { info ->
            if (info.isNotEmpty()) {
                // This is the viewport midpoint in pixels; for example, start 0 and end 340 give
                // 170.
                val centerView = (listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset) / 2 + listState.layoutInfo.viewportStartOffset

                // Picks the row whose own midpoint is closest; a 68px row at offset 136 has its
                // midpoint at 170 and wins.
                val targetInfo = info.minByOrNull { abs(it.size / 2 + it.offset - centerView) }
                if (targetInfo != null) {
                    // Subtracting the leading blank rows turns a lazy index into an item index;
                    // with repeatCount 2, lazy index 2 becomes item 0.
                    var target = targetInfo.index - repeatCount
                    // A blank row in the center is clamped to the first or last item; for example,
                    // lazy index 1 gives -1, which becomes 0.
                    target = if (target < 0) {
                        0
                    } else if (target >= items.size) {
                        items.size - 1
                    } else {
                        target
                    }
                    // Only a changed index acts, so repeated emissions while the same row stays
                    // centered do nothing.
                    if (target != prevIndex) {
                        prevIndex = target
                        // After a scroll driven by selectedIndex, the first change is recorded
                        // without haptics or callback and isFirst is set back, so later user
                        // scrolls are reported again.
                        if (isFirst) {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            onIndexChanged(prevIndex)
                        } else {
                            isFirst = true
                        }
                    }
                }
            }
        }
    }

    // Children draw in order: the highlight behind the rows, then the list, then the two fades on
    // top.
    Box(modifier = modifier.padding(Spacing.pickerPadding)) {

        // The highlight is one row tall and centered over the middle slot.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightPX.dp)
                .align(Alignment.Center)
                .background(SemanticColors.onPrimaryColor, RoundedCornerShape(Radius.pickerCorner))
        )

        LazyColumn(
            modifier = Modifier.height(maxHeightPX.dp),
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        ) {
            // Lazy indices 0 until repeatCount are blank rows, the items follow, and the trailing
            // blank rows come last.
            items(repeatCount) { BlankItem(itemHeightPX).invoke(this, 0) }
            items(items.size) { ListItem(items, itemHeightPX).invoke(this, it) }
            items(repeatCount) { BlankIconItem(itemHeightPX).invoke(this, 0) }
        }

        // Each fade covers the repeatCount rows above or below the middle slot.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((itemHeightPX * repeatCount).dp)
                .align(Alignment.TopCenter)
                .background(startGradient)
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((itemHeightPX * repeatCount).dp)
                .align(Alignment.BottomCenter)
                .background(endGradient)
        )
    }
}
