/*
 * Pairs a single promotion with response metadata, which may be absent.
 */
package promotions

data class PromoData(val promotion: Promotion, val meta: PromoMetaData?)
