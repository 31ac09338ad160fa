/*
 * Receives SMS Retriever broadcasts and forwards the outcome to the listener: the message text on
 * success, a timeout call on timeout.
 */
package app.agent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Must be set before a retriever broadcast arrives, or reading it throws.
     */
    lateinit var smsBroadcastReceiverListener: SmsListener

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {

            intent?.extras?.let {
                // Other status codes fall through with no callback.
                when ((it[SmsRetriever.EXTRA_STATUS] as Status).statusCode) {
                    com.google.android.gms.common.api.CommonStatusCodes.SUCCESS -> {
                        // The message may be null and is passed on as is.
                        val message = it[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                        smsBroadcastReceiverListener.onSmsReceived(message)
                    }

                    com.google.android.gms.common.api.CommonStatusCodes.TIMEOUT -> {
                        smsBroadcastReceiverListener.onTimeout()
                    }
                }
            }
        }
    }

    interface SmsListener {
        fun onSmsReceived(message: String?)
        fun onTimeout()
    }
}
