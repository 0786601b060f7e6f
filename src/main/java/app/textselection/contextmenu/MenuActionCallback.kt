/*
 * Contract for an action-mode host: gives character bounds and handles menu create, prepare and
 * destroy.
 */
package app.textselection.contextmenu

import android.view.Menu
import geometry.CharacterBounds

interface MenuActionCallback {
    fun getActionModeState(): CharacterBounds
    fun onCreateActionMode(menu: Menu): Boolean
    fun onDestroyActionMode()
    fun onPrepareActionMode(menu: Menu): Boolean
}
