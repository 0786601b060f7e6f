/*
 * Sealed marker for child entries held by the layout models.
 */
package ui.model

sealed interface ChildModel
