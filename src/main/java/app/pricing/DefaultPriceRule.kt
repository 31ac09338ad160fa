/*
 * Works out a line total as a unit price times quantity.
 */
package app.pricing

class DefaultPriceRule : PriceRule {

    override fun computeTotal(
            discount: Double,
            basePrice: Double,
            discountedPrice: Double,
            quantity: Int
    ): Double {
        // a positive discount replaces the given discounted price
        val unitPrice = if (discount > 0.0) basePrice - discount else discountedPrice
        // A unit price at or below zero falls back to base price; for example, base 10 with
        // discount 12 gives -2, so the total is 10 * quantity.
        return if (unitPrice > 0.0) unitPrice * quantity else basePrice * quantity
    }
}
