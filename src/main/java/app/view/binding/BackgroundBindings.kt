package app.view.binding

import C2.b_2

import O2.P_2

import app.R
import app.checkout.ui2.applyRaisedElevation
import app.account.Vehicle2

import e6.q_2

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import o6.g_2

import X5.j

import n6.f_2

import V5.a_2 as DataSource

import e6.l_2

/**
 * Zero elevation drops any shadow left over from the raised style.
 */
fun ViewGroup.applyFlatBackground() {
    P_2.d_2.l(this, 0.0f)
    this.background = b_2.e(this.context, R.drawable.bg_account_entry_flat)
}

fun ViewGroup.applyOutlinedBackground() {
    P_2.d_2.l(this, 0.0f)
    this.background = b_2.e(this.context, R.drawable.bg_account_entry_outlined)
}

fun ViewGroup.applyTintedBackground() {
    applyRaisedElevation(this)
    this.background = b_2.e(this.context, R.drawable.bg_account_entry_tinted)
}

fun AppCompatImageView.loadMakeLogo(vehicle: Vehicle2?) {
    if (vehicle?.make == null) {
        setVisibility(8)
    } else {
        setVisibility(0)
        // The view is made visible before loading. Callback a hides it again, while b, which
        // receives the loaded drawable, keeps it visible.
        com.bumptech.glide.c_2.c(this.context).s(vehicle).M_3(n6.g_2().z(l_2.a, q_2(), true).j(j.d)).L(object : f_2<Drawable>() {
            override fun a(target: g_2) {
                this@loadMakeLogo.setVisibility(8)
            }

            override fun b(resource: Drawable, model: Any, target: g_2?, dataSource: DataSource) {
                this@loadMakeLogo.setVisibility(0)
            }
        }).U(this)
    }
}
