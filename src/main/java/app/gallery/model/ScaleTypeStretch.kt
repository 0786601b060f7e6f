/*
 * Stateless singleton used as every ImageModel's scaleType value.
 */
package app.gallery.model

internal object ScaleTypeStretch
