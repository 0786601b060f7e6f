package dn

import kotlinx.coroutines.flow.StateFlow

/** Whether a dialog is shown: it is composed while the flow holds true. */
typealias DimensionStyle = StateFlow<Boolean>
