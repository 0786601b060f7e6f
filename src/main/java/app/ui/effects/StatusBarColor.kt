package app.ui.effects

import O2.A_2
import O2.q0_2
import android.os.Build
import android.view.View
import androidx.core.app.ComponentActivity
import p1.C_2

fun ComponentActivity.statusBarColor(view: View, color: Long) {
    window.statusBarColor = C_2.j(color)

    val currentWindow = window
    val keyboardController = A_2(view)
    val sdk = Build.VERSION.SDK_INT
    // insets controller implementation matching the running API level
    val insetsController = when {
        sdk >= 35 -> q0_2.f_2(currentWindow, keyboardController)
        sdk >= 30 -> q0_2.d_2(currentWindow, keyboardController)
        sdk >= 26 -> q0_2.c_2(currentWindow, keyboardController)
        else -> q0_2.b_2(currentWindow, keyboardController)
    }
    insetsController.c(false)
}
