package app.checkout3

import kotlinx.coroutines.Dispatchers
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.successOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Builds the payment-method list for the selection screen and forwards it to the collector. The
 * repository list is cleaned, skipped when it equals the previous one, and mapped into
 * SelectablePaymentMethod items. Because flowOn(Dispatchers.IO) affects only the operators above
 * it, the fetch, the filtering and distinctUntilChanged run on IO, while the mapper runs in the
 * collector's context.
 */
internal suspend fun selectPaymentMethodFlatMapLatest(
    collector: FlowCollector<Any?>,
    selectedIds: List<Int>?,
    viewModel: PaymentSelectionViewModel,
) {
    val repoFlow = viewModel.paymentMethodRepository
        .dataSource
        .getPaymentMethods()
        .mapSuccess {
            // A successful but null list becomes empty, so the later steps and filters never see
            // null.
            if (it == null) return@mapSuccess emptyList()
            it.filterNotNull()
                .filterUnknownCards2()
                .filterNotExpiredExclGoogle2()
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .mapSuccess(SelectPaymentMethodsMapper(viewModel, selectedIds))
        .successOrNull()

    collector.emitAll(repoFlow)
}
