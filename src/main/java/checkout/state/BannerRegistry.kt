/*
 * Keeps checkout items keyed by name, one per name; each mutator returns this same registry so
 * calls can chain, and banners copies the items out in insertion order.
 */
package checkout.state

import com.soldevex.feature.checkout.data.model.CheckoutItem

class BannerRegistry {

    private val bannersMap: MutableMap<String, CheckoutItem> by lazy { mutableMapOf() }

    val banners: List<CheckoutItem>
        get() = bannersMap.values.toList()

    fun removeBanner(name: String): BannerRegistry {
        bannersMap.remove(name)
        return this
    }

    fun update(vararg pairs: Pair<String, CheckoutItem>): BannerRegistry {
        // A name already present keeps its place in that order but takes the new item.
        bannersMap.putAll(pairs)
        return this
    }

    /** As [update], where a null item takes the named banner away (its condition no longer holds). */
    @JvmName("updateOrRemove")
    fun update(vararg pairs: Pair<String, CheckoutItem?>): BannerRegistry {
        for ((name, item) in pairs) {
            if (item == null) bannersMap.remove(name) else bannersMap[name] = item
        }
        return this
    }

}
