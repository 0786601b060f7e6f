package app.activityresult

import com.soldevex.feature.checkout.data.model.CheckoutItem

/**
 * What a checkout screen does when the user taps a clickable banner: it receives the banner's
 * checkout item (the checkout activities pass their banner click handler).
 */
typealias BannerClickAdapter = (CheckoutItem) -> Unit
