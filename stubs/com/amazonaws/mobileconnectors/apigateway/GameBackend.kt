// Stand-in for the API Gateway game backend that MigobackendClient reaches over HTTP. One user
// (in the ranking, the caller: the "sub" of the ID token sent as Authorization) plays one migo in
// memory: an answer scores points by the level of the chosen option, moves the migo to waiting,
// then to the next challenge, and after the last one to a finish with the total; a play started
// after the finish is a new attempt.
// Responses are built as JSON trees and read into the API models with Gson, as the real client
// does with the HTTP body. The user provider knows the users of the AWSMobileClient pool.
package com.amazonaws.mobileconnectors.apigateway

import com.amazonaws.mobile.api.MigobackendClient
import com.amazonaws.mobile.api.model.ChallengeAnswerResponseV2
import com.amazonaws.mobile.api.model.ChallengeRequest
import com.amazonaws.mobile.api.model.EmptyObject
import com.amazonaws.mobile.api.model.EnqueueProactiveChallengeIdRequestBody
import com.amazonaws.mobile.api.model.GetMigoDetailSuccessResponse
import com.amazonaws.mobile.api.model.GetMigoSuccessResponse
import com.amazonaws.mobile.api.model.GetProactiveChallengeListResponseSuccess
import com.amazonaws.mobile.api.model.GetUserMigoSuccessResponse
import com.amazonaws.mobile.api.model.IdpSuccessResponse
import com.amazonaws.mobile.api.model.RankingItemResponse
import com.amazonaws.mobile.api.model.SplashSuccessResponse
import com.amazonaws.mobile.api.model.StatusSuccessResponse
import com.amazonaws.mobile.api.model.SubscriptionBody
import com.amazonaws.mobile.api.model.TranslatedTextSuccessResponse
import com.amazonaws.mobile.api.model.TutorialBody
import com.amazonaws.mobile.api.model.TutorialListResponse
import com.amazonaws.mobile.client.results.Token
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.gson.Gson

/**
 * All game state lives in this object, and ApiClientFactory.build makes a new one on every call,
 * so two built clients play separate games and all progress ends with the process, whereas a
 * server reached over HTTP keeps one state for every client.
 */
class GameBackend : MigobackendClient {

    private class Option(val id: String, val title: String, val level: String)
    private class Challenge(val id: String, val title: String, val indicator: String, vararg val options: Option)

    private val story = listOf(
        Challenge("c1", "A stranger asks the way", "Kindness",
            Option("c1-a", "Walk them there", "HIGH"), Option("c1-b", "Point the way", "MEDIUM"),
            Option("c1-c", "Walk on", "LOW")),
        Challenge("c2", "A dark cave", "Courage",
            Option("c2-a", "Go in", "HIGH"), Option("c2-b", "Stay out", "LOW")),
        Challenge("c3", "An old map", "Curiosity",
            Option("c3-a", "Follow it", "HIGH"), Option("c3-b", "Keep it", "MEDIUM"), Option("c3-c", "Burn it", "LOW")),
    )
    private val proactive = listOf(
        Challenge("p1", "Tell me a joke", "Kindness", Option("p1-a", "A kind one", "HIGH"), Option("p1-b", "A mean one", "LOW")),
        Challenge("p2", "Race me", "Courage", Option("p2-a", "Run", "HIGH"), Option("p2-b", "Walk", "MEDIUM")),
    )
    private val tutorials = listOf("t1" to "Meet your migo", "t2" to "Answer its challenges", "t3" to "Ask it anything")
    private val others = listOf(Triple("u-ana", "Ana", 70), Triple("u-bo", "Bo", 40), Triple("u-cy", "Cy", 10))

    private val gson = Gson()
    private val indicators = linkedMapOf("Kindness" to 40, "Courage" to 40, "Curiosity" to 40)
    private val devices = mutableSetOf<String>()
    private val played = mutableSetOf<String>()
    private var deleted = false
    private var tutorialPending = true
    private var score = 0
    private var step = 1 // story challenges handed out so far
    private var current: Challenge? = story[0]
    private var queued: Challenge? = null
    private var waits = 0 // getMigo calls left that show the waiting loop
    private var finished = false
    private var attempt = 1

    private fun <T> reply(body: Any, type: Class<T>): T = gson.fromJson(gson.toJsonTree(body), type)
    private fun field(body: Any?, name: String): String? = gson.toJsonTree(body).asJsonObject.get(name)?.asString
    private fun fail(status: Int, message: String): Nothing =
        throw ApiClientException(message).apply { statusCode = status }

    private fun check(migoId: String?, auth: String?) {
        if (auth.isNullOrEmpty()) fail(401, "Unauthorized")
        if (deleted || migoId != null && migoId != MIGO_ID) fail(404, "Migo not found")
    }

    private fun level(value: Int) = if (value >= 66) "HIGH" else if (value >= 33) "MEDIUM" else "LOW"
    private fun overall() = indicators.values.average().toInt()
    private fun color(rgb: String, alpha: Double) = mapOf("rgb" to rgb, "alpha" to alpha)
    private fun indicatorList(delta: Map<String, Int>? = null) = indicators.map { (title, value) ->
        mapOf("title" to title, "category" to level(value), "total_value" to value, "delta_value" to delta?.get(title))
    }
    private fun open() = proactive.filter { it.id !in played && it !== queued && it !== current }
    private fun text(lang: String?, en: String, es: String) =
        mapOf("title" to "", "description" to if (lang.orEmpty().startsWith("es")) es else en)

    override fun getUserProvider(key: String?, username: String?): IdpSuccessResponse {
        val email = username.orEmpty().lowercase()
        val saml = email.substringAfter('@') == SAML_DOMAIN
        val exists = saml || email in KNOWN_USERS || AWSMobileClient.getInstance().hasUser(email)
        return reply(mapOf("user_exists" to exists,
            "provider_name" to if (saml) SAML_PROVIDER else null), IdpSuccessResponse::class.java)
    }

    override fun getCurrentUser(key: String?, tenant: String?, auth: String?): GetUserMigoSuccessResponse {
        check(null, auth)
        if (finished) newAttempt()
        return reply(mapOf("migo_id" to MIGO_ID, "tutorial" to tutorialPending), GetUserMigoSuccessResponse::class.java)
    }

    /** A play that starts after the finish is a new attempt at the same story. */
    private fun newAttempt() {
        attempt++
        indicators.keys.forEach { indicators[it] = 40 }
        played.clear()
        score = 0
        step = 1
        current = story[0]
        finished = false
    }

    override fun deleteCurrentUser(key: String?, tenant: String?, auth: String?) {
        check(null, auth)
        deleted = true
    }

    override fun getMigo(migoId: String?, key: String?, tenant: String?, auth: String?): GetMigoSuccessResponse {
        check(migoId, auth)
        if (waits > 0) waits--
        else if (current == null && !finished) {
            current = queued ?: story.getOrNull(step++)
            queued = null
            finished = current == null
        }
        val challenge = current?.let { c ->
            mapOf("id" to c.id, "title" to c.title, "video_url" to CHALLENGE_VIDEO, "waiting_url" to WAITING_VIDEO,
                "options" to c.options.map { mapOf("id" to it.id, "title" to it.title) })
        }
        val finish = if (!finished) null else mapOf("over_status" to if (overall() >= 50) "SUCCESS" else "FAILURE",
            "total_points" to score, "video_url" to FINISH_VIDEO, "indicators" to indicatorList())
        return reply(mapOf("name" to "Migo", "attempt_id" to "attempt-$attempt", "availability" to "OPEN",
            "waiting" to if (challenge == null && finish == null) WAITING_VIDEO else null,
            "challenge" to challenge, "finish" to finish, "has_proactive" to (!finished && open().isNotEmpty()),
            "rankings" to listOf(mapOf("id" to RANKING_ID, "title" to "Top players", "description" to "All players by points")),
            "points" to score, "category" to level(score * 100 / (story.size * POINTS.getValue("HIGH"))),
            "status" to overall(), "status_category" to level(overall()),
            "background_color" to color("1E1B4B", 1.0), "foreground_color" to color("FFFFFF", 1.0),
            "animation_color" to color("F59E0B", 0.8)), GetMigoSuccessResponse::class.java)
    }

    override fun submitChallengeAnswer(key: String?, tenant: String?, auth: String?, body: ChallengeRequest?): ChallengeAnswerResponseV2 {
        check(field(body, "migo_id"), auth)
        val c = current?.takeIf { it.id == field(body, "challenge_id") } ?: fail(409, "Not the current challenge")
        val option = c.options.firstOrNull { it.id == field(body, "option_id") } ?: fail(400, "Unknown option")
        val before = indicators.getValue(c.indicator)
        indicators[c.indicator] = (before + DELTAS.getValue(option.level)).coerceIn(0, 100)
        val points = POINTS.getValue(option.level)
        score += points
        played += c.id
        current = null
        waits = 1
        return reply(mapOf("title" to option.title, "description" to FEEDBACK.getValue(option.level),
            "category" to option.level, "points" to points, "resource" to ANSWER_VIDEO,
            "options" to c.options.associate { it.id to it.level },
            "indicators" to indicatorList(mapOf(c.indicator to indicators.getValue(c.indicator) - before))),
            ChallengeAnswerResponseV2::class.java)
    }

    override fun listProactiveChallenges(migoId: String?, key: String?, tenant: String?, auth: String?, isProactive: String?): GetProactiveChallengeListResponseSuccess {
        check(migoId, auth)
        return reply(mapOf("waiting_url" to WAITING_VIDEO, "challenges" to open().map { mapOf("id" to it.id, "title" to it.title) }),
            GetProactiveChallengeListResponseSuccess::class.java)
    }

    override fun enqueueProactiveChallenge(migoId: String?, key: String?, tenant: String?, auth: String?, body: EnqueueProactiveChallengeIdRequestBody?): EmptyObject {
        check(migoId, auth)
        queued = open().firstOrNull { it.id == field(body, "challenge_id") } ?: fail(404, "Unknown challenge")
        return EmptyObject()
    }

    override fun getStatus(migoId: String?, key: String?, tenant: String?, auth: String?): StatusSuccessResponse {
        check(migoId, auth)
        return reply(mapOf("title" to "Your migo", "overall_status" to overall(), "category" to level(overall()),
            "indicators" to indicatorList()), StatusSuccessResponse::class.java)
    }

    override fun getRanking(migoId: String?, key: String?, rankingId: String?, auth: String?, sort: String?, limit: String?, tenant: String?, attemptId: String?): RankingItemResponse {
        check(migoId, auth)
        if (rankingId != RANKING_ID) fail(404, "Ranking not found")
        val players = (others + Triple(Token(auth).getClaim("sub") ?: USER_ID, "You", score)).sortedByDescending { it.third }
            .let { if (sort == "asc") it.reversed() else it }
        val records = players.mapIndexed { i, (id, nickname, points) ->
            mapOf("user_id" to id, "nickname" to nickname, "points" to points, "position" to i + 1)
        }
        return reply(mapOf("records" to records.take(limit?.toIntOrNull() ?: records.size), "total_count" to records.size),
            RankingItemResponse::class.java)
    }

    override fun getMigoDetail(migoId: String?, key: String?, tenant: String?, auth: String?): GetMigoDetailSuccessResponse {
        check(migoId, auth)
        return reply(mapOf("title" to "Migo", "description" to "A small creature that grows with your choices.",
            "image_url" to "file:///android_asset/migo.png", "video_url" to DETAIL_VIDEO, "languages" to listOf("en", "es"),
            "publisher" to "Example Games", "tags" to listOf("story", "choices")), GetMigoDetailSuccessResponse::class.java)
    }

    override fun getTutorials(migoId: String?, key: String?, tenant: String?, auth: String?): TutorialListResponse {
        check(migoId, auth)
        return reply(mapOf("items" to tutorials.map { (id, title) ->
            mapOf("id" to id, "title" to title, "description" to "$title.", "image" to "file:///android_asset/$id.png")
        }), TutorialListResponse::class.java)
    }

    override fun updateTutorial(migoId: String?, key: String?, tenant: String?, auth: String?, body: TutorialBody?): EmptyObject {
        check(migoId, auth)
        if (tutorials.none { it.first == field(body, "last_tutorial_id") }) fail(400, "Unknown tutorial")
        tutorialPending = false
        return EmptyObject()
    }

    override fun subscribe(migoId: String?, key: String?, tenant: String?, auth: String?, body: SubscriptionBody?): EmptyObject {
        check(migoId, auth)
        devices += field(body, "deviceId") ?: fail(400, "No device")
        return EmptyObject()
    }

    override fun unsubscribe(migoId: String?, key: String?, tenant: String?, auth: String?, body: SubscriptionBody?) {
        check(migoId, auth)
        if (!devices.remove(field(body, "deviceId"))) fail(404, "Device not subscribed")
    }

    override fun getTerms(key: String?, tenant: String?, migoId: String?, lang: String?, auth: String?) = reply(
        text(lang, "<p>Play fair and have fun.</p>", "<p>Juega limpio y diviértete.</p>"), TranslatedTextSuccessResponse::class.java)

    override fun getPrivacy(key: String?, tenant: String?, migoId: String?, lang: String?, auth: String?) = reply(
        text(lang, "<p>We keep only your answers and points.</p>", "<p>Solo guardamos tus respuestas y puntos.</p>"),
        TranslatedTextSuccessResponse::class.java)

    override fun getHelp(key: String?, tenant: String?, migoId: String?, auth: String?) = reply(
        mapOf("title" to "", "description" to "<p>Pick an option to answer each challenge.</p>"),
        TranslatedTextSuccessResponse::class.java)

    // This stand-in serves no video files over HTTP, so it has no splash stream: the app then plays
    // its bundled splash video.
    override fun getSplash(key: String?, tenant: String?, language: String?, country: String?): SplashSuccessResponse =
        fail(404, "no splash video")

    private companion object {
        const val MIGO_ID = "migo-1"
        const val USER_ID = "user-1"
        const val RANKING_ID = "global"
        const val SAML_DOMAIN = "corp.example"
        const val SAML_PROVIDER = "CorpSSO"
        val KNOWN_USERS = setOf("player@example.com", "ana@example.com")
        const val CHALLENGE_VIDEO = "asset:///challenge.mp4"
        const val WAITING_VIDEO = "asset:///waiting.mp4"
        const val ANSWER_VIDEO = "asset:///answer.mp4"
        const val FINISH_VIDEO = "asset:///finish.mp4"
        const val DETAIL_VIDEO = "asset:///detail.mp4"
        val POINTS = mapOf("HIGH" to 30, "MEDIUM" to 15, "LOW" to 5)
        val DELTAS = mapOf("HIGH" to 20, "MEDIUM" to 10, "LOW" to -10)
        val FEEDBACK = mapOf("HIGH" to "Your migo loves it!", "MEDIUM" to "Your migo is fine with it.", "LOW" to "Your migo is sad.")
    }
}
