/*
 * Hosts the help screens. It inflates the activity layout, finds the NavHostFragment in the
 * container and sets the help navigation graph on its controller in code.
 */
package com.soldevex.feature.help.ui.activity

import com.soldevex.jp.R

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.help.hilt.HelpActivityBase

class HelpActivity : HelpActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        // The cast throws if the container holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.navigation_help)
        navHostFragment.navController.graph = graph
    }
}
