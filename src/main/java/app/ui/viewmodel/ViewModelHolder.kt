/*
 * Declares an empty open class with no members that other classes can extend.
 */
package app.ui.viewmodel

open class ViewModelHolder
