/*
 * Builds the launch intent for the email screen. The current email, which may be null, goes into
 * the bundle under "existingEmail", and UserManagementActivity opens email_nav_graph with that
 * bundle as its arguments.
 */
package com.soldevex.feature.usermanagement.ui.activity

import com.soldevex.jp.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soldevex.base.ui.StringResultContract

class EmailForResult : StringResultContract<String?>() {
    override fun createIntent(context: Context, input: String?): Intent {
        val bundle = Bundle()
        bundle.putString("existingEmail", input)
        return UserManagementActivity.IntentFactory.createNavGraphIntent(
            context = context,
            navGraphId = R.navigation.email_nav_graph,
            args = bundle
        )
    }
}
