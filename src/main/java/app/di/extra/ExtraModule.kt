/*
 * Registers an injector factory for each fragment, so dagger.android can inject fragments by
 * class. Each fragment's subcomponent is listed in the @Module subcomponents block, and its
 * Builder is bound into a map of AndroidInjector.Factory keyed by the fragment class. Because
 * AppModule includes this module, these subcomponents are children of AppComponent alongside the
 * activity subcomponents. Their graphs can therefore draw on application-level bindings such as
 * the repositories and the ViewModel factory. A fragment is injected through the dispatching
 * injector, which looks up the fragment's exact class in this map.
 */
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
        InitialFragmentSubcomponent::class,
        LoginSamlFragmentSubcomponent::class,
        NicknameFragmentSubcomponent::class,
        AskForPasswordResetFragmentSubcomponent::class,
        ChangePasswordFragmentSubcomponent::class,
        FeedbackMessageFragmentSubcomponent::class,
        QuestionFragmentSubcomponent::class,
        ChallengeFeedbackFragmentSubcomponent::class,
        FeedbackScoreFragmentSubcomponent::class,
        OnboardingFragmentSubcomponent::class,
        ChallengeFinderFragmentSubcomponent::class,
        RankingFragmentSubcomponent::class]
)
abstract class ExtraModule {
    /**
     * InitialFragmentSubcomponent.Builder has to be assignable to AndroidInjector.Factory for the
     * binding to compile. The ClassKey must name the concrete fragment class that calls for
     * injection.
     */
    @Binds
    @IntoMap
    @ClassKey(InitialFragment::class)
    abstract fun bindInitialFragment(builder: InitialFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LoginSamlFragment::class)
    abstract fun bindLoginSamlFragment(builder: LoginSamlFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(NicknameFragment::class)
    abstract fun bindNicknameFragment(builder: NicknameFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AskForPasswordResetFragment::class)
    abstract fun bindAskForPasswordResetFragment(builder: AskForPasswordResetFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment::class)
    abstract fun bindChangePasswordFragment(builder: ChangePasswordFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FeedbackMessageFragment::class)
    abstract fun bindFeedbackMessageFragment(builder: FeedbackMessageFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * The fragments under presentation.game.challenge share one map with the initial and ranking
     * fragments. A fragment's package plays no part in the lookup; only its class does.
     */
    @Binds
    @IntoMap
    @ClassKey(QuestionFragment::class)
    abstract fun bindQuestionFragment(builder: QuestionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChallengeFeedbackFragment::class)
    abstract fun bindChallengeFeedbackFragment(builder: ChallengeFeedbackFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FeedbackScoreFragment::class)
    abstract fun bindFeedbackScoreFragment(builder: FeedbackScoreFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OnboardingFragment::class)
    abstract fun bindOnboardingFragment(builder: OnboardingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChallengeFinderFragment::class)
    abstract fun bindChallengeFinderFragment(builder: ChallengeFinderFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * Adding a fragment needs both a subcomponents entry and a binding here. Without the binding,
     * the fragment has no injector at runtime. The Builder can only be injected once its
     * subcomponent is declared to a parent component.
     */
    @Binds
    @IntoMap
    @ClassKey(RankingFragment::class)
    abstract fun bindRankingFragment(builder: RankingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
