/*
 * Implements NetworkDataSource by calling one AWS API Gateway client, which is built once in init
 * and shared by every method. Each method moves to ioDispatcher and fills any request body from
 * its arguments. It then calls the client with API_KEY and, where a response is read, passes it
 * through ResponseMapper into a domain type. Results are not returned: they go to the caller's
 * callback as Either.Right on success, or as Either.Left with a PlayerFailure, and most methods
 * log the error to Crashlytics first. The callback therefore runs on an ioDispatcher thread,
 * before the suspend call returns.
 */
package app.asset.source

import com.amazonaws.ClientConfiguration
import com.amazonaws.mobile.api.MigobackendClient
import com.amazonaws.mobile.api.model.ChallengeRequest
import com.amazonaws.mobile.api.model.EnqueueProactiveChallengeIdRequestBody
import com.amazonaws.mobile.api.model.SubscriptionBody
import com.amazonaws.mobile.api.model.TutorialBody
import com.amazonaws.mobileconnectors.apigateway.ApiClientException
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.core.error.PlayerFailure
import app.data.remote.NetworkDataSource
import app.domain.model.RemoteVideo
import app.domain.model.VideoSource
import app.domain.model.VideoType
import app.domain.request.ChallengeAnswerDto
import app.domain.request.InitialMigoDto
import app.domain.request.ProactiveChallengesDto
import app.domain.request.RankingResponseDto
import app.domain.result.InfoHTML
import app.domain.result.Onboarding
import app.domain.result.UserRegistrationStatus
import app.media.source.TrustManagerHolder
import app.model.challenge.ChallengeResponse
import app.ui.extensions.logException
import app.ui.extensions.logThrowable

import es.prinevan.games.migo.core.platform.Either
import es.prinevan.games.migo.core.platform.LocaleManager

import migo.model.Migo
import migo.model.MigoInfo
import migo.model.MigoStatus

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * [NetworkDataSource] for AWS
 */
class AwsNetworkDataSourceImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher
) : NetworkDataSource {

    /**
     * Set from FirebaseCrashlytics.getInstance() in init. Every logException and logThrowable call
     * below goes through it, tagged with a method name.
     */
    private val crashlytics: FirebaseCrashlytics

    /**
     * Its methods return their response directly, so each call below runs inside
     * withContext(ioDispatcher) to keep it off the caller's thread.
     */
    private val migoClient: MigobackendClient

    init {
        crashlytics = FirebaseCrashlytics.getInstance()
        // The configuration is fully set up and attached to the factory before build is called, so
        // the built client uses it.
        val clientFactory = ApiClientFactory()
        val config = ClientConfiguration()
        config.setConnectionTimeout(60 * 1000) // 60 seconds
        // The trust manager from TrustManagerHolder is installed only on devices below API 24
        // (Android 7.0). On API 24 and above, no trust manager is set on config.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            config.setTrustManager(TrustManagerHolder.trustManager)
        }
        clientFactory.clientConfiguration(config)
        migoClient = clientFactory.build(MigobackendClient::class.java)
    }

    /**
     * Looks up username through getUserProvider and maps the answer with
     * ResponseMapper.toIdpResult. The username is the only per-call input besides API_KEY.
     */
    override suspend fun getRegistrationStatus(
        username: String, callback: (Either<PlayerFailure, UserRegistrationStatus>) -> Unit
    ) {
        withContext(ioDispatcher) {
            // ApiClientException is caught before Throwable, so backend and transport failures map
            // to ServerError, while anything else, including a failure inside ResponseMapper, maps to
            // Decoder. Swapping the two clauses would report every failure as Decoder. The other
            // methods follow the same order.
            try {
                val result = ResponseMapper.toIdpResult(
                    migoClient.getUserProvider(
                        API_KEY,
                        username
                    )
                )
                // The callback itself is called inside the try. If it throws, the Throwable clause
                // below catches that and calls the callback a second time with Decoder, and the
                // other methods behave the same way.
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getRegistrationStatus")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getRegistrationStatus")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Passes its Strings to the client in the order that the client's getRanking signature
     * expects: migoId, API_KEY, rankingId, token, two nulls, "migo", then attemptId. All of these
     * are Strings or nulls, so a reordering still compiles but sends values in the wrong slots.
     */
    override suspend fun getRanking(
        token: String,
        migoId: String,
        attemptId: String,
        rankingId: String,
        callback: (Either<PlayerFailure, RankingResponseDto>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                // ResponseMapper.toRankingList turns the raw ranking into RankingResponseDto
                // before the callback sees it.
                val result = ResponseMapper.toRankingList(
                    migoClient.getRanking(
                        migoId,
                        API_KEY,
                        rankingId,
                        token,
                        null,
                        null,
                        "migo",
                        attemptId
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getRanking")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getRanking")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Registers deviceId through the client's subscribe call, with the platform fixed to
     * "ANDROID". This method logs nothing and catches only ApiClientException, so any other
     * throwable escapes withContext and reaches the caller of this suspend function instead of the
     * callback.
     */
    override suspend fun saveNotificationToken(
        migoId: String,
        deviceId: String,
        token: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ) =
        withContext(ioDispatcher) {
            try {
                // A new SubscriptionBody is built on each call, with the same shape that
                // deleteNotificationToken builds: deviceId plus the fixed platform string.
                val body = SubscriptionBody()
                body.setDeviceId(deviceId)
                body.setPlatform("ANDROID")
                migoClient.subscribe(
                    migoId,
                    API_KEY,
                    "migo",
                    token,
                    body
                )
                callback(Either.Right(Unit))
            } catch (e: ApiClientException) {
                callback(Either.Left(PlayerFailure.ServerError))
            }
        }

    /**
     * token and migoId are nullable and are passed straight to the client, so the call can be made
     * with either of them left null.
     */
    override suspend fun getTerms(
        token: String?,
        migoId: String?,
        callback: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) =
        withContext(ioDispatcher) {
            try {
                // Terms, help and privacy all map through ResponseMapper.toTerms into InfoHTML.
                // LocaleManager.getLanguageTag() is read on each call, so the request carries the
                // language that is current when it is made.
                val result = ResponseMapper.toTerms(
                    migoClient.getTerms(
                        API_KEY,
                        "migo",
                        migoId,
                        LocaleManager.getLanguageTag(),
                        token,
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getTerms")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getTerms")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }

    /**
     * Fetches one migo by migoId and maps it with ResponseMapper.toMigo. Here migoId comes before
     * API_KEY, while getCurrentUser and getTerms take API_KEY first, so argument order must follow
     * each client method.
     */
    override suspend fun getMigo(
        token: String,
        migoId: String,
        callback: (Either<PlayerFailure, Migo>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val result = ResponseMapper.toMigo(
                    migoClient.getMigo(
                        migoId,
                        API_KEY,
                        "migo",
                        token,
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getMigo")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getMigo")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * No migoId is sent: getCurrentUser takes API_KEY, "migo" and token, and
     * ResponseMapper.toUserMigo turns its answer into InitialMigoDto.
     */
    override suspend fun getMigoId(
        token: String, callback: (Either<PlayerFailure, InitialMigoDto>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val result = ResponseMapper.toUserMigo(
                    migoClient.getCurrentUser(
                        API_KEY,
                        "migo",
                        token,
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getMigoId")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getMigoId")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Sends deleteCurrentUser and reports Right(Unit) without reading any response. Only
     * ApiClientException becomes a Left, so any other throwable propagates out of this suspend
     * call instead of reaching the callback.
     */
    override suspend fun deleteAccount(token: String, callback: (Either<PlayerFailure, Unit>) -> Unit) {
        withContext(ioDispatcher) {
            try {
                migoClient.deleteCurrentUser(
                    API_KEY,
                    "migo",
                    token,
                )
                callback(Either.Right(Unit))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "deleteAccount")
                callback(Either.Left(PlayerFailure.ServerError))
            }
        }
    }

    /**
     * Builds the same body as saveNotificationToken but calls unsubscribe, and here
     * ApiClientException failures are logged to Crashlytics. Throwables other than
     * ApiClientException also propagate to the caller here.
     */
    override suspend fun deleteNotificationToken(
        migoId: String,
        deviceId: String,
        token: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ) =
        withContext(ioDispatcher) {
            try {
                val body = SubscriptionBody()
                body.setDeviceId(deviceId)
                body.setPlatform("ANDROID")
                migoClient.unsubscribe(
                    migoId,
                    API_KEY,
                    "migo",
                    token,
                    body
                )
                callback(Either.Right(Unit))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "deleteNotificationToken")
                callback(Either.Left(PlayerFailure.ServerError))
            }
        }

    /**
     * Needs no token: the caller's language and country are sent with API_KEY and "migo". Errors
     * are logged under the tag "getSplashUrl", so that is the name to search for in Crashlytics.
     * Only ApiClientException is turned into a Left.
     */
    override suspend fun getSplashVideo(
        language: String, country: String, callback: (Either<PlayerFailure, VideoSource>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val result = migoClient.getSplash(
                    API_KEY,
                    "migo",
                    language,
                    country
                )
                // Whatever result.splashUrl holds is always wrapped as VIDEO_M3U8. This method never
                // produces any other VideoType.
                callback(Either.Right(RemoteVideo(VideoType.VIDEO_M3U8, result.splashUrl)))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getSplashUrl")
                callback(Either.Left(PlayerFailure.ServerError))
            }
        }
    }

    /**
     * Passes null as the client's last argument. ResponseMapper.toProactiveChallengeList converts
     * the listing into ProactiveChallengesDto.
     */
    override suspend fun getProactiveChallenges(
        token: String, migoId: String, callback: (Either<PlayerFailure, ProactiveChallengesDto>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val result = ResponseMapper.toProactiveChallengeList(
                    migoClient.listProactiveChallenges(
                        migoId, API_KEY, "migo", token, null
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getProactiveChallenges")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getProactiveChallenges")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Follows the same flow as getMigo, but through getMigoDetail and ResponseMapper.toMigoDetail,
     * and yields MigoInfo.
     */
    override suspend fun getMigoInfo(token: String, migoId: String, callback: (Either<PlayerFailure, MigoInfo>) -> Unit) {
        withContext(ioDispatcher) {
            try {
                val result = ResponseMapper.toMigoDetail(
                    migoClient.getMigoDetail(
                        migoId, API_KEY, "migo", token
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getMigoInfo")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getMigoInfo")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Follows the same flow as getMigo, but through getStatus and ResponseMapper.toMigoStatus, and
     * yields MigoStatus.
     */
    override suspend fun getMigoStatus(token: String, migoId: String, callback: (Either<PlayerFailure, MigoStatus>) -> Unit) {
        withContext(ioDispatcher) {
            try {
                val result = ResponseMapper.toMigoStatus(
                    migoClient.getStatus(
                        migoId, API_KEY, "migo", token
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getMigoStatus")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getMigoStatus")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Enqueues challengeId for migoId and does not read the response. With no ResponseMapper step,
     * a Decoder result here can come only from a throwable other than ApiClientException, raised
     * while building the body, by the client call or by the callback.
     */
    override suspend fun postProactiveChallenge(
        token: String,
        migoId: String,
        challengeId: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val body = EnqueueProactiveChallengeIdRequestBody()
                body.setChallengeId(challengeId)
                migoClient.enqueueProactiveChallenge(
                    migoId,
                    API_KEY,
                    "migo",
                    token,
                    body
                )
                callback(Either.Right(Unit))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "postProactiveChallenge")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "postProactiveChallenge")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * The answer is sent in a ChallengeRequest built from assetKey's challengeId, migoId and
     * optionId, while the token is passed separately. The reply is mapped by
     * ResponseMapper.toChallengeAnswer into ChallengeResponse.
     */
    override suspend fun postChallenge(
        token: String, assetKey: ChallengeAnswerDto, callback: (Either<PlayerFailure, ChallengeResponse>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val request = ChallengeRequest()
                request.setChallengeId(assetKey.challengeId)
                request.setMigoId(assetKey.migoId)
                request.setOptionId(assetKey.optionId)
                val result = ResponseMapper.toChallengeAnswer(
                    migoClient.submitChallengeAnswer(
                        API_KEY,
                        "migo",
                        token,
                        request
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "postChallenge")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "postChallenge")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Sends lastTutorialId for migoId through updateTutorial. Success is Right(Unit) whatever the
     * response holds.
     */
    override suspend fun finishOnboarding(
        token: String,
        lastTutorialId: String,
        migoId: String,
        callback: (Either<PlayerFailure, Unit>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                // TutorialBody carries only lastTutorialId, while migoId is passed to the client
                // as its own argument.
                val body = TutorialBody()
                body.setLastTutorialId(lastTutorialId)
                migoClient.updateTutorial(
                    migoId,
                    API_KEY,
                    "migo",
                    token,
                    body,
                )
                callback(Either.Right(Unit))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "finishOnboarding")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "finishOnboarding")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Reuses ResponseMapper.toTerms, so help comes back as InfoHTML, as terms and privacy do.
     * Unlike those two, no language tag is sent and token and migoId are non-null. Failures are
     * logged under the tag "getMigoHelp".
     */
    override suspend fun getHelp(
        token: String,
        migoId: String,
        callback: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val result = ResponseMapper.toTerms(
                    migoClient.getHelp(
                        API_KEY,
                        "migo",
                        migoId,
                        token,
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getMigoHelp")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getMigoHelp")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * ResponseMapper.toTutorials maps the getTutorials answer into a List<Onboarding>. The
     * contents and order of that list are whatever the mapper produces.
     */
    override suspend fun getOnboarding(
        token: String, migoId: String, callback: (Either<PlayerFailure, List<Onboarding>>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                val result = ResponseMapper.toTutorials(
                    migoClient.getTutorials(
                        migoId,
                        API_KEY,
                        "migo",
                        token
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getOnboarding")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getOnboarding")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    /**
     * Uses the same request shape as getTerms, with nullable token and migoId, but through the
     * client's getPrivacy call.
     */
    override suspend fun getPrivacy(
        token: String?, migoId: String?, callback: (Either<PlayerFailure, InfoHTML>) -> Unit
    ) {
        withContext(ioDispatcher) {
            try {
                // LocaleManager.getLanguageTag() is read on each call, as in getTerms.
                val result = ResponseMapper.toTerms(
                    migoClient.getPrivacy(
                        API_KEY,
                        "migo",
                        migoId,
                        LocaleManager.getLanguageTag(),
                        token,
                    )
                )
                callback(Either.Right(result))
            } catch (e: ApiClientException) {
                crashlytics.logException(e, "getPrivacy")
                callback(Either.Left(PlayerFailure.ServerError))
            } catch (t: Throwable) {
                crashlytics.logThrowable(t, "getPrivacy")
                callback(Either.Left(PlayerFailure.Decoder))
            }
        }
    }

    companion object {
        // API Gateway key sent with every backend call
        private const val API_KEY = "YOUR_API_KEY"
    }

}
