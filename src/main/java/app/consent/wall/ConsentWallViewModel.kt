/*
 * Drives a paged consent wall. init chooses between building the pages and going straight to
 * Complete, and the UI then reads uiState, where currentPage indexes both pendingConsents and
 * consentWallItems. Button handlers go through handleConsentAction and updateSelectionAndAdvance,
 * which record a selection and move to the next page. After the last page, signed-out users get
 * their selections back through a CloseConsentWall effect, while signed-in users have them
 * submitted. One-off UI actions such as dialogs, confirmations and closing travel through the
 * effects SharedFlow, not the state.
 */
package app.consent.wall

import advertising.ConfigHolder
import advertising.logException
import analytics.AnalyticsProvider
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.account.ConsentWallModel
import app.booking3.ConsentInfo
import app.booking3.ConsentName
import app.camera3.AnalyticsTracker
import app.dialog.Function2Dispatcher
import app.dialog5.AlertDialogV2
import app.payment.intent.UserManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import networkutil.callbacks.PreferenceStore
import paymentrepo.ConsentRepository
import app.booking.SharedHelpers.mapOfPair

/**
 * The view model reads the consent repository for the intro and footer texts and reads the user
 * session to pick between the signed-in and signed-out paths.
 */
internal class ConsentWallViewModel(
    private val analytics: AnalyticsTracker,
    internal val consentRepository: ConsentRepository,
    val consentWallModel: ConsentWallModel,
    preferenceStorage: PreferenceStore,
    private val userManager: UserManager,
    environmentConfig: ConfigHolder
) : ViewModel() {

    /**
     * Creating the view model needs only the per-launch ConsentWallModel.
     */
    interface ConsentWallViewModelFactory {
        fun create(consentWallModel: ConsentWallModel): ConsentWallViewModel
    }

    /**
     * The state starts as Loading. Both branches of init replace it before the constructor
     * returns.
     */
    private val _uiState = MutableStateFlow<ConsentWallUiState>(ConsentWallUiState.Loading)
    val uiState: StateFlow<ConsentWallUiState> = _uiState

    sealed interface ConsentWallUiState {
        object Loading : ConsentWallUiState

        /**
         * The item list holds one entry per pending consent, in the same order, and
         * consentSelectionMap is keyed by ConsentInfo.
         */
        data class ConsentWall(
            val isNewUserConsents: Boolean,
            val currentPage: Int,
            val pendingConsents: List<ConsentInfo>,
            val consentWallItems: ArrayList<ConsentWallItem>,
            val consentSelectionMap: LinkedHashMap<ConsentInfo, Boolean>,
        ) : ConsentWallUiState

        object Complete : ConsentWallUiState
    }

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value, and a value emitted while nothing collects is dropped.
     */
    internal val _effects = MutableSharedFlow<ConsentWallEffect>()
    val effects: SharedFlow<ConsentWallEffect> = _effects
    sealed interface ConsentWallEffect {
        data class ShowRejectionDialog(val builder: AlertDialogV2.Builder) : ConsentWallEffect
        data object ShowDeleteAccountConfirmation : ConsentWallEffect

        data object ShowDeleteListingConfirmation : ConsentWallEffect

        /**
         * result is an Activity result code, and data is only filled on the signed-out finish
         * path.
         */
        data class CloseConsentWall(
            val result: Int,
            val data: ConsentWallModel? = null,
            val isComplete: Boolean = false
        ) : ConsentWallEffect

        data class Error(val throwable: Throwable) : ConsentWallEffect
    }

    private val consentHelper = environmentConfig
    init {
        preferenceStorage.isNotificationsEnabled = true
        // The wall is shown only for new-user consents or when the preference store reports
        // isDirty; in every other case the state becomes Complete at once.
        val notCompleted = consentWallModel.isNewUserConsents || preferenceStorage.isDirty()
        if (notCompleted) {
            loadConsents(consentWallModel)
        } else {
            _uiState.update { ConsentWallUiState.Complete }
        }
    }

    private fun loadConsents(consentWallModel: ConsentWallModel) {
        // A consent counts as selected only if the incoming map holds true for it, so missing or
        // false entries become false. For example, pending [A, B] with incoming {A: true} gives
        // {A: true, B: false}, in pendingConsents order.
        val consentSelectionMap = consentWallModel.pendingConsents.associateWithTo(linkedMapOf()) {
            consentWallModel.consentSelectionMap[it] == true
        }
        // Intro and footer are looked up inside the lambda, so the repository is read again for
        // each consent.
        val consentAdapterItems = consentWallModel.pendingConsents.map { theConsent ->
            val intro: ConsentInfo? = findConsentByType(ConsentName.INTRO)
            val footer: ConsentInfo? = findConsentByType(ConsentName.FOOTER)

            // The page HTML is the intro body, then the consent body, then the footer text after
            // fixJpRelativeLinks. A missing intro or footer is simply left out.
            val htmlText = buildString {
                intro?.body?.let { append(it) }
                append(theConsent.body)
                footer?.fixJpRelativeLinks(consentHelper)?.let { append(it) }
            }

            // Each pair holds a string resource id and an optional argument. Only consents other
            // than STANDARD and SPACE_OWNER pass their own title as that argument.
            val buttonText = when (theConsent.name) {
                ConsentName.STANDARD -> consentWallModel.isNewUserConsents.let { isNew ->
                    val resId =
                        if (isNew) R.string.consent_wall_btn_signup_confirmation else R.string.consent_wall_btn_default_confirmation
                    Pair(resId, null)
                }

                ConsentName.SPACE_OWNER -> Pair(R.string.consent_wall_btn_space_owner_confirmation, null)
                else -> Pair(R.string.consent_wall_agreement_dialog_title, theConsent.name.title)
            }

            ConsentWallItem(theConsent.name.title, htmlText, buttonText)
        }
        // The page comes from the incoming model rather than being reset to 0.
        _uiState.update {
            ConsentWallUiState.ConsentWall(
                isNewUserConsents = consentWallModel.isNewUserConsents,
                currentPage = consentWallModel.currentPage,
                pendingConsents = consentWallModel.pendingConsents,
                consentWallItems = consentAdapterItems as ArrayList<ConsentWallItem>,
                consentSelectionMap = consentSelectionMap
            )
        }
    }

    /**
     * Returns null when no wall is shown or when currentPage falls outside pendingConsents.
     */
    fun currentConsent(): ConsentInfo? {
        val wallState = currentWallState() ?: return null
        return wallState.pendingConsents.getOrNull(wallState.currentPage)
    }

    /**
     * Only INTRO and FOOTER resolve, each to the first entry of its list. The result is null when
     * the repository has no consents or the list is empty.
     */
    fun findConsentByType(consentType: ConsentName): ConsentInfo? {
        return when (consentType) {
            ConsentName.INTRO -> consentRepository.consents?.intro?.firstOrNull()
            ConsentName.FOOTER -> consentRepository.consents?.footer?.firstOrNull()
            else -> null
        }
    }

    fun currentWallState(): ConsentWallUiState.ConsentWall? =
        _uiState.value as? ConsentWallUiState.ConsentWall

    /**
     * Acts only on STANDARD and SPACE_OWNER, so other consents stay on screen, whereas
     * handleConsentAction would record them as not selected.
     */
    suspend fun proceedIfStandard() {
        val consent = currentConsent()
        val consentName = consent?.name
        if (_uiState.value is ConsentWallUiState.ConsentWall) {
            if (consentName == ConsentName.STANDARD || consentName == ConsentName.SPACE_OWNER) {
                handleConsentAction()
            }
        }
    }

    suspend fun handleConsentAction() {
        val consent = currentConsent() ?: return

        when (consent.name) {
            ConsentName.SPACE_OWNER -> {
                // The analytics event is logged before the effect, because emit may suspend until
                // the screen collects it.
                analytics.logTimedEvent(R.string.analytics_engage_destructive_delete_permanent_modal_view, mapOfPair("type", "space-owner"), AnalyticsProvider.FIREBASE)
                _effects.emit(ConsentWallEffect.ShowDeleteListingConfirmation)
            }

            ConsentName.STANDARD -> {
                // Signed-in users get the account deletion confirmation, and signed-out users get
                // a dialog built here.
                val isUserLoggedIn = userManager.session.isAuthenticated()

                if (isUserLoggedIn) {
                    analytics.logTimedEvent(R.string.analytics_engage_destructive_delete_permanent_modal_view, mapOfPair("type", "profile"), AnalyticsProvider.FIREBASE)
                    _effects.emit(ConsentWallEffect.ShowDeleteAccountConfirmation)
                } else {
                    analytics.fetchConfig(R.string.analytics_engage_single_item_modal_delete_account_unauthenticated_, AnalyticsProvider.FIREBASE)
                    // The builder travels inside the effect, and the screen builds the actual
                    // dialog from it.
                    val builder = AlertDialogV2.Builder().apply {
                        messageRes = R.string.update_consent_cannot_opt_out
                        footnoteRes = R.string.update_consent_please_visit_to_delete
                        negativeButtonRes = R.string.btn_visit_site_to_delete
                        // The negative button only closes the dialog; the positive one accepts the consent.
                        negativeHandler = { dialog, _ ->
                            dialog.dismiss()
                        }
                        positiveButtonRes = R.string.update_consent_confirmation
                        positiveHandler = Function2Dispatcher(12, this@ConsentWallViewModel)
                    }
                    _effects.emit(ConsentWallEffect.ShowRejectionDialog(builder))
                }
            }

            else -> updateSelectionAndAdvance(consent, false)
        }
    }

    /**
     * Records the choice for the current page, then either moves one page on or finishes. For
     * example, with 3 pending consents on page 1, 1 >= 2 is false, so the page becomes 2; on page
     * 2 the wall finishes.
     */
    suspend fun updateSelectionAndAdvance(consent: ConsentInfo, isSelected: Boolean) {
        // In any state other than ConsentWall the update leaves the state unchanged, and the null
        // check below then ends the call.
        _uiState.update { state ->
            (state as? ConsentWallUiState.ConsentWall)?.let { wallState ->
                val updatedMap = wallState.consentSelectionMap.toMutableMap().apply {
                    // toMutableMap copies into a LinkedHashMap, so the cast holds and the
                    // pendingConsents order is kept, while the old state's map stays untouched.
                    this[consent] = isSelected
                } as LinkedHashMap<ConsentInfo, Boolean>
                wallState.copy(consentSelectionMap = updatedMap)
            } ?: state
        }
        val wallState = currentWallState() ?: return
        // With >=, an index past the end also counts as the last page, and an empty list gives 0
        // >= -1, so it finishes at once.
        val isLastPage = wallState.currentPage >= wallState.pendingConsents.size - 1

        when {
            !isLastPage -> {
                _uiState.update {
                    (it as ConsentWallUiState.ConsentWall).copy(currentPage = wallState.currentPage + 1)
                }
            }

            !userManager.session.isAuthenticated() -> {
                // Signed-out users hand the selections back to the caller instead of submitting them
                val returnData = run {
                    // return@run leaves the outer run with RESULT_OK and the rebuilt model. Only
                    // when no wall state exists does it log and fall through to RESULT_CANCELED
                    // with null.
                    currentWallState()?.run {
                        ConsentWallModel(
                            pendingConsents = pendingConsents,
                            consentSelectionMap = consentSelectionMap,
                            currentPage = currentPage,
                            isNewUserConsents = isNewUserConsents
                        )
                    }?.also {
                        return@run Activity.RESULT_OK to it
                    } ?: run {
                        logException(Exception("ConsentWallViewModel: getData returned null"))
                    }

                    Activity.RESULT_CANCELED to null
                }

                _effects.emit(
                    ConsentWallEffect.CloseConsentWall(
                        result = returnData.first,
                        data = returnData.second
                    )
                )
            }

            else -> {
                // The submission runs in viewModelScope, so it continues after this function
                // returns and is cancelled when the view model is cleared.
                viewModelScope.launch {
                    SubmitConsentResultsCoroutine(this@ConsentWallViewModel).run()
                }
            }
        }
    }

    /** The signed-out "cannot opt out" dialog's confirmation: the consent is accepted and the wall moves on. */
    suspend fun acceptConsent() {
        // Does nothing when there is no current consent.
        currentConsent()?.let { updateSelectionAndAdvance(it, true) }
    }

    /**
     * The wall's reject button: the same as handleConsentAction (a confirmation for STANDARD and
     * SPACE_OWNER, otherwise the consent is recorded as not selected and the wall moves on).
     */
    suspend fun goBack() = handleConsentAction()

    /**
     * The close button: the wall closes as cancelled and not complete.
     */
    fun onCloseClicked() {
        // A coroutine is launched because this function is not suspend and the emit has to
        // suspend.
        viewModelScope.launch {
            _effects.emit(ConsentWallEffect.CloseConsentWall(Activity.RESULT_CANCELED, isComplete = false))
        }
    }

    /**
     * Back from the listing-deletion page: the space-owner consent is recorded as not selected and
     * the wall moves on.
     */
    suspend fun onConsentSelectionResult() {
        currentConsent()?.let { consent ->
            updateSelectionAndAdvance(consent = consent, isSelected = false)
        }
    }

    /** Back from the consent management page: the wall carries on as after a dismissal. */
    fun onConsentManagementResult() {
        // Launched in viewModelScope, so callers need no coroutine of their own.
        viewModelScope.launch { ConsentWallRefreshAction(this@ConsentWallViewModel).run() }
    }

    /** Back pressed on the full-screen wall: treated like the dialog's dismissal while a wall shows. */
    suspend fun onBackPressed(state: ConsentWallUiState) {
        // Loading and Complete are ignored.
        if (state is ConsentWallUiState.ConsentWall) proceedIfStandard()
    }
}
