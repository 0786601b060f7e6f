/*
 * Shows the marketing offer screen by building per-offer providers from composition locals and
 * registering their view model provider through SetContent. Inside that content it gets a
 * MarketingOfferViewModel scoped to the current ViewModelStoreOwner under a key built from the
 * plugin id and an index. The view model initializer turns the owner's creation extras into a
 * SavedStateHandle and passes it to the factory returned by currentViewModelFactory. Both entry
 * points then wrap the caller's completion and event callbacks in remembered function objects.
 * They pass these, with the view model and config, to MarketingOfferScreen.
 */
package app.offer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di3.PluginHolder
import app.di3.SetContent
import app.di3.ViewModelFactoryImpl
import app.di3.currentViewModelFactory
import app.partner.config.PartnerAppConfigMode
import com.raltetia.core.compose.e_2
import common.Dimens
import core.LocalCoreProvider
import feature.FeatureBase
import marketing.offer.MarketingOfferScreen
import marketing.offer.MarketingOfferViewModel
import navigation.BackStackEntry
import androidx.navigation.NavController
import offer.event.UiEvent

/**
 * Offers two entry points: Content reads the offer id from a back-stack entry and offsets it by a
 * slot index, while showOffer takes the id directly.
 */
class OfferScreen : FeatureBase() {

    @Composable
    override fun Content(
        navController: NavController,
        features: Map<Class<out e_2>, e_2>,
        config: PartnerAppConfigMode?,
        backStackEntry: BackStackEntry,
        slotIndex: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEventSent: (UiEvent) -> Unit
    ) {
        // The !! throws NullPointerException when the entry has no arguments.
        val offerId: Int = backStackEntry.arguments?.getInt("offerId")!!
        val coreProvider = LocalCoreProvider.current

        val commonProvider = PluginHolder.commonProviderLocal.current
        val pluginId = PluginHolder.pluginIdLocal.current

        // Example: offerId 5 in slot 2 gives 7, and so does offerId 6 in slot 1, so both get the
        // same providers and view model key.
        val providerIndex = offerId + slotIndex

        val localProviders = Dimens(10).create(coreProvider, commonProvider, providerIndex, pluginId)

        // The factory map passed here registers a provider for MarketingOfferViewModel only, keyed
        // by its Java class.
        SetContent(
            ViewModelFactoryImpl(mapOf(MarketingOfferViewModel::class.java to localProviders.viewModelProvider))
        ) {
            // Nothing is drawn when no ViewModelStoreOwner is in scope.
            if (LocalViewModelStoreOwner.current != null) {
                // Since viewModel takes a String key, this concatenates; for example, plugin id
                // "p" with index 7 gives "p7".
                val vmKey = pluginId + providerIndex
                val factory = currentViewModelFactory()
                val viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // DispatchLambda is typed Any? to Any?, so the cast is unchecked. Kind 0 selects
                // its view-model branch.
                @Suppress("UNCHECKED_CAST")
                val factoryLambda = viewModelFactory {
                    addInitializer(
                        MarketingOfferViewModel::class,
                        DispatchLambda(0, factory) as (CreationExtras) -> MarketingOfferViewModel,
                    )
                }
                // createSavedStateHandle in the initializer needs the owner entries that the
                // default extras carry, so with CreationExtras.Empty it throws
                // IllegalArgumentException.
                val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                // Returns the instance already stored under vmKey in this owner, and runs the
                // initializer only when none exists yet.
                val offerViewModel = viewModel(
                    modelClass = MarketingOfferViewModel::class,
                    viewModelStoreOwner = viewModelStoreOwner,
                    key = vmKey,
                    factory = factoryLambda,
                    extras = extras,
                )
                // Keying remember on the callback keeps one wrapper per callback instance, so
                // MarketingOfferScreen receives a stable argument until onFeatureDone changes.
                val featureDone = remember(onFeatureDone) { BooleanCallbackAdapter(onFeatureDone) }
                val eventSent = remember(onEventSent) { EventCallbackAdapter(onEventSent) }
                MarketingOfferScreen(offerViewModel, config, featureDone, eventSent)
            }
        }
    }

    /**
     * Works like Content but uses offerId alone as the index. Offer 7 here therefore shares a key
     * with Content's offer 5 in slot 2 under the same plugin.
     */
    @Composable
    fun showOffer(
        offerId: Int,
        config: PartnerAppConfigMode?,
        onFeatureDone: (isSuccess: Boolean) -> Unit,
        onEventSent: (event: UiEvent) -> Unit
    ) {
        val coreProvider = LocalCoreProvider.current

        val commonProvider = PluginHolder.commonProviderLocal.current
        val pluginId = PluginHolder.pluginIdLocal.current

        val localProviders = Dimens(
            10,
        ).create(coreProvider, commonProvider, offerId, pluginId)

        SetContent(
            ViewModelFactoryImpl(mapOf(MarketingOfferViewModel::class.java to localProviders.viewModelProvider))
        ) {
            if (LocalViewModelStoreOwner.current != null) {
                val vmKey = pluginId + offerId
                val factory = currentViewModelFactory()
                val viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // ViewModelFactoryLambda is already typed for CreationExtras, so no unchecked cast
                // is needed here.
                val factoryLambda = viewModelFactory {
                    addInitializer(
                        MarketingOfferViewModel::class,
                        ViewModelFactoryLambda(factory),
                    )
                }
                val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                val offerViewModel = viewModel(
                    modelClass = MarketingOfferViewModel::class,
                    viewModelStoreOwner = viewModelStoreOwner,
                    key = vmKey,
                    factory = factoryLambda,
                    extras = extras,
                )
                // These wrappers forward to the same callbacks, like the adapter classes used in
                // Content.
                val featureDone = remember(onFeatureDone) { BooleanCallbackHolder(onFeatureDone) }
                val eventSent = remember(onEventSent) { EventCallbackHolder(onEventSent) }
                MarketingOfferScreen(offerViewModel, config, featureDone, eventSent)
            }
        }
    }
}
