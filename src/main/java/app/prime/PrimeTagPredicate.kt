/*
 * True only when the session agent's title starts with "prime", ignoring case, as in "Prime Gold".
 * A missing agent or title gives false.
 */
package app.prime

import app.session.UserSessionRepository

class PrimeTagPredicate(
    val provider: UserSessionRepository
) : Predicate {
    override operator fun invoke(): Boolean {
        val agent = provider.agent
        val title = agent?.title
        return title?.startsWith("prime", ignoreCase = true) ?: false
    }
}
