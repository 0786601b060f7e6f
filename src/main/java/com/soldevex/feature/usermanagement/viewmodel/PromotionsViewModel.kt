package com.soldevex.feature.usermanagement.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldevex.data.model.DataResult
import promotions.Promotion
import com.soldevex.jp.R
import dialog.AlertDialogFactory
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.PhoneVerificationController
import user.PromotionsVerificationSource
import app.payment.intent.UserManager
import user.VerificationPromptStep
import ui.viewmodel.BaseViewModel
import dispatcher.StateUpdate
import promotions.PromotionRepository
import analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import java.util.Locale

/**
 * Holds the promo code typed in the UI and redeems it, asking for phone verification first when a
 * promotion code needs it.
 */
class PromotionsViewModel(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val userManager: UserManager,
    private val phoneVerificationController: PhoneVerificationController,
    private val promotionsRepository: PromotionRepository
) : BaseViewModel(), PhoneVerificationController.PhoneVerificationListener {

    val promoCode = MutableLiveData<String>()

    /** The user's promotions as the repository reports them (a failure is a failed Result). */
    val promotions = promotionsRepository.getPromotions()

    init {
        // Registered for the view model's whole life and removed in onCleared, so phone
        // verification callbacks reach this instance.
        phoneVerificationController.addListener(this)
    }

    sealed class PromotionEvent {
        data class PromoAdded(val promotion: Promotion) : PromotionEvent()
        object Idle : PromotionEvent()
    }

    enum class PromoCodeType {
        UNKNOWN, PROMOTION, VALIDATION
    }

    companion object {
        /**
         * A null code is UNKNOWN; a code containing "vl" in any case is VALIDATION, else
         * PROMOTION. For example, "SUMMERVL10" is VALIDATION, "SUMMER10" is PROMOTION, and "" is
         * PROMOTION.
         */
        fun parsePromoCodeType(string: String?): PromoCodeType = when {
            string == null -> PromoCodeType.UNKNOWN
            !string.lowercase(Locale.getDefault()).contains("vl") -> PromoCodeType.PROMOTION
            else -> PromoCodeType.VALIDATION
        }
    }

    /**
     * Description: Fetch incoming voucher from the UI and process get user
     */
    fun submitPromoCode() {
        analytics.track(
            resId = R.string.event_submit_promo,
            provider = AnalyticsProvider.FIREBASE
        )

        // A null or empty code emits Idle and never fetches the user or shows loading.
        promoCode.value.also { code ->
            if (code.isNullOrEmpty()) {
                events.value = StateUpdate(PromotionEvent.Idle)
            } else {
                showLoading()
                userManager.fetchUser(false) { user, throwable ->
                    when {
                        user != null -> {
                            // Only PROMOTION codes need a verified phone; VALIDATION codes go
                            // straight to redeeming.
                            if (parsePromoCodeType(code) == PromoCodeType.PROMOTION && !user.hasVerifiedPhoneNumber) {
                                hideLoading()
                                val phoneNumber = user.phoneNumber
                                // Without a stored number the UI has to ask for one; otherwise a
                                // dialog opens and verification starts on the stored number.
                                if (phoneNumber.isNullOrEmpty()) {
                                    dispatch(UiEvent.ShowPhoneVerificationRequired)
                                } else if (!user.hasVerifiedPhoneNumber) {
                                    show(phoneVerificationController.createVerificationDialog(application, phoneNumber))
                                    // The prompt step and source are set before startVerification
                                    // runs.
                                    phoneVerificationController.steps.update(
                                        VerificationPromptStep,
                                        PromotionsVerificationSource
                                    )
                                    phoneVerificationController.startVerification()
                                }
                            } else {
                                // Runs in viewModelScope, so the redeem call is cancelled when the
                                // view model is cleared.
                                viewModelScope.launch {
                                    try {
                                        val promotion = promotionsRepository.redeem(code)
                                        hideLoading()
                                        events.value = StateUpdate(PromotionEvent.PromoAdded(promotion))
                                    } catch (e: Exception) {
                                        hideLoading()
                                        showError(e, null)
                                    }
                                }
                            }
                        }
                        throwable != null -> {
                            hideLoading()
                            showError(throwable, null)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        phoneVerificationController.removeListener(this)
    }

    /**
     * Called by the controller once the phone is verified; it only confirms, and the code must be
     * submitted again.
     */
    override fun onPhoneVerified() {
        show(
            AlertDialogFactory.Builder().apply {
                title(R.string.message_phone_verified_title)
                message(R.string.message_phone_verified_message)
                positiveTextRes = R.string.dismiss
                positiveListener = null
            }
        )
    }

    sealed class UiEvent : uievent.UiEvent() {
        object Dismiss : UiEvent()
        object ShowPhoneVerificationRequired : UiEvent()
    }
}
