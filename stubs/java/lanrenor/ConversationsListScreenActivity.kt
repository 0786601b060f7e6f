// Stand-in for the outside messaging SDK's messaging activity (no registry serves that SDK): the screen that
// MessagingSession.showMessaging() opens. It hosts the app's own conversations list (ConversationsListFragment).
package lanrenor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.conversationslist.ConversationsListFragment

class ConversationsListScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        supportFragmentManager.beginTransaction().replace(container.id, ConversationsListFragment()).commitNow()
    }
}
