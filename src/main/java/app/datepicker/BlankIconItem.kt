package app.datepicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * 목록 뒤쪽 여백을 채우는 빈 항목으로, 접근성 정보에서 제외됨.
 */
class BlankIconItem(
    private val width: Float
) {
    /**
     * Same as BlankItem: the index is ignored and width sets the row height.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        PickerLabel(modifier = Modifier.clearAndSetSemantics { }, text = "", size = width)
    }
}
