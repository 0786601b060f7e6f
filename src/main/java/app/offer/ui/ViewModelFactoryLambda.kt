/*
 * Turns a view model factory into a typed initializer. It derives a SavedStateHandle from the
 * creation extras and asks the factory for the offer view model with it.
 */
package app.offer.ui

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di3.ViewModelFactory
import marketing.offer.MarketingOfferViewModel

internal class ViewModelFactoryLambda(private val factory: ViewModelFactory) :
    Function1<CreationExtras, MarketingOfferViewModel> {
    override fun invoke(p1: CreationExtras): MarketingOfferViewModel {
        val handle = p1.createSavedStateHandle()
        return factory.create(MarketingOfferViewModel::class.java, handle)
    }
}
