/*
 * Holds the callbacks and initial ConversationExtensionState for a conversation extension view. A
 * caller fills a mutable Builder and passes it to the constructor, which copies each value once
 * into a read-only property. Reassigning a builder var after construction does not change a config
 * already built. The no-argument constructor uses an untouched Builder, so every callback and the
 * state take their defaults.
 */
package conversation.extension.ui

import app.booking.ui.CaseValueSupplier
import controllers.BookingController
import modules.ModuleProviders
import providers.LazyProvider
import app.ui.ComposeLambdaDispatcher
import app.composables.ConversionFunction
import parking.search.model.FactoryDispatcher
import parking.search.model.SerializerProvider

internal class ConversationExtensionConfig(builder: Builder) {
    val onClose: () -> Unit = builder.onClose
    val onBackPressed: () -> Unit = builder.onBackPressed
    val onRetry: () -> Unit = builder.onRetry
    val onTitleUpdate: (String) -> Unit = builder.onTitleUpdate
    val onError: () -> Unit =  builder.onError
    val onLinkClick: (String) -> Unit = builder.onLinkClick
    val onPageLoaded: () -> Unit = builder.onPageLoaded
    val onFocusLost: () -> Unit = builder.onFocusLost
    val state: ConversationExtensionState = builder.state

    // Default constructor
    constructor() : this(Builder())

    // Builder class
    class Builder() {
        // Defaults are callable objects used as function values; onTitleUpdate and onLinkClick
        // take a String, the rest take nothing.
        var onClose: () -> Unit = CaseValueSupplier(3)
        var onBackPressed: () -> Unit = SerializerProvider(1)
        var onRetry: () -> Unit = FactoryDispatcher(1)
        var onTitleUpdate: (String) -> Unit = ConversionFunction(2)
        var onError: () -> Unit = ModuleProviders(3)
        var onLinkClick: (String) -> Unit = ComposeLambdaDispatcher(3)
        var onPageLoaded: () -> Unit = LazyProvider(4)
        var onFocusLost: () -> Unit = BookingController(6)
        // A default state with IDLE content, zero colors, empty text and no back button.
        var state: ConversationExtensionState = ConversationExtensionState()
    }
}
