package com.apollographql.apollo.api;

import java.util.List;
import java.util.Map;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: a selected field, read by its response name. */
public class ResponseField {
    private final String responseName;

    ResponseField(String responseName) {
        this.responseName = responseName;
    }

    public String responseName() {
        return responseName;
    }

    /**
     * Only the response name is kept; the field name, arguments, optionality, conditions and, for
     * custom types, the scalar type are dropped, whereas the library's ResponseField keeps them
     * for its readers.
     */
    public static ResponseField forString(String responseName, String fieldName, Map<String, Object> arguments,
                                          boolean optional, List<Condition> conditions) {
        return new ResponseField(responseName);
    }

    public static ResponseField forObject(String responseName, String fieldName, Map<String, Object> arguments,
                                          boolean optional, List<Condition> conditions) {
        return new ResponseField(responseName);
    }

    public static ResponseField forList(String responseName, String fieldName, Map<String, Object> arguments,
                                        boolean optional, List<Condition> conditions) {
        return new ResponseField(responseName);
    }

    public static CustomTypeField forCustomType(String responseName, String fieldName, Map<String, Object> arguments,
                                                boolean optional, ScalarType scalarType, List<Condition> conditions) {
        return new CustomTypeField(responseName);
    }

    public static class CustomTypeField extends ResponseField {
        CustomTypeField(String responseName) {
            super(responseName);
        }
    }

    public static class Condition {
    }
}
