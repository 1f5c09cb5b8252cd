package com.amazonaws.mobile.api.model;

/**
 * Empty Response
 */

public class EmptyObject {
    /**
     * An empty model class.
     */
}
