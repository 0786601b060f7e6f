/*
 * Sets up and drives a 3-D Secure challenge through the Cardinal mobile SDK. Construction builds a
 * one-thread dispatcher and blocks until ThreeDsSetupBlock has run on it. configureUi then hands
 * ConfigureUiBlock the SDK's configuration parameters and UI styling, and each challenge entry
 * point funnels into launchChallenge. Challenges whose version starts with "1." go to an activity
 * result launcher as a JwtChallenge; all others run StartChallengeBlock on the same dispatcher
 * with the caller's onResult. The setup, configuration and challenge blocks share that single
 * thread, so none of them runs in parallel with another.
 */
package app.threeds

import com.soldevex.jp.R

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.di2.InjectingApplication
import app.ui7.JwtChallenge
import com.cardinalcommerce.shared.models.exceptions.InvalidInputException
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalRenderType
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.cardinalcommerce.shared.models.enums.ButtonType
import com.cardinalcommerce.shared.userinterfaces.ButtonCustomization
import com.cardinalcommerce.shared.userinterfaces.LabelCustomization
import com.cardinalcommerce.shared.userinterfaces.TextBoxCustomization
import com.cardinalcommerce.shared.userinterfaces.UiCustomization
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import payment.PaymentToken
import com.cardinalcommerce.shared.userinterfaces.Customization

@SuppressLint("ResourceType")
public class ThreeDsFlow(public val applicationContext: InjectingApplication) {
    init {
        // The result is not used.
        AtomicInteger()
    }

    /**
     * A pool of one thread makes this a serial dispatcher. unconfigurableExecutorService hides the
     * underlying ScheduledThreadPoolExecutor, so its pool size cannot be changed by casting.
     * ExceptionLogger, built with the CoroutineExceptionHandler key, is added to every coroutine
     * run in this context.
     */
    public val coroutineContext: CoroutineContext = Executors.unconfigurableExecutorService(
        Executors.newScheduledThreadPool(
            1,
            ThreeDsThreadFactory()
        )
    ).asCoroutineDispatcher().plus(ExceptionLogger(CoroutineExceptionHandler.Key))

    /** Scope on the SDK's own thread, for work launched from the SDK's callbacks (such as releasing its instance). */
    public val coroutineScope: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(coroutineContext)

    /**
     * This block must stay below coroutineContext, because Kotlin runs property initializers and
     * init blocks in declaration order; moved higher, it would receive an unset context.
     * runBlocking holds the constructing thread until ThreeDsSetupBlock finishes and rethrows any
     * exception it raises, so a failed setup fails the constructor.
     */
    init {
        runBlocking(coroutineContext, ThreeDsSetupBlock(this, null))
    }

    /**
     * Suspends the caller while ConfigureUiBlock runs on the SDK thread with the parameters built
     * below. Every colour is read from app resources through applicationContext and converted to
     * "#RRGGBB" by colorToHex. A rejected colour throws while the arguments are still being built,
     * so the exception surfaces on the caller's thread and ConfigureUiBlock is never created.
     */
    public suspend fun configureUi() {
        withContext(
            this.coroutineContext,
            ConfigureUiBlock(this, CardinalConfigurationParameters().apply {
                environment = CardinalEnvironment.PRODUCTION
                renderType = JSONArray().apply {
                    put(CardinalRenderType.OTP)
                    put(CardinalRenderType.SINGLE_SELECT)
                    put(CardinalRenderType.MULTI_SELECT)
                    put(CardinalRenderType.OOB)
                    put(CardinalRenderType.HTML)
                }
                uiType = CardinalUiType.BOTH
                uiCustomization = UiCustomization().apply {
                    setButtonCustomization(
                        ButtonCustomization().apply {
                            val backgroundColor = colorToHex(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.purple_primary_darkish
                                )
                            )
                            // If Customization.isValidColor rejects the colour, this throws InvalidInputException
                            // before backgroundColor is assigned, so a rejected value is never stored. The same
                            // rule applies to the other background and border colours.
                            if (!Customization.isValidColor(backgroundColor)) {
                                throw InvalidInputException(
                                    "InvalidInputException",
                                    Throwable("Caught in ButtonCustomization.setBackgroundColor")
                                )
                            }
                            this.backgroundColor = backgroundColor
                            cornerRadius = 4
                            setTextFontSize(16)
                            setTextFontName("font/nunito_bold.ttf")
                            setTextColor(
                                colorToHex(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.white
                                    )
                                )
                            )
                        },
                        ButtonType.VERIFY
                    )
                    // RESEND sets no background colour, unlike VERIFY and CANCEL, and uses text
                    // size 14 where VERIFY uses 16.
                    setButtonCustomization(
                        ButtonCustomization().apply {
                            cornerRadius = 4
                            setTextFontName("font/nunito_bold.ttf")
                            setTextColor(
                                colorToHex(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.grey_1
                                    )
                                )
                            )
                            setTextFontSize(14)
                        },
                        ButtonType.RESEND
                    )
                    setButtonCustomization(
                        ButtonCustomization().apply {
                            // CANCEL gets the factual_red background with black text and passes
                            // the same colour check as VERIFY.
                            val backgroundColor = colorToHex(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.factual_red
                                )
                            )
                            if (!Customization.isValidColor(backgroundColor)) {
                                throw InvalidInputException(
                                    "InvalidInputException",
                                    Throwable("Caught in ButtonCustomization.setBackgroundColor")
                                )
                            }
                            this.backgroundColor = backgroundColor
                            cornerRadius = 4
                            setTextFontName("font/nunito_bold.ttf")
                            setTextColor(
                                colorToHex(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.black
                                    )
                                )
                            )
                            setTextFontSize(14)
                        },
                        ButtonType.CANCEL
                    )
                    // Only the last assignment to each property takes effect, so the box ends with
                    // border width 2, corner radius 8 and the validated black border colour.
                    textBoxCustomization = TextBoxCustomization().apply {
                        cornerRadius = 0
                        borderWidth = 0
                        borderColor = "#545454"
                        setTextFontSize(14)
                        borderWidth = 2
                        val borderColor = colorToHex(
                            color = ContextCompat.getColor(
                                applicationContext,
                                R.color.black
                            )
                        )
                        if (!Customization.isValidColor(borderColor)) {
                            throw InvalidInputException(
                                "InvalidInputException",
                                Throwable("Caught in TextBoxCustomization.setBorderColor")
                            )
                        }
                        this.borderColor = borderColor
                        cornerRadius = 8
                        setTextFontName("font/nunito_regular.ttf")
                        setTextColor(
                            colorToHex(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.grey_1
                                )
                            )
                        )
                    }
                    // Labels are given only a text colour; no font or size is set for them here.
                    labelCustomization = LabelCustomization().apply {
                        setTextColor(
                            colorToHex(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.grey_1
                                )
                            )
                        )
                    }
                }
            }, null)
        )
    }

    /**
     * Passes the checkout model's five challenge fields straight through, in launchChallenge's
     * parameter order.
     */
    public suspend fun startChallenge(
        activity: Activity,
        checkoutThreeDsChallengeModel: CheckoutThreeDsChallengeModel,
        activityResultLauncher: ActivityResultLauncher<JwtChallenge>,
        onResult: ((ThreeDsResult) -> Unit)?
    ) {
        launchChallenge(
            activity,
            checkoutThreeDsChallengeModel.transactionId,
            checkoutThreeDsChallengeModel.payload,
            checkoutThreeDsChallengeModel.challengeVersion,
            checkoutThreeDsChallengeModel.challengeUrl,
            checkoutThreeDsChallengeModel.jwt,
            activityResultLauncher,
            onResult
        )
    }

    /** The same challenge start, with the add-card screen's argument names. */
    public suspend fun startChallengeFromResponse(
        paymentToken: PaymentToken,
        activityContext: Activity,
        challengeLauncher: ActivityResultLauncher<JwtChallenge>,
        resultCallback: ((ThreeDsResult) -> Unit)?
    ) {
        // Only the other overload has a parameter named activity, so this call resolves to it
        // rather than recursing.
        startChallengeFromResponse(
            activity = activityContext,
            paymentToken = paymentToken,
            activityResultLauncher = challengeLauncher,
            onResult = resultCallback
        )
    }

    /**
     * Each null token field becomes an empty string. A null challengeVersion therefore fails the
     * "1." test in launchChallenge and takes the SDK path with an empty transactionId and payload.
     */
    public suspend fun startChallengeFromResponse(
        activity: Activity,
        paymentToken: PaymentToken,
        activityResultLauncher: ActivityResultLauncher<JwtChallenge>,
        onResult: ((ThreeDsResult) -> Unit)?
    ) {
        launchChallenge(
            activity,
            paymentToken.transactionId ?: "",
            paymentToken.rawPayload ?: "",
            paymentToken.challengeVersion ?: "",
            paymentToken.challengeUrl ?: "",
            paymentToken.jwt ?: "",
            activityResultLauncher,
            onResult
        )
    }

    public suspend fun launchChallenge(
        activity: Activity,
        transactionId: String,
        payload: String,
        challengeVersion: String,
        challengeUrl: String,
        jwt: String,
        activityResultLauncher: ActivityResultLauncher<JwtChallenge>,
        onResult: ((ThreeDsResult) -> Unit)?
    ) {
        // Only a literal "1." prefix selects the launcher: "1.0.2" goes there, while "2.1.0", "1"
        // and "" all take the SDK path. transactionId, payload and onResult are used only on the
        // SDK path.
        if (challengeVersion.startsWith("1.")) {
            // Returns without suspending. The outcome arrives through the callback registered with
            // this launcher, and onResult is not called on this path.
            activityResultLauncher.launch(JwtChallenge(jwt, challengeUrl), null)
            return
        }
        // Suspends until StartChallengeBlock completes on the SDK thread. The block receives this
        // flow and onResult.
        withContext(
            this.coroutineContext,
            StartChallengeBlock(transactionId, payload, activity, this, onResult, null)
        )
    }

    public companion object {
        @JvmStatic
        public fun colorToHex(color: Int): String {
            // Masking with 16777215 (0xFFFFFF) drops the alpha byte. Opaque black, -16777216
            // (0xFF000000), gives "#000000", and 0x80FF0000 gives "#FF0000". The result always has
            // exactly six upper-case hex digits.
            return String.format("#%06X", color and 16777215)
        }
    }
}
