package app.progress

/**
 * The item variable of the progress_item2 binding (ProgressItemBinding2.setItem). The binding only
 * stores it; no caller in the tree reads a member of it.
 */
class ProgressItemViewModel
