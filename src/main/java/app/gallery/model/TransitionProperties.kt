/*
 * Bundles transition predicates, a priority value and a DomainTransition style.
 */
package app.gallery.model

class TransitionProperties(
    val predicates: ArrayList<TransitionPredicate>,
    val priority: Int,
    val style: DomainTransition
)
