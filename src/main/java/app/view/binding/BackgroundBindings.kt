/*
 * Styles account entry containers and shows a vehicle make logo. The flat and outlined variants
 * zero the elevation before swapping in a background drawable, while the tinted one takes card
 * elevation first. loadMakeLogo hides the image when the vehicle or its make is missing. Otherwise
 * Glide loads the vehicle with fit-center scaling and resource disk caching, and its listener
 * hides the view on failure and shows it once a drawable is ready.
 */
@file:JvmName("BackgroundBindings")

package app.view.binding

import androidx.core.content.ContextCompat

import androidx.core.view.ViewCompat

import app.R
import app.account.BaseVehicle

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.request.target.Target

import com.bumptech.glide.load.engine.GlideException

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.load.DataSource as DataSource

import com.bumptech.glide.Glide

fun ViewGroup.applyFlatBackground() {
    ViewCompat.setElevation(this, 0.0f)
    this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_account_entry_flat)
}

fun ViewGroup.applyOutlinedBackground() {
    ViewCompat.setElevation(this, 0.0f)
    this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_account_entry_outlined)
}

fun ViewGroup.applyTintedBackground() {
    // Elevation comes from applyCardElevation, so it depends on the API level.
    applyCardElevation()
    this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_account_entry_tinted)
}

fun AppCompatImageView.loadMakeLogo(vehicle: BaseVehicle?) {
    if (vehicle?.make == null) {
        setVisibility(View.GONE)
    } else {
        setVisibility(View.VISIBLE)
        com.bumptech.glide.Glide.with(this.context).load(vehicle).apply(com.bumptech.glide.request.RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                this@loadMakeLogo.setVisibility(View.GONE)
                // Returning false in either callback still lets Glide update the target itself.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                this@loadMakeLogo.setVisibility(View.VISIBLE)
                return false
            }
        }).into(this)
    }
}
