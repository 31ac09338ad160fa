package core

import evaluation.CoreEvaluator

/**
 * Builds the isValidUniqueId() log prefix from the evaluator's TAG.
 */
class ValidUniqueIdLog(private val evaluator: CoreEvaluator) : () -> Any? {
    override fun invoke() = evaluator.TAG + " isValidUniqueId() : "
}
