package app.view.binding

import androidx.core.content.ContextCompat

import androidx.core.view.ViewCompat

import app.R
import app.account.Vehicle2

import e6.q_2

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.request.target.Target

import X5.j

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.load.DataSource as DataSource

import e6.l_2

/**
 * Zero elevation drops any shadow left over from the raised style.
 */
fun ViewGroup.applyFlatBackground() {
    ViewCompat.setElevation(this, 0.0f)
    this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_account_entry_flat)
}

fun ViewGroup.applyOutlinedBackground() {
    ViewCompat.setElevation(this, 0.0f)
    this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_account_entry_outlined)
}

fun ViewGroup.applyTintedBackground() {
    applyCardElevation()
    this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_account_entry_tinted)
}

fun AppCompatImageView.loadMakeLogo(vehicle: Vehicle2?) {
    if (vehicle?.make == null) {
        setVisibility(8)
    } else {
        setVisibility(0)
        // The view is made visible before loading. Callback a hides it again, while b, which
        // receives the loaded drawable, keeps it visible.
        com.bumptech.glide.Glide.c(this.context).s(vehicle).M_3(com.bumptech.glide.request.RequestOptions().z(l_2.a, q_2(), true).j(j.d)).L(object : RequestListener<Drawable>() {
            override fun a(target: Target) {
                this@loadMakeLogo.setVisibility(8)
            }

            override fun b(resource: Drawable, model: Any, target: Target?, dataSource: DataSource) {
                this@loadMakeLogo.setVisibility(0)
            }
        }).U(this)
    }
}
