/*
 * Stateless singleton; as an object, every reference is one instance.
 */
package app.gallery.model

internal object ScaleTypeContain
