package app.theme

import j0.f_2
import m0.o3_2

object ShapeDefaults {
    /**
     * Sizes double per step: small 4, medium 8, large 16.
     */
    val Shapes=o3_2(
        small= f_2.a(4),
        medium= f_2.a(8),
        large= f_2.a(16)
    )
}
