/*
 * Keeps the support SDK's identity in step with the signed-in user. The class registers itself for
 * user updates when it is built, and on each update it rebuilds the core identity and passes the
 * user to the support SDK. It also opens help articles with the contact button hidden.
 */
package com.soldevex.data.manager

import android.app.Activity
import app.account.SessionManager as UserSession
import app.payment.intent.UserManager as UserEvents
import managers.SupportSdk
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import settings.AppSettings
import zendesk.core.AnonymousIdentity
import zendesk.support.Article
import zendesk.support.guide.ViewArticleActivity

open class Zendesk(
    private val settings: AppSettings,
    internal val userSession: UserSession,
    val supportSdk: SupportSdk,
    eventBus: UserEvents
) : UserEvents.UserUpdateListener {

    init {
        eventBus.addUserUpdateListener(this)
    }

    fun setIdentity(user: User?) {
        // A null user produces an anonymous identity that carries no name or email.
        var identityBuilder = AnonymousIdentity.Builder()
        if (user != null) {
            identityBuilder = identityBuilder.withNameIdentifier(user.name)
                .withEmailIdentifier(user.email)
        }
        // Sets the identity on the core singleton, so it applies to the whole process.
        zendesk.core.Zendesk.INSTANCE.setIdentity(identityBuilder.build())
    }

    fun showArticle(activity: Activity?, article: Article) {
        ViewArticleActivity.builder(article.id.toLong())
            .withContactUsButtonVisible(false)
            .show(activity)
    }

    class FaqRequestFailure(message: String) : RuntimeException(message)

    override fun onUserUpdated(user: User?) {
        setIdentity(user)
        supportSdk.setUser(user)
    }
}
