/*
 * A no-argument callback that finishes the given card scanner activity.
 */
package com.soldevex.feature.usermanagement.ui

internal class CardScannerFinishFunction(private val activity: CardScannerActivity) : Function0<Unit> {
    override fun invoke() = activity.finish()
}
