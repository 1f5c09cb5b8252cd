package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonServiceException;

/** Stand-in for aws-android-sdk-apigateway-core's ApiClientException: a failed backend call. */
public class ApiClientException extends AmazonServiceException {

    public ApiClientException(String message) {
        super(message);
    }
}
