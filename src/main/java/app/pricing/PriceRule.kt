/*
 * Contract for turning discount, base price, discounted price and quantity into a line total.
 */
package app.pricing

interface PriceRule {
    fun computeTotal(
            discount: Double,
            basePrice: Double,
            discountedPrice: Double,
            quantity: Int
    ): Double
}
