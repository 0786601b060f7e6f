package app.properties

import androidx.fragment.app.Fragment

/**
 * The owner variable of the progress_item2 binding (ProgressItemBinding2.setOwner). The binding
 * only stores it; no caller in the tree reads a member of it.
 */
class ProgressFragment : Fragment()
