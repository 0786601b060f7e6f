/*
 * Holds serializable styling-block lists for the bottom sheet itself and for its wrapper.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetElements (

    val own: List<BasicStateStylingBlock<BottomSheetStyles>>,

    val wrapper: List<BasicStateStylingBlock<BottomSheetWrapperStyles>>

) {

    companion object {

    }
}
