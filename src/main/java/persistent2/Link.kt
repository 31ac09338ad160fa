package persistent2

import kotlinx.coroutines.g0_2

// g0_2.l marks a missing neighbour at either end of the chain.
public class Link(
    val prev: Any? = g0_2.l,
    val next: Any? = g0_2.l
)
