package mapfilter

import app.ui4.BaseViewModel

/**
 * The search map's filter state holder: the screen observes its requests, dialogs and errors with
 * its other view models (it holds no state of its own yet).
 */
class MapFilterViewModel : BaseViewModel()
