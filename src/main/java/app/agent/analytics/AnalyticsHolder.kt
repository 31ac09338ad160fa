/*
 * Wraps one EventSender in a holder, which exposes it as tracker.
 */
package app.agent.analytics

import tracking.EventSender

class AnalyticsHolder(val tracker: EventSender)
