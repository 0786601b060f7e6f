/*
 * Lists the user's support conversations and lets them open one or start a new one. onCreate
 * builds the whole chain by hand: settings, entry mapper, repository on Dispatchers.Default, and
 * then the view model through its factory. onViewCreated attaches the list and buttons, and every
 * user action goes to the view model through dispatchAction. While the view is at least STARTED,
 * the fragment collects uiState to redraw the screen and uiActions to open a conversation. When no
 * ConversationKit is current, the activity finishes, the view model is never set, and the
 * isInitialized checks make view setup and onDestroy skip it.
 */
package app.conversationslist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.NoConsentAnalyticsKit
import analytics.model.ConversationEntry
import app.messaging.ConversationTitleProvider
import cache.ConversationsListInMemoryCache
import chat.analytics.ChatEventReporter
import com.soldevex.jp.R
import conversations.ui.ConversationItemViewStateFactory
import conversations.ui.ConversationLogEntryMapper
import conversations.ui.ConversationsListRepository
import conversations.ui.LogTimestampFormatter
import dispatcher.MessagingEventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lanrenor.ConversationKit
import lanrenor.MessagingScreenActivity
import locale.LocaleProvider
import settings.MessagingSettings
import storage.ConversationsListStorage

/**
 * The user's conversations with support: newest first, each opening its conversation; a button starts a new one.
 * Built over the started conversation kit (it closes when there is none).
 */
class ConversationsListFragment : Fragment(R.layout.conversations_list_fragment) {

    /**
     * This is set only in onCreate, and only when a kit exists. Any read before that throws, which
     * is why the later callbacks check isInitialized first.
     */
    internal lateinit var conversationsListScreenViewModel: ConversationsListViewModel

    /**
     * The adapter is a field, so it lives as long as the fragment and is attached again to each
     * new view in onViewCreated, keeping the entries it last received.
     */
    private val adapter = ConversationsAdapter(onOpen = { openConversation(it) }, onLoadMore = {
        // Selecting the load-more row clears a failed status, then asks for the next page.
        conversationsListScreenViewModel.dispatchAction(ConversationsListAction.ConversationsListActionOpen)
        conversationsListScreenViewModel.dispatchAction(ConversationsListAction.ConversationsListActionClose)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kit = ConversationKit.current
        // finish() does not stop the view from being created, so onViewCreated must still cope
        // with an unset view model.
        if (kit == null) {
            requireActivity().finish()
            return
        }
        val context = requireContext().applicationContext
        val localeProvider = LocaleProvider()
        // The settings are fixed here: search is hidden, tracking is off and events are on. The
        // default participant name reuses the subtitle string.
        val settings = MessagingSettings(
            appId = kit.appId,
            environment = "production",
            title = getString(R.string.zuia_messaging_header_title),
            subtitle = getString(R.string.zuia_conversation_subtitle),
            emptyText = getString(R.string.zuia_conversations_list_empty),
            showSearch = false,
            showFab = true,
            defaultParticipantName = getString(R.string.zuia_conversation_subtitle),
            defaultParticipantAvatarUrl = "",
            trackingEnabled = false,
            eventsEnabled = true,
        )
        val mapper = ConversationLogEntryMapper(
            context,
            LogTimestampFormatter(context, localeProvider, false),
            settings,
            ConversationsListStorage(context),
            ConversationTitleProvider(context),
        )
        // The repository takes the kit, the mapper that turns conversations into list entries, and
        // a fresh in-memory cache.
        val repository = ConversationsListRepository(kit, Dispatchers.Default, mapper, ConversationsListInMemoryCache())
        val factory = ConversationsListViewModelFactory(
            settings,
            kit,
            repository,
            MessagingEventDispatcher(),
            ChatEventReporter(NoConsentAnalyticsKit(), kit, localeProvider, settings),
            requireActivity() as AppCompatActivity,
        )
        // The provider is scoped to this fragment, so the same view model comes back after a
        // configuration change and the factory is used only the first time.
        conversationsListScreenViewModel = ViewModelProvider(this, factory)[ConversationsListViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This returns when onCreate finished the activity without a kit, leaving the view blank.
        if (!::conversationsListScreenViewModel.isInitialized) return
        val list = view.findViewById<RecyclerView>(R.id.conversations_list_recycler)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The end of the list was reached: the view model loads the next page when there is one.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    conversationsListScreenViewModel.dispatchAction(ConversationsListAction.ConversationsListActionClose)
                }
            }
        })
        view.findViewById<Button>(R.id.conversations_list_new_conversation).setOnClickListener {
            conversationsListScreenViewModel.dispatchAction(ConversationsListAction.CreateNewConversation)
        }
        // Tapping the message always dispatches retry, whichever text it currently shows: a list
        // error, a create error or the empty text.
        view.findViewById<TextView>(R.id.conversations_list_message).setOnClickListener {
            conversationsListScreenViewModel.dispatchAction(ConversationsListAction.ConversationsListEvent)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are launched
            // again when it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { conversationsListScreenViewModel.uiState.collect { render(view, it) } }
                launch {
                    // Only OpenConversation is acted on here; any other event is ignored.
                    conversationsListScreenViewModel.uiActions.collect { event ->
                        if (event is ConversationsListChannelEvents.OpenConversation) {
                            openConversation(event.conversationId)
                            // After opening, the view model is told that the outcome was handled,
                            // so it can reset its create-conversation state.
                            conversationsListScreenViewModel.dispatchAction(ConversationsListAction.ResetCreateConversation)
                        }
                    }
                }
            }
        }
    }

    /**
     * Views are looked up on every render. Each call sets every field, so the screen always
     * reflects the whole state.
     */
    private fun render(view: View, state: ConversationsListScreenState) {
        view.findViewById<TextView>(R.id.conversations_list_title).text = state.title
        view.findViewById<TextView>(R.id.conversations_list_subtitle).text = state.subtitle
        view.findViewById<ProgressBar>(R.id.conversations_list_loading).visibility =
            if (state.layoutType == ConversationsListState.LOADING) View.VISIBLE else View.GONE
        // The first matching case wins: a list failure, then a create failure, then an empty
        // successful list. For example, FAILED_CONVERSATIONS together with a FAILED create shows
        // the list error followed by the retry text.
        val message = when {
            state.layoutType == ConversationsListState.FAILED_ENTRY_POINT ||
                state.layoutType == ConversationsListState.FAILED_CONVERSATIONS ->
                getString(R.string.zuia_conversations_list_error) + " " + getString(R.string.zuia_retry_error)
            state.createConversationState == CreateConversationState.FAILED -> getString(R.string.zuia_conversation_error)
            state.layoutType == ConversationsListState.SUCCESS && state.conversations.isEmpty() -> state.emptyText
            else -> null
        }
        view.findViewById<TextView>(R.id.conversations_list_message).apply {
            text = message
            visibility = if (message == null) View.GONE else View.VISIBLE
        }
        view.findViewById<Button>(R.id.conversations_list_new_conversation).apply {
            // The button is disabled while a create request is LOADING, so it cannot send a second
            // request during the first.
            visibility = if (state.whatsNewEnabled) View.VISIBLE else View.GONE
            isEnabled = state.createConversationState != CreateConversationState.LOADING
        }
        // The adapter ignores a list equal to the one it already holds.
        adapter.submit(state.conversations)
    }

    /** Opens the conversation [conversationId]. */
    fun openConversation(conversationId: String) {
        // requireContext throws if the fragment is no longer attached.
        startActivity(
            Intent(requireContext(), MessagingScreenActivity::class.java)
                .putExtra(MessagingScreenActivity.EXTRA_CONVERSATION_ID, conversationId)
        )
    }

    override fun onDestroy() {
        // TrackAnalytics is sent only when the activity is finishing, not when it is recreated,
        // and only if the view model was built.
        if (::conversationsListScreenViewModel.isInitialized && requireActivity().isFinishing) {
            conversationsListScreenViewModel.dispatchAction(ConversationsListAction.TrackAnalytics)
        }
        super.onDestroy()
    }

    /** The rows: conversation cells and the load-more row. */
    private class ConversationsAdapter(private val onOpen: (String) -> Unit, private val onLoadMore: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var entries: List<ConversationEntry> = emptyList()

        fun submit(newEntries: List<ConversationEntry>) {
            // Lists compare element by element, so an equal list causes no redraw. Any other list
            // redraws every row through notifyDataSetChanged.
            if (newEntries == entries) return
            entries = newEntries
            notifyDataSetChanged()
        }

        override fun getItemCount() = entries.size

        /**
         * There is one view type, so conversation rows and the load-more row inflate the same item
         * layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.conversations_list_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView
            val title = row.findViewById<TextView>(R.id.conversation_cell_title)
            val lastMessage = row.findViewById<TextView>(R.id.conversation_cell_last_message)
            val timestamp = row.findViewById<TextView>(R.id.conversation_cell_timestamp)
            val unread = row.findViewById<TextView>(R.id.conversation_cell_unread)
            when (val entry = entries[position]) {
                is ConversationEntry.ConversationItem -> {
                    // The factory gets the row and onOpen. A tap runs the cell's
                    // onDragOptionClickListener, which the factory built.
                    val cell = ConversationItemViewStateFactory.toViewModel(entry, row, onOpen)
                    title.text = cell.conversationTitle
                    lastMessage.text = cell.lastMessage
                    timestamp.text = cell.dateTimeStamp
                    unread.text = cell.unreadMessagesCount.toString()
                    // The badge shows only for a positive count: 0 hides it, and 3 shows "3".
                    unread.visibility = if (cell.unreadMessagesCount > 0) View.VISIBLE else View.GONE
                    row.contentDescription = cell.accessibilityTitle
                    row.setOnClickListener { cell.onDragOptionClickListener() }
                }
                is ConversationEntry.ConversationEventSelection -> {
                    title.text = entry.messageText
                    // Holders are reused, so the load-more row clears the texts and badge a
                    // conversation row may have left behind.
                    lastMessage.text = null
                    timestamp.text = null
                    unread.visibility = View.GONE
                    row.contentDescription = entry.messageText
                    row.setOnClickListener { onLoadMore() }
                }
            }
        }
    }
}
