/*
 * Turns each effect emitted by the view model into a UI action, suspending the caller while it
 * collects. Closing only sets the shared closePlacementDelegate flag to true for the caller to
 * observe. The two layout effects start their activity with the effect's partner data, plugin id
 * and the given executeId. URL effects open either externally or through the custom tab launcher,
 * and their outcome flows back to the view model as UiEvents that keep the effect's
 * moveToNextOffer.
 */
package com.raltetia.roktsdk.ui

import android.content.ActivityNotFoundException
import android.content.Context

import info.BookingFlowFragment

import com.raltetia.core.compose.InternalUrl
import com.raltetia.roktsdk.RoktSdkContract.Effect
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity

import androidx.activity.compose.ManagedActivityResultLauncher

import offer.event.UiEvent

import androidx.compose.runtime.MutableState

internal suspend fun collectEffects(
    viewModel: RoktViewModel,
    context: Context,
    customTabLauncher: ManagedActivityResultLauncher<InternalUrl, Boolean>,
    closePlacementDelegate: MutableState<Boolean>,
    executeId: String?,
) {
    viewModel.effect.collect { effect ->
        when (effect) {
            Effect.ClosePlacement -> {
                closePlacementDelegate.value = true
            }

            is Effect.OpenBottomSheetLayout -> {
                // If the referenced activity is gone, this effect is dropped and collection
                // continues with the next one; the overlay branch does the same.
                val activity = effect.activity.get() ?: return@collect
                BottomSheetActivity.startActivity(
                    activity,
                    effect.partnerDataInfo,
                    effect.pluginId,
                    executeId,
                )
            }

            is Effect.OpenOverlayLayout -> {
                val activity = effect.activity.get() ?: return@collect
                OverlayActivity.startActivity(
                    activity,
                    effect.partnerDataInfo,
                    effect.pluginId,
                    executeId,
                )
            }

            is Effect.OpenUrlExternal -> {
                // Both callbacks carry the effect's moveToNextOffer back; on failure it overrides
                // whatever value the callback's event held.
                BookingFlowFragment.openUrlExternal(
                    context = context,
                    url = effect.url,
                    successCallback = {
                        viewModel.setEvent(UiEvent.UrlOpenedSuccessfully(effect.moveToNextOffer))
                    },
                    failedCallback = { event ->
                        viewModel.setEvent(event.copy(moveToNextOffer = effect.moveToNextOffer))
                    },
                )
            }

            is Effect.OpenUrlInternal -> {
                try {
                    customTabLauncher.launch(InternalUrl(effect.url, effect.moveToNextOffer))
                } catch (e: ActivityNotFoundException) {
                    viewModel.setEvent(
                        UiEvent.UrlError(
                            throwable = e,
                            moveToNextOffer = effect.moveToNextOffer,
                        ),
                    )
                }
            }
        }
    }
}
