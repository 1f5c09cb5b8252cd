package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: a GraphQL operation as generated code describes it. */
public interface Operation<D extends Operation.Data, T, V extends Operation.Variables> {
    Variables EMPTY_VARIABLES = new Variables();

    String queryDocument();

    V variables();

    ResponseFieldMapper<D> responseFieldMapper();

    T wrapData(D data);

    OperationName name();

    String operationId();

    interface Data {
        ResponseFieldMarshaller marshaller();
    }

    class Variables {
        protected Variables() {
        }

        public Map<String, Object> valueMap() {
            return Collections.emptyMap();
        }

        public InputFieldMarshaller marshaller() {
            return writer -> { };
        }
    }
}
