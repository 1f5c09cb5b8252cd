/*
 * Answers GraphQL calls inside this process instead of sending them to an AppSync endpoint, so no
 * network, cache or server-side schema is involved.
 */
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.client.results.Token;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.sigv4.CognitoUserPoolsAuthProvider;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for aws-android-sdk-appsync's AWSAppSyncClient, which no registry serves here. It plays
 * the GraphQL API in memory: the caller is the user whose ID token (its "sub" claim) the auth
 * provider gives; "Me" answers that user's id and stored language, and "UpdateUserLanguage"
 * stores a language. A user with no stored language has no record, so "me" is null. The answer
 * goes through the operation's own response mapper and reaches the callback before enqueue returns.
 */
public class AWSAppSyncClient {
    /** The API's user records: language by user id. Shared by every client, like the service. */
    private static final Map<String, String> LANGUAGES = new ConcurrentHashMap<>();

    private final CognitoUserPoolsAuthProvider authProvider;

    private AWSAppSyncClient(CognitoUserPoolsAuthProvider authProvider) {
        this.authProvider = authProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Mutation.Data, T, V extends Mutation.Variables> AppSyncMutationCall<T> mutate(
            Mutation<D, T, V> mutation) {
        return callback -> execute(mutation, callback);
    }

    public <D extends Query.Data, T, V extends Query.Variables> AppSyncQueryCall<T> query(Query<D, T, V> query) {
        return new AppSyncQueryCall<T>() {
            @Override
            public AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher) {
                // The fetcher is ignored and every query reads the in-memory map, while the real
                // call uses it to choose between cache and network.
                return this;
            }

            @Override
            public void enqueue(GraphQLCall.Callback<T> callback) {
                execute(query, callback);
            }
        };
    }

    private <D extends Operation.Data, T, V extends Operation.Variables> void execute(
            Operation<D, T, V> operation, GraphQLCall.Callback<T> callback) {
        String userId;
        try {
            userId = new Token(authProvider.getLatestAuthToken()).getClaim("sub");
        } catch (Exception e) {
            callback.onFailure(new ApolloException("Unauthorized", e));
            return;
        }
        if (userId == null) {
            callback.onFailure(new ApolloException("Unauthorized", null));
            return;
        }
        String field;
        switch (operation.name().name()) {
            case "Me":
                field = "me";
                break;
            case "UpdateUserLanguage":
                field = "updateUserLanguage";
                LANGUAGES.put(userId, (String) operation.variables().valueMap().get("language"));
                break;
            default:
                callback.onFailure(new ApolloException("Unknown operation " + operation.name().name(), null));
                return;
        }
        Map<String, Object> user = null;
        if (LANGUAGES.containsKey(userId)) {
            user = new HashMap<>();
            user.put("__typename", "User");
            user.put("userID", userId);
            user.put("language", LANGUAGES.get(userId));
            user.put("devices", Collections.emptyList());
        }
        D data = operation.responseFieldMapper().map(new MapReader(Collections.singletonMap(field, user)));
        callback.onResponse(new Response<>(operation.wrapData(data)));
    }

    /** Reads an answer held as maps and lists, keyed by response name. */
    private static final class MapReader implements ResponseReader {
        private final Map<String, Object> values;

        MapReader(Map<String, Object> values) {
            this.values = values;
        }

        @Override
        public String readString(ResponseField field) {
            return (String) values.get(field.responseName());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readCustomType(ResponseField.CustomTypeField field) {
            return (T) values.get(field.responseName());
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
            Map<String, Object> value = (Map<String, Object>) values.get(field.responseName());
            return value == null ? null : objectReader.read(new MapReader(value));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
            List<Object> items = (List<Object>) values.get(field.responseName());
            if (items == null) {
                return null;
            }
            List<T> result = new ArrayList<>();
            for (Object item : items) {
                result.add(listReader.read(new ListItemReader() {
                    @Override
                    public <R> R readObject(ObjectReader<R> objectReader) {
                        return objectReader.read(new MapReader((Map<String, Object>) item));
                    }
                }));
            }
            return result;
        }
    }

    public static class Builder {
        private CognitoUserPoolsAuthProvider authProvider;

        Builder() {
        }

        public Builder context(Context context) {
            return this;
        }

        /**
         * The context and configuration are ignored here, while the real builder reads the API's
         * URL, region and auth mode from the configuration.
         */
        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        public Builder cognitoUserPoolsAuthProvider(CognitoUserPoolsAuthProvider provider) {
            this.authProvider = provider;
            return this;
        }

        public AWSAppSyncClient build() {
            return new AWSAppSyncClient(authProvider);
        }
    }
}
