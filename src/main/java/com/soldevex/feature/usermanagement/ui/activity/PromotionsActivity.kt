/*
 * Hosts the promotions screens inside a navigation host and lets the user enter a promo code by
 * scanning a barcode. onCreate sets the layout, registers a request handler, binds the promotions
 * view model and then starts an init coroutine with the nav host fragment. When the permission
 * asked under request code 9877 is granted, a ZXing scan starts under request code 9876. That
 * scan's result arrives in onActivityResult, which either stores and submits the parsed code
 * through the view model or shows a retry error dialog.
 */
package com.soldevex.feature.usermanagement.ui.activity

import com.soldevex.jp.R

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.dialog5.AlertDialogV2
import app.dialog6.buildPermissionDialog
import com.google.zxing.integration.android.IntentIntegrator
import app.requests.RequestHandler
import app.home.listeners.LambdaDispatcher
import app.ui6.setRetryAction
import app.viewstate.setBuilderState
import kotlinx.coroutines.launch
import com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel
import app.usermanagement.ui.PromotionsHiltBaseActivity
import app.usermanagement.ui.PromotionsInitCoroutine
import com.soldevex.common.ui.activity.scanner.BarcodeScannerUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionsActivity : PromotionsHiltBaseActivity() {

    val accountViewModel: PromotionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotions)
        getRequests().add(RequestHandler(LambdaDispatcher(25, this)))
        bindViewModel(accountViewModel)

        // This needs setContentView to have run first. The layout must hold a NavHostFragment at
        // f_nav_host, because a missing fragment or one of another type makes this cast throw.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.f_nav_host) as NavHostFragment
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            PromotionsInitCoroutine(
                navHostFragment,
                this@PromotionsActivity)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission requested before launching the barcode scanner
            9877 -> {
                // Only the first permission's result is checked. An empty grantResults, as
                // delivered when the request is interrupted, takes the denied branch.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val scanRequest = IntentIntegrator(this)
                    // onActivityResult recognises this scan's answer by this request code.
                    scanRequest.setRequestCode(9876)
                    scanRequest.initiateScan()
                } else {
                    showBuilder(buildPermissionDialog(this, permissions as Array<String>))
                }
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of other requests, and scans that did not end with RESULT_OK, stop here once the
        // superclass has seen them.
        if (!(requestCode == 9876 && resultCode == RESULT_OK))
            return

        // A null here means no code could be read from the scan data, and control falls through to
        // the error dialog.
        val scannedCode = BarcodeScannerUtil.parseScanResult(requestCode, resultCode, data)
        if (scannedCode != null) {
            // The scanned value replaces whatever promoCode held before submitPromoCode is called.
            accountViewModel.promoCode.value = scannedCode
            accountViewModel.submitPromoCode()
            return
        }
        val errorDialog = AlertDialogV2.Builder()
        errorDialog.messageRes = R.string.promotions_load_error
        setRetryAction(errorDialog, null)
        // The error is shown through the view model's builder state rather than through a direct
        // showBuilder call.
        accountViewModel.setBuilderState(errorDialog)
    }
}
