package app.lightbox.ui

import com.google.android.libraries.places.widget.internal.photoviewer.PlacesLightboxActivity

// Holds the lightbox activity together with an int value
class LightboxConfig(
    val context: PlacesLightboxActivity,
    val mode: Int
)
