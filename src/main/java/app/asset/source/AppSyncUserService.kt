/*
 * Reads the signed-in user's id and language from an AppSync GraphQL endpoint and changes that
 * language, authenticating each request with the current Cognito user-pool ID token. Each public
 * method builds one generated operation, enqueues it on the shared client and returns at once. The
 * result arrives later through a private callback class that maps it to Either: Left holds a
 * PlayerFailure and Right holds the value.
 */
package app.asset.source

import android.content.Context
import app.core.error.PlayerFailure
import app.data.remote.AppSyncDataSource
import app.domain.result.UserInfo
import com.amazonaws.amplify.generated.graphql.MeQuery
import com.amazonaws.amplify.generated.graphql.UpdateUserLanguageMutation
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.amazonaws.mobileconnectors.appsync.sigv4.CognitoUserPoolsAuthProvider
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import es.prinevan.games.migo.core.platform.Either
import javax.inject.Inject
import org.json.JSONObject

class AppSyncUserService @Inject constructor(
    private val context: Context
) : AppSyncDataSource {

    /**
     * One client is built per service instance from the inline configuration and reused for every
     * call; its user-pool auth mode is why CognitoAuthProvider is plugged in.
     */
    private val appSyncClient = AWSAppSyncClient.builder()
        .context(context)
        .awsConfiguration(AWSConfiguration(JSONObject("{\"Version\":\"1.0\",\"CredentialsProvider\":{\"CognitoIdentity\":{\"Default\":{\"Region\":\"eu-west-1\",\"PoolId\":\"YOUR_IDENTITY_POOL_ID\"}}},\"IdentityManager\":{\"Default\":{}},\"CognitoUserPool\":{\"Default\":{\"Region\":\"eu-west-1\",\"PoolId\":\"YOUR_USER_POOL_ID\",\"AppClientId\":\"YOUR_APP_CLIENT_ID\",\"PinpointAppId\":\"YOUR_PINPOINT_APP_ID\"}},\"PinpointAnalytics\":{\"Default\":{\"AppId\":\"YOUR_PINPOINT_APP_ID\",\"Region\":\"us-east-1\"}},\"AppSync\":{\"Default\":{\"Region\":\"eu-west-1\",\"ApiUrl\":\"https://appsync.exampleapp.example/graphql\",\"ApiKey\":\"null\",\"AuthMode\":\"AMAZON_COGNITO_USER_POOLS\"}},\"PinpointTargeting\":{\"Default\":{\"Region\":\"us-east-1\"}},\"Auth\":{\"Default\":{\"OAuth\":{\"WebDomain\":\"auth.exampleapp.example\",\"AppClientId\":\"YOUR_APP_CLIENT_ID\",\"Scopes\":[\"aws.cognito.signin.user.admin\",\"email\",\"openid\",\"phone\",\"profile\"],\"SignInRedirectURI\":\"exampleapp://exampleapp/signin\",\"SignOutRedirectURI\":\"exampleapp://exampleapp/signout\"}}}}")))
        .cognitoUserPoolsAuthProvider(CognitoAuthProvider())
        .build()

    override fun updateUserLanguage(newLanguage: String, onResult: (Either<PlayerFailure, Unit>) -> Unit) {

        // Turns underscore-separated locale tags into hyphenated ones, so "es_ES" is sent as
        // "es-ES"; a bare "es" passes unchanged.
        val lng = newLanguage.replace("_","-")

        val mutation = UpdateUserLanguageMutation.builder()
            .setLanguage(lng)
            .build()

        // Enqueued rather than executed, so this returns before the server answers and onResult is
        // later called from UpdateLanguageCallback.
        appSyncClient.mutate(mutation)
            .enqueue(UpdateLanguageCallback(onResult))
    }

    override fun getUserInfo(onResult: (Either<PlayerFailure, UserInfo>) -> Unit) {

        val query = MeQuery.builder()
            .build()

        // NETWORK_ONLY bypasses the client's cache, so a stored earlier answer is never returned
        // in place of the server's current data.
        appSyncClient.query(query)
            .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .enqueue(MeQueryCallback(onResult))
    }

    private class MeQueryCallback(private val onResult: (Either<PlayerFailure, UserInfo>) -> Unit)
        :  GraphQLCall.Callback<MeQuery.Data>() {

        /**
         * Every ApolloException is reported as ServerError, whatever its cause.
         */
        override fun onFailure(e: ApolloException) {
            onResult(Either.Left(PlayerFailure.ServerError))
        }

        override fun onResponse(response: Response<MeQuery.Data>) {
            // A missing data block and a null me field both become null here and are reported as
            // Unknown rather than ServerError.
            val user = response.data()?.me

            if (user == null) {
                onResult(Either.Left(PlayerFailure.Unknown))
            } else {
                // The language is passed on as the server returns it; hyphens set by
                // updateUserLanguage are not turned back into underscores.
                onResult(Either.Right(UserInfo(id = user.userID, language = user.language)))
            }
        }
    }

    /**
     * Maps a payload-less mutation: a thrown ApolloException becomes ServerError, a response with
     * GraphQL errors becomes Unknown, and anything else is Right(Unit).
     */
    private class UpdateLanguageCallback(private val onResult: (Either<PlayerFailure, Unit>) -> Unit)
        :  GraphQLCall.Callback<UpdateUserLanguageMutation.Data>() {

        override fun onFailure(e: ApolloException) {
            onResult(Either.Left(PlayerFailure.ServerError))
        }

        override fun onResponse(response: Response<UpdateUserLanguageMutation.Data>) {
            // GraphQL errors in the response mean the server rejected the language.
            onResult(if (response.hasErrors()) Either.Left(PlayerFailure.Unknown) else Either.Right(Unit))
        }
    }

    private class CognitoAuthProvider : CognitoUserPoolsAuthProvider {
        /**
         * Supplies the ID token, not the access token, from the shared AWSMobileClient, so the
         * user must already be signed in through that client before any call.
         */
        override fun getLatestAuthToken(): String {
            return AWSMobileClient.getInstance().tokens.idToken.tokenString
        }
    }
}
