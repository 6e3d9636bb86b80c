/*
 * Kinds of coupon an offer can have, matched by name against couponType.
 */
package com.zalridex.belleria.app.features.creditcardoffers

enum class OfferCouponType {
    COUPON_CODE_AVAILABLE,
    CODE_TO_BE_GENERATED,
    CODE_NOT_REQUIRED
}
