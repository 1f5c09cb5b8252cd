/*
 * Converts the generated API response models into the app's domain and result models, one public
 * to* method per kind of response. Each public method reads its response, hands nested lists and
 * objects to private helpers, and builds the domain object from the results. The parse* helpers
 * turn string codes into enums and fall back to a default value for any string they do not match.
 * The object holds no state, so calls can come in any order and each result depends only on its
 * argument.
 */
package app.asset.source

import android.graphics.Color
import app.media.source.ColorUtils
import app.domain.request.InitialMigoDto
import app.domain.request.ProactiveChallengesDto
import app.domain.request.RankingResponseDto
import app.domain.result.DisplayMode
import app.domain.result.Emphasis
import app.domain.result.InfoHTML
import app.domain.result.Onboarding
import app.domain.result.UserRegistrationStatus
import app.model.challenge.Challenge
import app.model.challenge.ChallengeResponse
import app.model.challenge.Option
import app.model.challenge.ProactiveChallenge
import app.ranking.model.Ranking
import app.ranking.model.RankingItem
import com.amazonaws.mobile.api.model.ChallengeAnswerResponseV2
import com.amazonaws.mobile.api.model.ChallengeAnswerResponseV2IndicatorsItem
import com.amazonaws.mobile.api.model.GetMigoDetailSuccessResponse
import com.amazonaws.mobile.api.model.GetMigoSuccessResponse
import com.amazonaws.mobile.api.model.GetMigoSuccessResponseChallenge
import com.amazonaws.mobile.api.model.GetMigoSuccessResponseChallengeOptionsItem
import com.amazonaws.mobile.api.model.GetMigoSuccessResponseFinish
import com.amazonaws.mobile.api.model.GetMigoSuccessResponseFinishIndicatorsItem
import com.amazonaws.mobile.api.model.GetMigoSuccessResponseRankingsItem
import com.amazonaws.mobile.api.model.GetProactiveChallengeListResponseSuccess
import com.amazonaws.mobile.api.model.GetProactiveChallengeListResponseSuccessChallengesItem
import com.amazonaws.mobile.api.model.GetUserMigoSuccessResponse
import com.amazonaws.mobile.api.model.IdpSuccessResponse
import com.amazonaws.mobile.api.model.RankingItemResponse
import com.amazonaws.mobile.api.model.StatusSuccessResponse
import com.amazonaws.mobile.api.model.StatusSuccessResponseIndicatorsItem
import com.amazonaws.mobile.api.model.TranslatedTextSuccessResponse
import com.amazonaws.mobile.api.model.TutorialListResponse
import migo.model.Availability
import migo.model.Indicator
import migo.model.Migo
import migo.model.MigoInfo
import migo.model.MigoStatus
import migo.model.StatusCategory
import migo.result.GameOver
import migo.result.GameOverOutcome

/**
 * Has no fields, so repeated calls with the same response build equal results, and nothing carries
 * over from one call to the next.
 */
object ResponseMapper {

    /**
     * Matching is exact and case-sensitive. "LOW", "low", an empty string and any unknown code all
     * become LOW. This never returns NORMAL, which the option mappers below set directly.
     */
    private fun parseLevel(s: String) = when (s) {
        "HIGH" -> Emphasis.HIGH
        "MEDIUM" -> Emphasis.MEDIUM
        else -> Emphasis.LOW
    }

    /**
     * Only the exact string "RESTRICTED" gives a restricted Migo. Any other value, such as
     * "restricted" or "", falls back to OPEN.
     */
    private fun parseAvailability(s: String) = when (s) {
        "OPEN" -> Availability.OPEN
        "RESTRICTED" -> Availability.RESTRICTED
        else -> Availability.OPEN
    }

    /**
     * Uses the same codes and fallback as parseLevel, but produces StatusCategory for Migo status
     * and indicators instead of Emphasis.
     */
    private fun parseCategory(s: String) = when (s) {
        "HIGH" -> StatusCategory.HIGH
        "MEDIUM" -> StatusCategory.MEDIUM
        else -> StatusCategory.LOW
    }

    /**
     * Only "SUCCESS" counts as a win. An empty, misspelled or new code is reported as FAILURE.
     */
    private fun parseOverStatus(value: String) = when (value) {
        "SUCCESS" -> GameOverOutcome.SUCCESS
        "FAILURE" -> GameOverOutcome.FAILURE
        else -> GameOverOutcome.FAILURE
    }

    /**
     * A null challenge in the response gives a null challenge on the Migo, and the options list is
     * mapped only when a challenge is present.
     */
    private fun toChallenge(challenge: GetMigoSuccessResponseChallenge?) =
            challenge?.let {
                Challenge(
                        id = it.id,
                        title = it.title,
                        videoUrl = it.videoUrl,
                        waitingUrl = it.waitingUrl,
                        optionList = toChallengeOptions(it.options),
                )
            }

    /**
     * A missing finish block maps to null, so a Migo only gets a GameOver when the response
     * includes one.
     */
    private fun toFinish(finish: GetMigoSuccessResponseFinish?) = finish?.let {
        GameOver(
                type = parseOverStatus(it.overStatus),
                totalPoints = it.totalPoints.toInt(),
                videoUrl = it.videoUrl,
                indicators = toFinishIndicators(it.indicators)
        )
    }

    /**
     * These are the only indicators here that keep deltaValue from the response. The finish and
     * status mappers set it to null. Every indicator gets DisplayMode.INDICATORS, and its category
     * is parsed with parseCategory.
     */
    private fun toChallengeIndicators(source: List<ChallengeAnswerResponseV2IndicatorsItem>): List<Indicator> {
        val result = mutableListOf<Indicator>()
        for (element in source) {
            result += Indicator(
                    title = element.title,
                    totalValue = element.totalValue.toInt(),
                    deltaValue = element.deltaValue,
                    category = parseCategory(element.category),
                    type = DisplayMode.INDICATORS
            )
        }
        return result
    }

    /**
     * Keeps the source order. The finish response has no delta, so deltaValue is always null here.
     */
    private fun toFinishIndicators(source: List<GetMigoSuccessResponseFinishIndicatorsItem>): List<Indicator> {
        return source.map {
            Indicator(
                    title = it.title,
                    totalValue = it.totalValue.toInt(),
                    deltaValue = null,
                    category = parseCategory(it.category),
                    type = DisplayMode.INDICATORS
            )
        }
    }

    /**
     * Every option starts as NORMAL. The levels that come after an answer arrive separately, as
     * the map built by toOptionLevels.
     */
    private fun toChallengeOptions(source: List<GetMigoSuccessResponseChallengeOptionsItem>): List<Option> {
        val result = mutableListOf<Option>()
        for (element in source) {
            result += Option(
                    id = element.id,
                    title = element.title,
                    status = Emphasis.NORMAL
            )
        }
        return result
    }

    /**
     * Copies each key unchanged and parses its value. For example, {"a":"HIGH","b":"X"} becomes
     * a→HIGH and b→LOW. The result is a HashMap, so the source iteration order is not kept.
     */
    private fun toOptionLevels(source: Map<String, String>): HashMap<String, Emphasis> {
        val result = HashMap<String, Emphasis>()
        for ((key, value) in source) {
            result[key] = parseLevel(value)
        }
        return result
    }

    /**
     * Like toChallengeOptions, every proactive challenge starts as NORMAL, whatever the response
     * contains.
     */
    private fun toProactiveChallenges(source: List<GetProactiveChallengeListResponseSuccessChallengesItem>): List<ProactiveChallenge> {
        val result = mutableListOf<ProactiveChallenge>()
        for (element in source) {
            result += ProactiveChallenge(
                    id = element.id,
                    title = element.title,
                    status = Emphasis.NORMAL
            )
        }
        return result
    }

    /**
     * Keeps the difference between a missing list and an empty one. A null source returns null,
     * and an empty source returns an empty ArrayList.
     */
    private fun toRankings(source: List<GetMigoSuccessResponseRankingsItem>?): ArrayList<Ranking>? {
        if (source == null)
            return null
        val result = ArrayList<Ranking>()
        for (element in source) {
            result += Ranking(
                    id = element.id,
                    title = element.title,
                    description = element.description
            )
        }
        return result
    }

    /**
     * Same as toFinishIndicators but for the status response, so deltaValue is null and the
     * category is parsed with parseCategory.
     */
    private fun toStatusIndicators(source: List<StatusSuccessResponseIndicatorsItem>): List<Indicator> {
        val result = mutableListOf<Indicator>()
        for (element in source) {
            result += Indicator(
                    title = element.title,
                    totalValue = element.totalValue.toInt(),
                    deltaValue = null,
                    category = parseCategory(element.category),
                    type = DisplayMode.INDICATORS
            )
        }
        return result
    }

    /**
     * The answer's overall category is parsed with parseLevel, giving Emphasis, not
     * StatusCategory. audioUrl is always null, and the video comes from the response's resource
     * field.
     */
    fun toChallengeAnswer(answerResponse: ChallengeAnswerResponseV2): ChallengeResponse {
        val options = toOptionLevels(answerResponse.options)
        val indicators = toChallengeIndicators(answerResponse.indicators)
        val status = parseLevel(answerResponse.category)

        return ChallengeResponse(
                title = answerResponse.title,
                description = answerResponse.description,
                options = options,
                status = status,
                audioUrl = null,
                indicators = indicators,
                points = answerResponse.points,
                videoUrl = answerResponse.resource
        )
    }

    /**
     * Only the description is filled. The first constructor argument is always null.
     */
    fun toTerms(termsResponse: TranslatedTextSuccessResponse) = InfoHTML(
            null,
            termsResponse.description
    )

    /**
     * The response's tutorial flag becomes hasOnboarding.
     */
    fun toUserMigo(getUserMigoSuccessResponse: GetUserMigoSuccessResponse) = InitialMigoDto(
            id = getUserMigoSuccessResponse.migoId,
            hasOnboarding = getUserMigoSuccessResponse.tutorial
    )

    /**
     * The status built here has a null title and null indicators, while toMigoStatus fills both
     * from the status response. Each color string gets a "#" prefix, so rgb "FF8800" is parsed as
     * "#FF8800". Color.parseColor throws IllegalArgumentException on a string it cannot read, so
     * one malformed rgb makes the whole mapping throw. The alpha is converted to Float and passed,
     * with the parsed int, to ColorUtils.withAlpha.
     */
    fun toMigo(migoResponse: GetMigoSuccessResponse) = Migo(
            name = migoResponse.name,
            attemptId = migoResponse.attemptId,
            waitingUrl = migoResponse.waiting,
            challenge = toChallenge(migoResponse.challenge),
            gameOver = toFinish(migoResponse.finish),
            proactiveChallenges = migoResponse.hasProactive,
            rankings = toRankings(migoResponse.rankings),
            status = MigoStatus(
                    title = null,
                    statusCategory = parseCategory(migoResponse.statusCategory),
                    overallStatus = migoResponse.status,
                    indicators = null
            ),
            availability = parseAvailability(migoResponse.availability),
            points = migoResponse.points,
            category = migoResponse.category,
            backgroundColor = ColorUtils.withAlpha(
                    Color.parseColor("#" + migoResponse.backgroundColor.rgb),
                    migoResponse.backgroundColor.alpha.toFloat()
            ),
            foregroundColor = ColorUtils.withAlpha(
                    Color.parseColor("#" + migoResponse.foregroundColor.rgb),
                    migoResponse.foregroundColor.alpha.toFloat()
            ),
            animationColor = ColorUtils.withAlpha(
                    Color.parseColor("#" + migoResponse.animationColor.rgb),
                    migoResponse.animationColor.alpha.toFloat()
            )
    )

    /**
     * Copies each field straight across, with no parsing or defaults.
     */
    fun toMigoDetail(detailResponse: GetMigoDetailSuccessResponse) = MigoInfo(
            title = detailResponse.title,
            imageUrl = detailResponse.imageUrl,
            description = detailResponse.description,
            videoUrl = detailResponse.videoUrl,
            languages = detailResponse.languages,
            publisher = detailResponse.publisher,
            tags = detailResponse.tags,
    )

    /**
     * Fills the title and indicators that toMigo leaves null. The category goes through the same
     * parseCategory fallback.
     */
    fun toMigoStatus(statusResponse: StatusSuccessResponse) = MigoStatus(
            title = statusResponse.title,
            statusCategory = parseCategory(statusResponse.category),
            overallStatus = statusResponse.overallStatus.toInt(),
            indicators = toStatusIndicators(statusResponse.indicators)
    )

    /**
     * Keeps the response order. The image field becomes imageUrl, and an empty items list gives an
     * empty result.
     */
    fun toTutorials(list: TutorialListResponse): List<Onboarding> {
        val result = mutableListOf<Onboarding>()

        for (tutorial in list.items) {
            result += Onboarding(
                    id = tutorial.id,
                    description = tutorial.description,
                    title = tutorial.title,
                    imageUrl = tutorial.image
            )
        }

        return result
    }

    /**
     * The challenges are mapped by toProactiveChallenges, so each one comes back with NORMAL
     * status.
     */
    fun toProactiveChallengeList(response: GetProactiveChallengeListResponseSuccess) = ProactiveChallengesDto(
            waitingVideoUrl = response.waitingUrl,
            proactiveChallengeList = toProactiveChallenges(response.challenges)
    )

    /**
     * Records keep the response order. totalPlayers is taken from totalCount, not from how many
     * records were mapped, so the two numbers need not match.
     */
    fun toRankingList(rankingResponse: RankingItemResponse): RankingResponseDto {
        val records = arrayListOf<RankingItem>()

        for (record in rankingResponse.records) {
            records += RankingItem(
                    user_id = record.userId,
                    nickname = record.nickname,
                    points = record.points.toInt(),
                    position = record.position.toInt()
            )
        }

        return RankingResponseDto(
                items = records,
                totalPlayers = rankingResponse.totalCount.toInt(),
        )
    }

    /**
     * The arguments are positional: providerName first, then the userExists flag.
     */
    fun toIdpResult(response: IdpSuccessResponse): UserRegistrationStatus {
        return UserRegistrationStatus(response.providerName, response.userExists)
    }

}
