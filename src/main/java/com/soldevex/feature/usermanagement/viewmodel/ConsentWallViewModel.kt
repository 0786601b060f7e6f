/*
 * Walks the user through a list of consents one step at a time. currentStep indexes the consents
 * list, and each answer goes into selectedConsents. After the last step, a logged-in user's
 * selections are submitted to the repository; otherwise they go back to the screen in an effect.
 * Declining a standard or space-owner consent does not record it; it opens a confirmation or
 * warning flow instead.
 */
package com.soldevex.feature.usermanagement.viewmodel

import analytics.AnalyticsProvider
import android.content.SharedPreferences
import androidx.lifecycle.j1_2
import androidx.lifecycle.MutableLiveData
import com.soldevex.jp.R
import ff.UiEvent
import gg.AlertDialogFactory
import app.payment.intent.UserManager
import rl.ConsentWallViewState
import app.ui4.BaseViewModel
import tl.ConsentKind
import tl.ConsentType
import paymentrepo.ConsentRepository
import zg.AnalyticsTracker

class ConsentWallViewModel(
  val analytics: AnalyticsTracker,
  val consentRepository: ConsentRepository,
  val userManager: UserManager,
  val preferences: SharedPreferences?
) : BaseViewModel() {
  var isFinished = false

  /**
   * Takes a snapshot for rendering: missing consents become an empty list, and a missing step
   * becomes 0.
   */
  fun getViewState() = ConsentWallViewState(
    consents.getValue() ?: listOf(),
    selectedConsents,
    currentStep.getValue() ?: 0,
    isFinished,
  )

  val stepIndex = MutableLiveData<Int>(0)

  val currentStep = MutableLiveData<Int>().apply { setValue(0) }

  fun getCurrentConsent(): ConsentType? {
    // currentStep starts at 0, so the !! holds unless it is set to null later. getOrNull returns
    // null when consents have not loaded or the step is past the end.
    return consents.getValue()?.getOrNull(currentStep.getValue()!!)
  }

  val consents = MutableLiveData<List<ConsentType>>()
  /**
   * Keeps answers in the order they were given. Answering the same consent again overwrites its
   * value and keeps its first position.
   */
  var selectedConsents = LinkedHashMap<ConsentType, Boolean>()

  fun findConsent(consentType: ConsentKind): ConsentType? {
    return when (consentType) {
      // Only INTRO and FOOTER resolve, each to the first entry of its config list; any other kind
      // gives null.
      ConsentKind.INTRO -> consentRepository.consentConfig?.intro?.firstOrNull()
      ConsentKind.FOOTER -> consentRepository.consentConfig?.footer?.firstOrNull()
      else -> null
    }
  }

  /**
   * Handles a decline of the current consent. Only kinds other than STANDARD and SPACE_OWNER are
   * recorded as false and move the flow on.
   */
  fun handleCurrentConsent() {
    val consent = getCurrentConsent() ?: return
    when (consent.name) {
      ConsentKind.STANDARD -> {
        if (userManager.isLoggedIn()) {
          val parameters = j1_2.i("type", "profile")
          analytics.logEventWithParameters(R.string.event_nav_consent_delete, parameters, AnalyticsProvider.FIREBASE)
          dispatchEffect(ConsentWallEffect.ShowDeleteProfileConfirmation)
        } else {
          analytics.logEvent(R.string.event_consent_standard_declined_no_auth, AnalyticsProvider.FIREBASE)
          val builder = AlertDialogFactory.Builder()
          builder.title(R.string.required_consent_warning_title)
          builder.message(R.string.required_consent_warning_body)
          builder.positiveButtonText = R.string.required_consent_warning_positive
          // Confirming the warning declines the required consent via an effect; dismissing leaves
          // the step unchanged.
          builder.positiveButtonListener = { dispatchEffect(ConsentWallEffect.ConsentDeclined) }
          builder.negativeButton(R.string.dismiss, null)
          showDialog(builder)
        }
      }


      ConsentKind.SPACE_OWNER -> {
        val parameters = j1_2.i("type", "space-owner")
        analytics.logEventWithParameters(R.string.event_nav_consent_delete, parameters, AnalyticsProvider.FIREBASE)
        dispatchEffect(ConsentWallEffect.ShowDeleteSpaceOwnerConfirmation)
      }

      else -> recordConsent(consent, false)
    }
  }

  fun recordConsent(consent: ConsentType, accept: Boolean) {
    selectedConsents[consent] = accept
    val step = currentStep.getValue()!!
    // Throws if consents has never been set.
    val consentsSize = consents.getValue()!!.size

    // With 3 consents, steps 0 and 1 advance to the next step, and step 2 finishes the flow.
    if(step < consentsSize - 1){
      currentStep.setValue(currentStep.getValue()!! + 1)
    } else {
      val isLoggedIn = userManager.isLoggedIn()
      if(isLoggedIn){
        // On error the flow stays on the last step and handleError runs; on success ConsentsSaved
        // is emitted.
        consentRepository.submitConsentSelections(selectedConsents) { error ->
          if (error != null) handleError(error, null) else dispatchEffect(ConsentWallEffect.ConsentsSaved)
        }
      } else {
        dispatchEffect(ConsentWallEffect.CompletedConsentSelection(selectedConsents))
      }
    }
  }

  sealed class ConsentWallEffect : UiEvent() {
    object Dismissed : ConsentWallEffect()
    object ConsentsSaved : ConsentWallEffect()

    object ShowDeleteProfileConfirmation : ConsentWallEffect()
    object ShowDeleteSpaceOwnerConfirmation : ConsentWallEffect()

    object ConsentDeclined : ConsentWallEffect()

    data class CompletedConsentSelection(
      val selectedConsents: LinkedHashMap<ConsentType, Boolean>
    ): ConsentWallEffect()

  }
}
