package app.reflect

/**
 * A function that exposes the number of parameters it takes.
 */
internal interface FunctionWithArity<out R> : Function<R> {
    public val arity: Int
}
