package promotions

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's promotions: adding one by its code and following the list.
 */
interface PromotionRepository {
    suspend fun addPromotion(promoCode: String): Result<PromoData>

    fun getPromotions(): Flow<Result<List<Promotion>>>

    /** Forgets the user's promotions (on sign-out). */
    fun clear()
}
