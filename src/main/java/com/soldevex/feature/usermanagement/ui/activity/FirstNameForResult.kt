/*
 * Builds the launch intent for editing the first name. It opens the shared name_nav_graph through
 * UserManagementActivity with a bundle naming the field and the current value, which may be null.
 */
package com.soldevex.feature.usermanagement.ui.activity

import com.soldevex.jp.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.fragment.base.EnterNameFragmentArgs
import com.soldevex.base.ui.StringResultContract

class FirstNameForResult : StringResultContract<String?>() {
    override fun createIntent(context: Context, input: String?): Intent {
        EnterNameFragmentArgs("FIRST", input)
        val bundle = Bundle()
        // "nameType" is the only difference from LastNameForResult, which opens the same graph
        // with "LAST".
        bundle.putString("nameType", "FIRST")
        bundle.putString("existingName", input)
        return UserManagementActivity.IntentFactory.createNavGraphIntent(
            context = context,
            navGraphId = R.navigation.name_nav_graph,
            args = bundle
        )
    }
}
