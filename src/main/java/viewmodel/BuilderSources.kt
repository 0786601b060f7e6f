package viewmodel

import ui.viewmodel.BaseViewModel
import ui.viewmodel.bindDelegateViewModels
import ui.viewmodel.unbindDelegateViewModels

/** Makes this view model the source of the field view models' navigation, dialog and loader events. */
fun BaseViewModel.addBuilderSources(sources: List<BaseViewModel>) = bindDelegateViewModels(sources)

/** Detaches the field view models bound by [addBuilderSources]; pass the same instances. */
fun BaseViewModel.clearBuilderSources(sources: List<BaseViewModel>) = unbindDelegateViewModels(sources)
