/*
 * Builds a new Handler on every call and ignores the given configuration.
 */
package app.topup

import handler.Handler
import handler.HandlerConfig
import handler.HandlerFactory

class DefaultHandlerFactory : HandlerFactory() {
    override fun create(config: HandlerConfig): Handler {
        return Handler()
    }
}
