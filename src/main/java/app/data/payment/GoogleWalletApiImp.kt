package app.data.payment

import android.content.Context
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.model.domain.soldevex.PaymentType
import app.ui4.EnvConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await
import logging.ExceptionLogger

class GoogleWalletApiImp(
    val activity: Context, private val config: GooglePayConfig, val envConfig: EnvConfig
) {
    /**
     * Built on first use, so creating this class never creates a payments client. The environment
     * comes from the config.
     */
    val walletClient by lazy {
        Wallet.getPaymentsClient(activity, Wallet.WalletOptions.Builder()
            .setEnvironment(config.environment)
            .setTheme(WalletConstants.THEME_LIGHT)
            .build())
    }

    /**
     * Determines whether the user can pay with Google Pay using one of the supported card networks.
     *
     * @param excludedPaymentTypes the [PaymentType]s to _filter out_ from the wallet
     * @param phoneNumberRequired whether Google should ask for a phone number in the payment sheet
     * @return false when the check fails or is cancelled
     */
    suspend fun isReadyToPay(
        excludedPaymentTypes: List<PaymentType>,
        phoneNumberRequired: Boolean
    ): Boolean {
        try {
            val payRequest = GooglePayRequests
                .paymentDataRequest(excludedPaymentTypes, phoneNumberRequired)
            // The ready-to-pay check reuses the full payment data request JSON, so the excluded
            // networks and the phone flag shape the check too.
            val request = IsReadyToPayRequest.fromJson(payRequest.toString())
            return walletClient.isReadyToPay(request).await()
        } catch (cancellationException: CancellationException) {
            // Cancellation is reported as not ready to pay
        } catch (exception: Exception) {
            // Any other failure is logged and falls through to false instead of propagating.
            ExceptionLogger.log(exception)
        }
        return false
    }
}
