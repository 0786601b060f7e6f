package app.searchparking.ui3

import app.adapters.ShowBuilderAdapter
import app.adapters.ShowInfoAdapter
import app.errors.ShowErrorAdapter
import app.fragment.BaseFragment
import app.requests.RequestCallback
import app.ui4.BaseViewModel
import app.viewstate.EventObserver
import app.viewstate.ResultState

/**
 * [BaseFragment.observeViewModel] for a view model on the app.ui4 base: its navigation requests,
 * dialogs, sheets, errors and progress results are handled by this fragment for as long as its
 * view lives.
 */
fun BaseFragment.observeViewModel(viewModel: BaseViewModel) {
    val owner = viewLifecycleOwner
    viewModel.getRequestState().observe(owner, EventObserver(RequestCallback(0, this)))
    viewModel.builderState.observe(owner, EventObserver(ShowBuilderAdapter(2, this)))
    viewModel.errorState.observe(owner, EventObserver(ShowErrorAdapter(2, this)))
    viewModel.sheetState.observe(owner, EventObserver(ShowInfoAdapter(2, this)))
    viewModel.materialError.observe(owner, EventObserver(RequestCallback(1, this)))
    viewModel.result.observe(owner, EventObserver<ResultState>(this::accept))
}
