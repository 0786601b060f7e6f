/*
 * Shows the card scanner as Compose content under AppTheme, drawing it with
 * CardScannerContentFunction. The view model comes from viewModels(), so it is scoped to this
 * activity. It is public because the content function reads it through the activity.
 */
package com.soldevex.feature.usermanagement.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import cardscan.CardScannerBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import app.usermanagement.viewmodel.CardScannerViewModel

@AndroidEntryPoint
class CardScannerActivity : CardScannerBaseActivity() {

    val viewModel by viewModels<CardScannerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                CardScannerContentFunction(activity = this@CardScannerActivity)
            }
        }
    }
}
