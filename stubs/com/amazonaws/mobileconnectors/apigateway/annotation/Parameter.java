/*
 * Says where a client method's argument goes in a request; ApiClientFactory here builds no
 * request, so nothing reads it.
 */
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for aws-android-sdk-apigateway-core's annotation, which no registry serves here. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
public @interface Parameter {
    String location();
    String name();
}
