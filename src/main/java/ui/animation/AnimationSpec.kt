/*
 * Marker interface that ties animation specs to AnimationSpecHolder without adding members.
 */
package ui.animation

interface AnimationSpec<T> : AnimationSpecHolder<T>
