/*
 * Builds a ChildPropertiesModel for a conversation extension from the values in params, wiring a
 * freshly built MessagingGraph into the objects that need it. The graph is built first because the
 * event dispatcher, retrofit and event reporter providers read later all come from it. The
 * remaining objects, such as the ContextBinder, the ReadStore and the ConversationFieldUseCase,
 * are made from params plus those providers. The return step then copies most params values
 * straight into the model beside them. Each call to create builds a new set of these objects, so
 * nothing is shared between models.
 */
package conversation.extension.factory

import rules.AbstractEntry
import rules.ConversationsListScreenViewModel
import app.auth.mfa.Identity
import app.providers2.ConfigServiceProvider
import app.providers2.MappingFunction
import app.providers2.UtilityServiceProvider
import messaging.ChildPropertiesModel
import messaging.ExistenceOperator
import factories.ExtendCheckoutViewModelBase
import state.SavedStateHolder
import graph.MessagingGraph
import graph.Registry
import events.EventRouter
import actions.ActionStore
import fields.ConversationFieldRepository
import fields.ConversationFieldUseCase
import fields.RuleEngine
import storage.ReadStore
import review.ReviewInstaller
import binding.ContextBinder
import text.TextMapper
import wrappers.ElementWrapper
import activity.ActivityHolder
import scopes.DefaultScopes
import screens.ScreenFactory
import app.measurement.MeasurementUtils
import zendesk.messaging.android.internal.validation.ConversationFieldService

internal class ConversationExtensionFactory(
) : ExtendCheckoutViewModelBase {
    /**
     * Both overrides are fixed at null, so create never reads them and takes state only from
     * params.
     */
    override val savedState: SavedStateHolder? = null
    override val restoredState: SavedStateHolder? = null

    override fun create(params: ExtendCheckoutViewModelBase.ThemeBaseColors): ChildPropertiesModel {
        // The graph receives the application context, while ContextBinder below receives
        // params.context itself.
        val context = params.context.applicationContext
        // A missing saved or restored state is replaced by a new SavedStateHolder, so the graph
        // never gets null here.
        val savedState = params.savedState ?: SavedStateHolder()
        val restoredState = params.restoredState ?: SavedStateHolder()
        val configServiceProvider = ConfigServiceProvider(3)
        val utilityServiceProvider = UtilityServiceProvider(2)
        // This must come first, because the dispatcher, the service lookup and the event reporter
        // used below are all taken from this graph.
        val messagingGraph = MessagingGraph(
            Registry(),
            ActivityHolder(),
            EventRouter(17),
            ConversationsListScreenViewModel(18),
            ActionStore(12),
            Identity(20),
            MeasurementUtils(6),
            ScreenFactory(18),
            context,
            params.channelId,
            params.messagingSettings,
            params.conversationKit,
            params.options,
            params.appComponent,
            savedState,
            restoredState,
            params.eventSink,
            configServiceProvider,
            utilityServiceProvider,
            params.tracker,
        )
        val eventDispatcherProvider = messagingGraph.eventDispatcherProvider
        val eventBus = ExistenceOperator
        // ElementWrapper wraps a TextMapper, and ContextBinder pairs it with the caller's context;
        // the binder is what the model receives as dependencies.
        val contextWrapper = ElementWrapper(TextMapper.create(MappingFunction(22)))
        val elementWrapper = ContextBinder(contextWrapper, params.context)
        // The store is keyed by the readActivity id from the conversation kit's config.
        val durationRepository = ReadStore(
            params.context.applicationContext, params.conversationKit.config().readActivity.id,
            TextMapper.create(MappingFunction(22)),
        )
        val rules = AbstractEntry(25)
        // The ConversationFieldService instance comes from the graph's retrofit provider.
        val authenticationApi = messagingGraph.retrofitProvider.get().b(ConversationFieldService::class.java)
        ReviewInstaller.checkNotNull(authenticationApi)
        val conversationFieldRepository = ConversationFieldRepository(authenticationApi)
        // The model's conversationFieldRepository argument receives this use case.
        val conversationFieldUseCase = ConversationFieldUseCase(
            RuleEngine(),
            params.conversationKit,
            eventDispatcherProvider.get(),
            params.eventSink,
        )
        // The shared scope provider from DefaultScopes is handed to the model as textStream.
        val scopeProvider = DefaultScopes.scopeProvider
        ReviewInstaller.checkNotNull(scopeProvider)
        // The messagingEventDispatcher argument comes from a separate get() call on the same
        // provider the use case used.
        return ChildPropertiesModel(
            channelCredentials = params.channelCredentials,
            messagingSettings = params.messagingSettings,
            conversationKit = params.conversationKit,
            tracker = params.tracker,
            appComponent = params.appComponent,
            dependencies = elementWrapper,
            messagingGraph = messagingGraph,
            durationRepository = durationRepository,
            conversationFieldRepository = conversationFieldUseCase,
            internalEventSink = params.eventSink,
            textStream = scopeProvider,
            messagingEventDispatcher = eventDispatcherProvider.get(),
            chatEventReporter = messagingGraph.eventReporterProvider.get(),
        )
    }
}
