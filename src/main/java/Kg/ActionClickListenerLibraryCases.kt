// Cases of the R8-merged ActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import articles.ArticleEvent
import app.booking.detail.BookingDetailsBinder
import com.exponea.sdk.models.InAppMessagePayloadButton
import com.exponea.sdk.view.InAppMessageSlideIn
      2 -> {
        run {
          InAppMessageSlideIn.c(target as InAppMessageSlideIn, payload as InAppMessagePayloadButton, v)
        }
      }

      else -> {
        // Covers every type other than 0, 1 and 2.
        run {
          val binder = target as BookingDetailsBinder
          val articleEvent = payload as ArticleEvent
          binder.invoke(articleEvent)
        }
      }
