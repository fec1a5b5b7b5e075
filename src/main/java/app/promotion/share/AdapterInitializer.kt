package app.promotion.share

import app.promotion.share.adapter.PromotionAdapter

/**
 * Lazy initializer for PromotionShareFragment.adapter. Each call returns a new PromotionAdapter.
 */
internal fun AdapterInitializer(): PromotionAdapter {
    return PromotionAdapter()
}
