// Stand-in for the outside messaging SDK's conversation screen (no registry serves that SDK; its UI is not
// rebuilt): a plain screen listing the messages of a conversation of the user, with a send box. Opened by the
// conversations list (the conversation in EXTRA_CONVERSATION_ID, else the user's first); it talks to the backend
// through ConversationKit.
package lanrenor

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MessagingScreenActivity : Activity() {

    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var status: TextView
    private lateinit var input: EditText
    private var conversationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        status = TextView(this).apply { tag = "messaging_status" }
        val list = ListView(this).apply { tag = "messaging_list"; adapter = this@MessagingScreenActivity.adapter }
        input = EditText(this).apply { tag = "messaging_input" }
        val send = Button(this).apply {
            tag = "messaging_send"
            text = getString(android.R.string.ok)
            setOnClickListener { send() }
        }
        val composer = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(send, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(status, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(composer, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })
        load()
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    private fun load() {
        val kit = ConversationKit.current ?: return finish()
        uiScope.launch {
            try {
                val id = conversationId ?: kit.defaultConversation().id.also { conversationId = it }
                show(kit.getMessages(id).map { "${it.name ?: it.role}: ${it.text ?: it.mediaUrl.orEmpty()}" })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                status.text = e.message
            }
        }
    }

    private fun send() {
        val kit = ConversationKit.current ?: return
        val id = conversationId ?: return
        val text = input.text.toString()
        uiScope.launch {
            try {
                kit.sendMessage(id, text)
                input.text.clear()
                status.text = null
                load()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                status.text = e.message
            }
        }
    }

    private fun show(lines: List<String>) {
        adapter.clear()
        adapter.addAll(lines)
        status.text = null
    }

    companion object {
        /** The id of the conversation to show. */
        const val EXTRA_CONVERSATION_ID = "conversation_id"
    }
}
