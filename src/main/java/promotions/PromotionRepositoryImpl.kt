/*
 * Fetches and adds promotions through a remote API and keeps a shared in-memory list that callers
 * observe. addPromotion appends the returned promotion to that list on success. getPromotions
 * merges one network fetch, which replaces the list, with the list's own updates, so observers
 * also see later additions and clears. clear empties the list without any network call.
 */
package promotions

import com.soldevex.networkutil.ApiResult
import com.soldevex.networkutil.RemoteRequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import logging.AppLogger

class PromotionRepositoryImpl(
    private val promotionsApi: PromotionsApi,
    private val remoteRequestHandler: RemoteRequestHandler,
) : PromotionRepository {

    private val promotions = MutableStateFlow<List<Promotion>>(listOf())

    override suspend fun addPromotion(promoCode: String): Result<PromoData> {
        return when (val result = remoteRequestHandler.doJpApiCall("addPromotion") {
            promotionsApi.addPromotion(PromotionRequest(promoCode))
        }) {
            is ApiResult.ErrorResult -> Result.failure(result.error)
            is ApiResult.SuccessResult -> {
                // Appends without checking for duplicates, so a promotion already in the list is
                // added again.
                promotions.update { it + result.value.promotion }
                Result.success(PromoData(promotion = result.value.promotion, meta = result.value.meta))
            }
        }
    }

    override fun getPromotions(): Flow<Result<List<Promotion>>> {
        // The fetch result and the list update it triggers carry equal lists, so
        // distinctUntilChanged drops whichever of them arrives second.
        return merge(
            flow { emit(Result.success(promotionsApi.getPromotions().promotions)) }
                .onEach { result ->
                    promotions.update { result.getOrThrow() }
                }
                .catch {
                    // A failure is emitted once and ends only the fetch branch; the list branch
                    // keeps emitting.
                    emit(Result.failure(it))
                    AppLogger.logger.i(it)
                },
            promotions.map { Result.success(it) },
        ).distinctUntilChanged()
    }

    override fun clear() {
        promotions.update { listOf() }
    }
}
