package app.checkout3

import kotlinx.coroutines.Dispatchers
import com.soldevex.data.model.mapSuccess
import com.soldevex.data.model.successOrNull
import kotlinx.coroutines.flow.FlowCollector
import dn.emitAll
import dn.flowOn
import dn.k

internal suspend fun selectPaymentMethodFlatMapLatest(
    collector: FlowCollector<Any?>,
    selectedIds: List<Int>?,
    viewModel: CheckoutViewModel2,
) {
    val repoFlow = viewModel.paymentMethodRepository
        .dataSource
        .getPaymentMethods()
        .mapSuccess {
            // A successful null payload becomes an empty list instead of an error.
            if (it == null) return@mapSuccess emptyList()
            it.filterNotNull()
                .filterUnknownCards2()
                .filterNotExpiredExclGoogle2()
        }
        .k()
        .flowOn(Dispatchers.IO)
        .mapSuccess(SelectPaymentMethodsMapper(viewModel, selectedIds))
        .successOrNull()

    collector.emitAll(repoFlow)
}
