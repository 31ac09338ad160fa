package app.promo.comparator

import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscountSlab
import java.util.Comparator

/**
 * Comparator for sorting volumetric discount slabs in descending order of quantity.
 */
class VolumetricSlabComparator : Comparator<VolumetricDiscountSlab> {
    /**
     * o2 is passed before o1; this swap is what gives the descending order.
     */
    override fun compare(
        o1: VolumetricDiscountSlab,
        o2: VolumetricDiscountSlab,
    ): Int = compareValues(o2.quantity, o1.quantity)
}
