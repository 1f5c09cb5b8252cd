/*
 * Declares the backend's HTTP operations as annotated interface methods, which the API Gateway
 * mobile connector turns into blocking requests through a generated proxy. @Operation gives the
 * verb and path, and each @Parameter places an argument in the path, a header or the query string.
 * The single unannotated argument, where present, goes out as the JSON request body. Every method
 * sends x-api-key; all except getUserProvider also send x-tenant-id, and all except
 * getUserProvider and getSplash send Authorization. Responses are parsed into the model classes by
 * their @SerializedName keys, and void methods hand nothing back. The interface keeps no state
 * between calls, so any id a request needs, such as a migoId, is passed in each time.
 */
package com.amazonaws.mobile.api;

import com.amazonaws.mobile.api.model.ChallengeAnswerResponseV2;
import com.amazonaws.mobile.api.model.ChallengeRequest;
import com.amazonaws.mobile.api.model.EmptyObject;
import com.amazonaws.mobile.api.model.EnqueueProactiveChallengeIdRequestBody;
import com.amazonaws.mobile.api.model.GetMigoDetailSuccessResponse;
import com.amazonaws.mobile.api.model.GetMigoSuccessResponse;
import com.amazonaws.mobile.api.model.GetProactiveChallengeListResponseSuccess;
import com.amazonaws.mobile.api.model.GetUserMigoSuccessResponse;
import com.amazonaws.mobile.api.model.IdpSuccessResponse;
import com.amazonaws.mobile.api.model.RankingItemResponse;
import com.amazonaws.mobile.api.model.SplashSuccessResponse;
import com.amazonaws.mobile.api.model.StatusSuccessResponse;
import com.amazonaws.mobile.api.model.SubscriptionBody;
import com.amazonaws.mobile.api.model.TranslatedTextSuccessResponse;
import com.amazonaws.mobile.api.model.TutorialBody;
import com.amazonaws.mobile.api.model.TutorialListResponse;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;

/**
 * A client for accessing Migo_backend APIs.
 * All service calls made using this client are blocking, and will not return until the service call
 * completes.
 * <pre>
 * API Gateway Migo backend system.
 * </pre>
 */
@Service(endpoint = "https://service.example")
public interface MigobackendClient {

    /**
     * Sends GET /migo/{migoId}/challenge with migoId substituted into the path. The is_proactive
     * query value is typed as String, so a flag must be passed in its text form, for example
     * "true". The same path with POST is enqueueProactiveChallenge, and the id of each returned
     * challenge item is a String like the challenge_id that method's body carries.
     */
    @Operation(method = "GET", path = "/migo/{migoId}/challenge")
    GetProactiveChallengeListResponseSuccess listProactiveChallenges(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization,
            @Parameter(location = "query", name = "is_proactive") String isProactive
    );


    /**
     * Sends POST /migo/{migoId}/subscription with a SubscriptionBody holding deviceId and platform
     * as the JSON body. The EmptyObject result has no fields, so a successful return carries no
     * data. unsubscribe uses the same path and body type with DELETE.
     */
    @Operation(method = "POST", path = "/migo/{migoId}/subscription")
    EmptyObject subscribe(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization,
            SubscriptionBody body);

    /**
     * Sends GET /user_provider with the username as a query value and only the API key as a
     * header. Unlike the other operations it takes neither x-tenant-id nor Authorization, so the
     * caller needs no tenant or token to make it. The result reports provider_name and a
     * user_exists flag, and either is null when absent from the JSON.
     */
    @Operation(method = "GET", path = "/user_provider")
    IdpSuccessResponse getUserProvider(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "query", name = "username") String username);

    /**
     * <pre>
     * Get Terms
     * </pre>
     */
    @Operation(method = "GET", path = "/terms")
    TranslatedTextSuccessResponse getTerms(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "query", name = "migoId") String migoId,
            @Parameter(location = "query", name = "lang") String lang,
            @Parameter(location = "header", name = "Authorization") String Authorization);

    /**
     * Sends GET /me, identifying the user only through the Authorization header. The result gives
     * the user's migo_id and a tutorial flag; DELETE on the same path is deleteCurrentUser.
     */
    @Operation(method = "GET", path = "/me")
    GetUserMigoSuccessResponse getCurrentUser(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization);


    /**
     * Sends POST to the same /migo/{migoId}/challenge path that listProactiveChallenges reads with
     * GET, with a body holding only challenge_id. The EmptyObject result carries no data, so the
     * caller gets nothing back beyond the call returning.
     */
    @Operation(method = "POST", path = "/migo/{migoId}/challenge")
    EmptyObject enqueueProactiveChallenge(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization,
            EnqueueProactiveChallengeIdRequestBody body
            );

    /**
     * Sends DELETE /migo/{migoId}/subscription with a SubscriptionBody as its body, mirroring
     * subscribe. The void return gives the caller no response model to inspect.
     */
    @Operation(method = "DELETE", path = "/migo/{migoId}/subscription")
    void unsubscribe(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization,
            SubscriptionBody body);

    /**
     * Sends GET /migo/{migoId}/tutorial and returns the list under the items key. updateTutorial
     * writes to the same path with PATCH, sending a TutorialBody with last_tutorial_id.
     */
    @Operation(method = "GET", path = "/migo/{migoId}/tutorial")
    TutorialListResponse getTutorials(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization);

	/**
     * <pre>
     * Gets the splash for a language
     * </pre>
     */
    @Operation(method = "GET", path = "/splash/{language}")
    SplashSuccessResponse getSplash(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "path", name = "language") String language,
            @Parameter(location = "query", name = "country") String country);

	/**
     * <pre>
     * Gets the basic color and data for a specific migo, including if has
		proactive
     * </pre>
     */
    @Operation(method = "GET", path = "/migo/{migoId}")
    GetMigoSuccessResponse getMigo(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization
    );

	/**
     * <pre>
     * Modifies the last tutorial seen.
     * </pre>
     */
    @Operation(method = "PATCH", path = "/migo/{migoId}/tutorial")
    EmptyObject updateTutorial(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization,
            TutorialBody body);

    /**
     * Sends GET /migo/{migoId}/detail. Its result holds title, description, publisher, media URLs
     * and language and tag lists. It is a separate model from the GetMigoSuccessResponse that
     * getMigo returns for the parent path.
     */
    @Operation(method = "GET", path = "/migo/{migoId}/detail")
    GetMigoDetailSuccessResponse getMigoDetail(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization);

    /**
     * <pre>
     * Get help
     * </pre>
     */
    @Operation(method = "GET", path = "/help")
    TranslatedTextSuccessResponse getHelp(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "query", name = "migoId") String migoId,

            @Parameter(location = "header", name = "Authorization") String Authorization);

    /**
     * Sends POST /v2/challenge. Unlike the /migo/{migoId} operations, the migo id travels in the
     * ChallengeRequest body as migo_id, beside challenge_id and option_id, which share the String
     * type of the id fields in GetMigoSuccessResponseChallenge and its option items. The result
     * carries points, options and per-indicator delta and total values.
     */
    @Operation(method = "POST", path = "/v2/challenge")
    ChallengeAnswerResponseV2 submitChallengeAnswer(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization,
            ChallengeRequest body);


    /**
     * Sends DELETE /me with the same three headers as getCurrentUser and returns nothing, so the
     * caller has no response body to check.
     */
    @Operation(method = "DELETE", path = "/me")
    void deleteCurrentUser(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization);


	/**
     * <pre>
     * Get privacy
     * </pre>
     */
    @Operation(method = "GET", path = "/privacy")
    TranslatedTextSuccessResponse getPrivacy(
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "query", name = "migoId") String migoId,
            @Parameter(location = "query", name = "lang") String lang,
            @Parameter(location = "header", name = "Authorization") String Authorization);

	/**
     * <pre>
     * Gets the lists of ranking for the challenge
     * </pre>
     */
    @Operation(method = "GET", path = "/migo/{migoId}/ranking/{rankingId}")
    RankingItemResponse getRanking(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "path", name = "rankingId") String rankingId,
            @Parameter(location = "header", name = "Authorization") String Authorization,
            @Parameter(location = "query", name = "sort") String sort,
            @Parameter(location = "query", name = "limit") String limit,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "query", name = "attemptid") String attemptid
    );

	/**
     * <pre>
     * Get the info on the attempt
     * </pre>
     */
    @Operation(method = "GET", path = "/status/{migoId}")
    StatusSuccessResponse getStatus(
            @Parameter(location = "path", name = "migoId") String migoId,
            @Parameter(location = "header", name = "x-api-key") String XApiKey,
            @Parameter(location = "header", name = "x-tenant-id") String XTenantId,
            @Parameter(location = "header", name = "Authorization") String Authorization
    );


}
