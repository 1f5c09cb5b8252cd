package com.amazonaws.mobileconnectors.pinpoint.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for aws-android-sdk-pinpoint's AnalyticsClient: recorded events wait in memory until
 * submitEvents moves them to the submitted list (nothing leaves the device).
 */
public class AnalyticsClient {
    private final List<AnalyticsEvent> recorded = new ArrayList<>();
    private final List<AnalyticsEvent> submitted = new ArrayList<>();

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public void recordEvent(AnalyticsEvent event) {
        recorded.add(event);
    }

    public void submitEvents() {
        submitted.addAll(recorded);
        recorded.clear();
    }
}
