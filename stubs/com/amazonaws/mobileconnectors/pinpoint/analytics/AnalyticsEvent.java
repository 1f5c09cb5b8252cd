package com.amazonaws.mobileconnectors.pinpoint.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for aws-android-sdk-pinpoint's AnalyticsEvent: an event type and its attributes, in memory. */
public class AnalyticsEvent {
    private final String eventType;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    public AnalyticsEvent addAttribute(String name, String value) {
        attributes.put(name, value);
        return this;
    }
}
