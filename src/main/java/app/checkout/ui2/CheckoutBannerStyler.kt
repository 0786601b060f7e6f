/*
 * Turns a banner UI state into view settings: the type picks a matching background and icon pair,
 * the icon is shown or hidden, and the label gets its link handling and text.
 */
package app.checkout.ui2

import checkout2.CheckoutBannerUiState
import androidx.core.content.ContextCompat
import com.soldevex.core.databinding.WidgetCheckoutBannerAlertBinding
import android.text.method.LinkMovementMethod
import android.view.View

/**
 * Applies the banner's background, type icon and message; links in the message are only
 * clickable when the banner itself is not.
 */
object CheckoutBannerStyler {
    fun bindBanner(binding: WidgetCheckoutBannerAlertBinding, bannerUiState: CheckoutBannerUiState) {
        val ctx = binding.rootLayout.context
        val bgRes: Int
        val iconRes: Int
        // The when covers all three banner types, so each branch assigns both resources and no
        // default is needed.
        when (bannerUiState.type) {
            CheckoutBannerUiState.BannerType.INFO -> {
                bgRes = 2131230932
                iconRes = 2131231279
            }

            CheckoutBannerUiState.BannerType.SUCCESS -> {
                bgRes = 2131230933
                iconRes = 2131231421
            }

            CheckoutBannerUiState.BannerType.ERROR -> {
                bgRes = 2131230934
                iconRes = 2131231216
            }
        }
        binding.rootLayout.background = ContextCompat.getDrawable(ctx, bgRes)
        binding.imgTypeIcon.setImageResource(iconRes)
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        binding.imgTypeIcon.visibility = if (bannerUiState.showTypeIcon) View.VISIBLE else View.GONE

        // Assigning null also clears link handling left on a reused view by an earlier,
        // non-clickable banner.
        binding.labelView.movementMethod = if (!bannerUiState.isClickable) {
            LinkMovementMethod.getInstance()
        } else {
            null
        }
        binding.labelView.setText(bannerUiState.message)
    }
}
