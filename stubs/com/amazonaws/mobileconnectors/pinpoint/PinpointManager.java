/*
 * The configuration is kept but never read, so building a manager needs no valid app ID or
 * credentials.
 */
package com.amazonaws.mobileconnectors.pinpoint;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;
import com.amazonaws.mobileconnectors.pinpoint.analytics.SessionClient;

/** Stand-in for aws-android-sdk-pinpoint's PinpointManager: one in-memory session client and analytics client. */
public class PinpointManager {
    private final PinpointConfiguration configuration;
    private final SessionClient sessionClient = new SessionClient();
    private final AnalyticsClient analyticsClient = new AnalyticsClient();

    public PinpointManager(PinpointConfiguration configuration) {
        this.configuration = configuration;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public AnalyticsClient getAnalyticsClient() {
        return analyticsClient;
    }
}
