package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a placement is shown, as the experiences answer names it; the layout repository maps each
 * constant to its placement layout code.
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutCode")
enum class LayoutCode { LightBoxLayout, EmbeddedLayout, OverlayLayout, BottomSheetLayout }
