// Stand-in for com.moengage.core.MoEngage (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core;

import android.app.Application;
import android.util.Log;

import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

/** The SDK's configuration, kept in memory; initialising writes it to the log and sends nothing anywhere. */
public final class MoEngage {
    static final String TAG = "MoEngage";
    private static MoEngage defaultInstance;

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    public static void initialiseDefaultInstance(MoEngage moEngage) {
        defaultInstance = moEngage;
        Log.i(TAG, "initialised: app id " + moEngage.getAppId() + ", " + moEngage.getDataCenter());
    }

    /** The stand-in's own: the instance last initialised, or null. */
    public static MoEngage getDefaultInstance() {
        return defaultInstance;
    }

    public String getAppId() {
        return builder.appId;
    }

    public DataCenter getDataCenter() {
        return builder.dataCenter;
    }

    public static final class Builder {
        final Application application;
        final String appId;
        DataCenter dataCenter = DataCenter.DATA_CENTER_1;
        /**
         * These configs are stored but nothing reads them, so notification look, FCM registration
         * and log level have no effect in this stub, unlike in the SDK.
         */
        NotificationConfig notificationConfig;
        FcmConfig fcmConfig;
        LogConfig logConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            this.dataCenter = dataCenter;
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder configureFcm(FcmConfig config) {
            this.fcmConfig = config;
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            this.logConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
