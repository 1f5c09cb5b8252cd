/*
 * Keeps its arguments without reading them, while the real configuration takes the Pinpoint app ID
 * and region from the AWS configuration.
 */
package com.amazonaws.mobileconnectors.pinpoint;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;

/** Stand-in for aws-android-sdk-pinpoint's PinpointConfiguration, which no registry serves here: holds what it is given. */
public class PinpointConfiguration {
    private final Context context;
    private final AWSCredentialsProvider credentialsProvider;
    private final AWSConfiguration awsConfiguration;

    public PinpointConfiguration(Context context, AWSCredentialsProvider credentialsProvider,
                                 AWSConfiguration awsConfiguration) {
        this.context = context;
        this.credentialsProvider = credentialsProvider;
        this.awsConfiguration = awsConfiguration;
    }
}
