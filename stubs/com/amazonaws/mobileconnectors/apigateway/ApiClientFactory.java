package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.ClientConfiguration;

/**
 * Stand-in for aws-android-sdk-apigateway-core's ApiClientFactory. There is no HTTP here: build()
 * hands out a new in-memory {@link GameBackend}, which implements the client interface.
 */
public class ApiClientFactory {

    public ApiClientFactory clientConfiguration(ClientConfiguration configuration) {
        return this;
    }

    public <T> T build(Class<T> apiClass) {
        return apiClass.cast(new GameBackend());
    }
}
