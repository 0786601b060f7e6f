package viewmodels

import androidx.lifecycle.MutableLiveData
import com.soldevex.data.manager.Zendesk
import com.soldevex.jp.R
import plugins.NavigationPlugin
import ui.viewmodel.BaseViewModel
import zendesk.support.Article

/**
 * The FAQ screen: the help-centre articles from the support SDK (the booking FAQs when opened from a booking),
 * and the way on to self-service help.
 */
class FaqsViewModel(private val zendesk: Zendesk) : BaseViewModel() {

    /** Opened from a booking: the booking FAQs are listed, under their own title. */
    var openedFromBooking: Boolean = false
    var showBackToLogin: Boolean = false
    var isFromZendesk: Boolean = false

    val articles = MutableLiveData<List<Article>>()

    /** Whether the articles are being fetched (the screen's loading indicator). */
    val retrieveFaqsUseCase = MutableLiveData(false)

    /** Fetches the articles; a failure shows the error with a retry that fetches again. */
    fun fetchFAQs() {
        retrieveFaqsUseCase.value = true
        zendesk.supportSdk.helpCenterProvider.getArticles(if (openedFromBooking) BOOKING_LABEL else null) { result ->
            retrieveFaqsUseCase.value = false
            result.onSuccess { articles.value = it }
            result.onFailure { showErrorWithAction(Zendesk.FaqRequestFailure(it.message.orEmpty()), null, ::fetchFAQs) }
        }
    }

    /** Self-service help: the help screen of the same graph. */
    fun onStartSelfServiceClicked() {
        sendEffect(NavigationPlugin.Navigate(R.id.appHelpFragment))
    }

    companion object {
        /** The help-centre label of the booking FAQs. */
        const val BOOKING_LABEL = "booking"
    }
}
