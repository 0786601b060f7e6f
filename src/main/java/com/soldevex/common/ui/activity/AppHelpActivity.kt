/*
 * Shows the help fragment inside a container layout.
 */
package com.soldevex.common.ui.activity

import android.os.Bundle
import androidx.fragment.app.commit
import app.ui7.InjectableAppCompatActivity
import com.soldevex.R
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppHelpActivity : InjectableAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_help_host)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.app_help_fragment_container_view, AppHelpFragment())
            }
        }
    }
}
