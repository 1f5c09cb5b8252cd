package app.di.extra

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFeedbackFragment
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFinderFragment
import es.prinevan.games.migo.presentation.game.challenge.FeedbackScoreFragment
import es.prinevan.games.migo.presentation.game.challenge.OnboardingFragment
import es.prinevan.games.migo.presentation.game.challenge.QuestionFragment
import es.prinevan.games.migo.presentation.initial.fragment.AskForPasswordResetFragment
import es.prinevan.games.migo.presentation.initial.fragment.ChangePasswordFragment
import es.prinevan.games.migo.presentation.initial.fragment.FeedbackMessageFragment
import es.prinevan.games.migo.presentation.initial.fragment.InitialFragment
import es.prinevan.games.migo.presentation.initial.fragment.LoginSamlFragment
import es.prinevan.games.migo.presentation.initial.fragment.NicknameFragment
import es.prinevan.games.migo.presentation.ranking.fragment.RankingFragment

/**
 * Binds the injector of each fragment to its subcomponent. AppModule includes it.
 */
@Module(
    subcomponents = [
        ProfileSubcomponent::class,
        LoginSubcomponent::class,
        SignupSubcomponent::class,
        TaskSubcomponent::class,
        MenuSubcomponent::class,
        SettingsSubcomponent::class,
        ReplaySubcomponent::class,
        BoardSubcomponent::class,
        PieceSubcomponent::class,
        ResultSubcomponent::class,
        GameSubcomponent::class,
        RankingSubcomponent::class]
)
abstract class ExtraModule {
    @Binds
    @IntoMap
    @ClassKey(InitialFragment::class)
    abstract fun bindInitialFragment(builder: ProfileSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LoginSamlFragment::class)
    abstract fun bindLoginSamlFragment(builder: LoginSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(NicknameFragment::class)
    abstract fun bindNicknameFragment(builder: SignupSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AskForPasswordResetFragment::class)
    abstract fun bindAskForPasswordResetFragment(builder: TaskSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment::class)
    abstract fun bindChangePasswordFragment(builder: MenuSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FeedbackMessageFragment::class)
    abstract fun bindFeedbackMessageFragment(builder: SettingsSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(QuestionFragment::class)
    abstract fun bindQuestionFragment(builder: ReplaySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChallengeFeedbackFragment::class)
    abstract fun bindChallengeFeedbackFragment(builder: BoardSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FeedbackScoreFragment::class)
    abstract fun bindFeedbackScoreFragment(builder: PieceSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OnboardingFragment::class)
    abstract fun bindOnboardingFragment(builder: ResultSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChallengeFinderFragment::class)
    abstract fun bindChallengeFinderFragment(builder: GameSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RankingFragment::class)
    abstract fun bindRankingFragment(builder: RankingSubcomponent.Builder): AndroidInjector.Factory<*>
}
