/*
 * Supplies the CoreEvaluator tag plus an isInteractiveEvent() log prefix when invoked.
 */
package core

import evaluation.CoreEvaluator

class InteractiveEventLog(private val evaluator: CoreEvaluator) : () -> Any? {
    override fun invoke() = evaluator.TAG + " isInteractiveEvent() : "
}
