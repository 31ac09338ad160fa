// Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever (play-services-auth-api-phone), whose client library
// hands on to the Google Play services host program that a Robolectric device doesn't have.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

/**
 * The SMS retriever: the broadcast action and extras the app's receiver reads, with the library's values, and the
 * client that starts listening. The message itself arrives as that broadcast, sent by the system (or a test).
 */
public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Activity activity) {
        return new SmsRetrieverClient(activity);
    }
}
