/*
 * Shows a live camera preview with a card-shaped frame and a hint line, and starts card scanning
 * with a text recognizer and a dedicated single-thread executor. Scanning is started once, when
 * the preview view is created, and its outcomes go to the view model through onCardDetected and
 * onCardInvalid. The screen collects the view model's detections flow: a detected card is passed
 * to onCardScanned, and an invalid one turns the hint into a warning. The executor and recognizer
 * are created once and released together when the screen leaves the composition.
 */
package app.cardscan

import com.soldevex.jp.R

import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.ui.Colors
import app.header.TitleTopBar
import app.usermanagement.viewmodel.CardScannerViewModel
import theme.AppColors
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.concurrent.Executors

/**
 * Full-screen camera view that continuously scans for a credit card and returns
 * the detected card number and expiry through [onCardScanned].
 */
@Composable
fun CardScannerScreen(
    viewModel: CardScannerViewModel,
    onCardScanned: (cardNumber: String, expiryDate: String?) -> Unit,
    onBack: () -> Unit,
) {
    // Both strings are resolved here during composition because stringResource is composable and
    // cannot be called inside the coroutine below.
    val initialHint = stringResource(R.string.card_scanner_hint_initial)
    val notAValidCard = stringResource(R.string.card_scanner_hint_not_a_valid_card)
    // Hint text and colour are kept as one pair so they always change together. The pair starts as
    // the white initial hint, and this screen only ever replaces it with the not-a-valid-card
    // warning; it is never reset.
    var hint by remember { mutableStateOf(initialHint to Color.White) }

    // Keyed on Unit, so collection starts once and runs until the screen leaves the composition,
    // which cancels it.
    LaunchedEffect(Unit) {
        viewModel.detections.collect { result ->
            when (result) {
                is CardScannerViewModel.CardScanResult.CardDetected -> {
                    // Called for every CardDetected the flow emits, so repeated detections reach
                    // the caller repeatedly; expiry may be null.
                    onCardScanned(result.cardNumber, result.expiry)
                }
                is CardScannerViewModel.CardScanResult.InvalidCardResult -> {
                    hint = notAValidCard to AppColors.secondaryTextColor
                }
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps the same executor and recognizer across recompositions. Without it, each
    // recomposition would create a new thread and client that the DisposableEffect below never
    // releases.
    val executor = remember { Executors.newSingleThreadExecutor() }
    val cardScanner = remember { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

    // Release the analysis thread and the recognizer when the screen leaves the composition
    DisposableEffect(Unit) {
        ExecutorDisposable(executor, cardScanner)
    }

    // White border colour for the viewfinder box
    val whiteColor = Color.White

    Scaffold(
        modifier = Modifier
            .background(Colors.Surface2.surface)
            .windowInsetsPadding(WindowInsets.statusBars),
        topBar = { TitleTopBar(stringResource(R.string.card_scanner_title), onBack) },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // Camera preview covering the whole content area
            AndroidView(
                factory = { ctx ->
                    PreviewView(ctx).apply {
                        // The factory runs only when the PreviewView is created, so scanning
                        // starts once per view rather than on every recomposition. The two
                        // callbacks only forward outcomes to the view model; the screen reacts to
                        // them through detections.
                        CardScannerFactory.startScanningCard(
                            this,
                            lifecycleOwner,
                            executor,
                            cardScanner,
                            {
                                viewModel.onCardInvalid()
                            }) { result ->
                            viewModel.onCardDetected(result)
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )

            // Card-shaped viewfinder in the center
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .aspectRatio(CARD_RATIO)
                    .align(Alignment.Center)
                    .padding(bottom = 40.dp)
                    .border(2.dp, whiteColor, RoundedCornerShape(8.dp))
            )

            // Hint text near the bottom of the content area
            val (hintText, hintColor) = hint
            Text(
                text = hintText,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 64.dp)
                    .padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                color = hintColor,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Width-to-height ratio given to aspectRatio for the viewfinder: a box 300 dp wide gets about 189
 * dp of height, before its bottom padding is applied.
 */
private const val CARD_RATIO: Float = 1.5857725f
