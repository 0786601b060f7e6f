/*
 * Stateless singleton object, so all references share one instance.
 */
package app.gallery.model

internal object ScaleTypeCover
