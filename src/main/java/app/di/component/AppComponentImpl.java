/*
 * Builds and holds the app's object graph, then injects the application, ten activity classes and
 * twelve AndroidX fragment classes. The private constructor calls initialize once, and initialize
 * wires every provider in dependency order: context and data sources first, then repositories, use
 * cases, view-model providers and finally one ViewModelFactory over a sixteen-entry map keyed by
 * view-model class. Activities and fragments are reached through androidInjector(), which maps
 * each class to a provider of a fresh builder. That builder's subcomponent writes the navigator,
 * the ViewModelFactory and any extra fields into the instance. Repositories, data sources and the
 * analytics manager are memoised, so every screen shares them.
 */
package app.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import app.media.source.VideoPlayerController;
import app.di.factory.Navigator;
import app.di.factory.NavigatorFactory;

import app.data.json.JsonLoader;
import app.data.remote.NetworkDataSource;
import app.data.remote.AppSyncDataSource;
import app.data.remote.LocalDataSource;
import app.data.remote.CognitoDataSource;

import app.di.modules.IoDispatcherFactory;
import app.di.modules.DispatcherModule;
import app.di.modules.RepositoryModule;
import app.di.modules.MigoRepositoryFactory;
import app.di.modules.InfoHTMLRepositoryFactory;
import app.di.modules.VideoRepositoryFactory;
import app.di.modules.NotificationRepositoryFactory;
import app.di.modules.UserRepositoryFactory;
import app.di.modules.DefaultDispatcherFactory;

import app.di.base.ChangeLanguageSubcomponent;
import app.di.base.CloseAccountSubcomponent;
import app.di.base.GameSubcomponent;
import app.di.base.InitialSubcomponent;
import app.di.base.MigoInfoSubcomponent;
import app.di.base.MigoStatusSubcomponent;
import app.di.base.RankingSubcomponent;
import app.di.base.SettingsSubcomponent;
import app.di.base.SplashVideoSubcomponent;
import app.di.base.TextSectionSubcomponent;

import app.di.extra.AskForPasswordResetFragmentSubcomponent;
import app.di.extra.ChallengeFeedbackFragmentSubcomponent;
import app.di.extra.ChangePasswordFragmentSubcomponent;
import app.di.extra.FeedbackScoreFragmentSubcomponent;
import app.di.extra.InitialFragmentSubcomponent;
import app.di.extra.LoginSamlFragmentSubcomponent;
import app.di.extra.NicknameFragmentSubcomponent;
import app.di.extra.OnboardingFragmentSubcomponent;
import app.di.extra.QuestionFragmentSubcomponent;
import app.di.extra.RankingFragmentSubcomponent;
import app.di.extra.ChallengeFinderFragmentSubcomponent;
import app.di.extra.FeedbackMessageFragmentSubcomponent;

import app.di.viewmodel.ViewModelFactory;
import app.di.viewmodel.ViewModelMapFactory;

import app.data.repository.VideoRepository;
import app.data.repository.MigoRepository;
import app.data.repository.NotificationRepository;
import app.data.repository.InfoHTMLRepository;
import app.data.repository.UserRepository;

import app.domain.usecase.GetOnboardingUseCaseFactory;
import app.domain.usecase.GetAppLanguageUseCaseFactory;
import app.domain.usecase.SubmitRequestUseCaseFactory;
import app.domain.usecase.LoadFlagUseCaseFactory;
import app.domain.usecase.ConfirmSignUpUseCaseFactory;
import app.domain.usecase.SetEnabledUseCaseFactory;
import app.domain.usecase.ExistsNicknameUseCaseFactory;
import app.domain.usecase.ClearSessionUseCaseFactory;
import app.domain.usecase.SendProactiveChallengeUseCaseFactory;
import app.domain.usecase.GetProactiveChallengesUseCaseFactory;
import app.domain.usecase.LoadProfileUseCaseFactory;
import app.domain.usecase.SyncDataUseCaseFactory;
import app.domain.usecase.GetInitialMigoUseCaseFactory;
import app.domain.usecase.SetParamsUseCaseFactory;
import app.domain.usecase.GetMigoInfoUseCaseFactory;
import app.domain.usecase.GetMigoStatusUseCaseFactory;
import app.domain.usecase.SendChallengeAnswerUseCaseFactory;
import app.domain.usecase.GetDetailUseCaseFactory;
import app.domain.usecase.FetchUserDataUseCaseFactory;
import app.domain.usecase.GetRankingUseCaseFactory;
import app.domain.usecase.SignUpUseCaseFactory;
import app.domain.usecase.LoadMediaUseCaseFactory;
import app.domain.usecase.UpdateNicknameUseCaseFactory;
import app.domain.usecase.GetRegistrationStatusUseCaseFactory;
import app.domain.usecase.SaveUserInfoUseCaseFactory;
import app.domain.usecase.SendNotificationTokenUseCaseFactory;
import app.domain.usecase.LoginPasswordUseCaseFactory;
import app.domain.usecase.AskForPasswordResetUseCaseFactory;
import app.domain.usecase.FetchByKeyUseCaseFactory;
import app.domain.usecase.RetryGameUseCaseFactory;
import app.domain.usecase.FetchItemUseCaseFactory;
import app.domain.usecase.ResendConfirmationCodeUseCaseFactory;
import app.domain.usecase.FetchFlagUseCaseFactory;
import app.domain.usecase.SignOutUseCase;
import app.domain.usecase.SignOutUseCaseFactory;
import app.domain.usecase.GetEmailUseCaseFactory;

import es.prinevan.games.migo.core.platform.PinpointAnalyticsManager;
import es.prinevan.games.migo.core.platform.AndroidApplication;
import es.prinevan.games.migo.core.platform.AndroidApplicationMembersInjector;
import es.prinevan.games.migo.core.platform.ServiceMembersInjector;
import es.prinevan.games.migo.core.platform.ReceiverMembersInjector;
import es.prinevan.games.migo.core.platform.NetworkStatusChecker;
import es.prinevan.games.migo.presentation.closeaccount.CloseAccountActivity;
import es.prinevan.games.migo.presentation.closeaccount.CloseAccountActivityMembersInjector;
import es.prinevan.games.migo.presentation.closeaccount.viewmodel.CloseAccountViewModel;
import es.prinevan.games.migo.presentation.closeaccount.viewmodel.CloseAccountViewModelFactory;
import es.prinevan.games.migo.presentation.game.GameActivity;
import es.prinevan.games.migo.presentation.game.GameActivityMembersInjector;
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFeedbackFragment;
import es.prinevan.games.migo.presentation.game.challenge.ChallengeFinderFragment;
import es.prinevan.games.migo.presentation.game.challenge.GameFragmentMembersInjector;
import es.prinevan.games.migo.presentation.game.challenge.FeedbackScoreFragment;
import es.prinevan.games.migo.presentation.game.challenge.OnboardingFragment;
import es.prinevan.games.migo.presentation.game.challenge.QuestionFragment;
import es.prinevan.games.migo.presentation.game.viewmodel.ChallengeFinderViewModel;
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModelFactory;
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel;
import es.prinevan.games.migo.presentation.game.viewmodel.GamePresenterFactory;
import es.prinevan.games.migo.presentation.initial.InitialActivity;
import es.prinevan.games.migo.presentation.initial.InitialActivityMembersInjector;
import es.prinevan.games.migo.presentation.initial.fragment.AskForPasswordResetFragment;
import es.prinevan.games.migo.presentation.initial.fragment.AskForPasswordResetFragmentMembersInjector;
import es.prinevan.games.migo.presentation.initial.fragment.ChangePasswordFragment;
import es.prinevan.games.migo.presentation.initial.fragment.ChangePasswordFragmentMembersInjector;
import es.prinevan.games.migo.presentation.initial.fragment.FeedbackMessageFragment;
import es.prinevan.games.migo.presentation.initial.fragment.InitialFragment;
import es.prinevan.games.migo.presentation.initial.fragment.InitialFragmentMembersInjector;
import es.prinevan.games.migo.presentation.initial.fragment.LoginSamlFragment;
import es.prinevan.games.migo.presentation.initial.fragment.LoginSamlFragmentMembersInjector;
import es.prinevan.games.migo.presentation.initial.fragment.NicknameFragment;
import es.prinevan.games.migo.presentation.initial.fragment.NicknameFragmentMembersInjector;
import es.prinevan.games.migo.presentation.initial.viewmodel.AskForPasswordResetViewModel;
import es.prinevan.games.migo.presentation.initial.viewmodel.AskForPasswordResetViewModelFactory;
import es.prinevan.games.migo.presentation.initial.viewmodel.ChangePasswordViewModel;
import es.prinevan.games.migo.presentation.initial.viewmodel.ChangePasswordViewModelFactory;
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialActivityViewModel;
import es.prinevan.games.migo.presentation.initial.viewmodel.NicknameViewModelFactory;
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialFragmentViewModel;
import es.prinevan.games.migo.presentation.initial.viewmodel.LoginSamlViewModelFactory;
import es.prinevan.games.migo.presentation.initial.viewmodel.LoginSamlViewModel;
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialFragmentViewModelFactory;
import es.prinevan.games.migo.presentation.initial.viewmodel.NicknameViewModel;
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialActivityViewModelFactory;
import es.prinevan.games.migo.presentation.language.ChangeLanguageActivity;
import es.prinevan.games.migo.presentation.language.ChangeLanguageActivityMembersInjector;
import es.prinevan.games.migo.presentation.language.viewmodel.ChangeLanguageViewModel;
import es.prinevan.games.migo.presentation.language.viewmodel.ChangeLanguageViewModelFactory;
import es.prinevan.games.migo.presentation.migoinfo.MigoInfoActivity;
import es.prinevan.games.migo.presentation.migoinfo.MigoInfoActivityMembersInjector;
import es.prinevan.games.migo.presentation.migoinfo.viewmodel.MigoInfoViewModel;
import es.prinevan.games.migo.presentation.migoinfo.viewmodel.MigoInfoViewModelFactory;
import es.prinevan.games.migo.presentation.ranking.RankingActivity;
import es.prinevan.games.migo.presentation.ranking.RankingActivityMembersInjector;
import es.prinevan.games.migo.presentation.ranking.fragment.RankingFragment;
import es.prinevan.games.migo.presentation.ranking.fragment.RankingFragmentMembersInjector;
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingFragmentViewModel;
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingFragmentViewModelFactory;
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingViewModel;
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingViewModelFactory;
import es.prinevan.games.migo.presentation.settings.SettingsActivity;
import es.prinevan.games.migo.presentation.settings.SettingsActivityMembersInjector;
import es.prinevan.games.migo.presentation.settings.viewmodel.SettingsViewModel;
import es.prinevan.games.migo.presentation.settings.viewmodel.SettingsViewModelFactory;
import es.prinevan.games.migo.presentation.splash.SplashVideoActivity;
import es.prinevan.games.migo.presentation.splash.SplashVideoActivityMembersInjector;
import es.prinevan.games.migo.presentation.splash.viewmodel.SplashViewModel;
import es.prinevan.games.migo.presentation.splash.viewmodel.SplashViewModelFactory;
import es.prinevan.games.migo.presentation.status.MigoStatusActivity;
import es.prinevan.games.migo.presentation.status.MigoStatusActivityMembersInjector;
import es.prinevan.games.migo.presentation.status.viewmodel.MigoStatusViewModel;
import es.prinevan.games.migo.presentation.status.viewmodel.MigoStatusViewModelFactory;
import es.prinevan.games.migo.presentation.textsection.TextSectionActivity;

import java.util.Map;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  /**
   * This field and the next twenty-one each hold a provider whose get() returns a new subcomponent
   * builder. initialize assigns all of them first, before any shared infrastructure.
   * getMapOfClassOfAndProviderOfFactoryOf reads them each time it runs, so a field left unassigned
   * would put a null provider into the injector map.
   */
  private Provider<SplashVideoSubcomponent.Builder> splashVideoSubcomponentBuilderProvider;

  private Provider<InitialSubcomponent.Builder> initialSubcomponentBuilderProvider;

  private Provider<GameSubcomponent.Builder> gameSubcomponentBuilderProvider;

  private Provider<ChangeLanguageSubcomponent.Builder> changeLanguageSubcomponentBuilderProvider;

  private Provider<RankingSubcomponent.Builder> rankingSubcomponentBuilderProvider;

  private Provider<MigoStatusSubcomponent.Builder> migoStatusSubcomponentBuilderProvider;

  private Provider<SettingsSubcomponent.Builder> settingsSubcomponentBuilderProvider;

  private Provider<MigoInfoSubcomponent.Builder> migoInfoSubcomponentBuilderProvider;

  private Provider<TextSectionSubcomponent.Builder> textSectionSubcomponentBuilderProvider;

  private Provider<CloseAccountSubcomponent.Builder> closeAccountSubcomponentBuilderProvider;

  /**
   * The twelve fragment builder providers start here. Their builders differ from the activity ones
   * only in the seed type they require and in which fields their subcomponent injects.
   */
  private Provider<InitialFragmentSubcomponent.Builder> initialFragmentSubcomponentBuilderProvider;

  private Provider<LoginSamlFragmentSubcomponent.Builder> loginSamlFragmentSubcomponentBuilderProvider;

  private Provider<NicknameFragmentSubcomponent.Builder> nicknameFragmentSubcomponentBuilderProvider;

  private Provider<AskForPasswordResetFragmentSubcomponent.Builder> askForPasswordResetFragmentSubcomponentBuilderProvider;

  private Provider<ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentSubcomponentBuilderProvider;

  private Provider<FeedbackMessageFragmentSubcomponent.Builder> feedbackMessageFragmentSubcomponentBuilderProvider;

  private Provider<QuestionFragmentSubcomponent.Builder> questionFragmentSubcomponentBuilderProvider;

  private Provider<ChallengeFeedbackFragmentSubcomponent.Builder> challengeFeedbackFragmentSubcomponentBuilderProvider;

  private Provider<FeedbackScoreFragmentSubcomponent.Builder> feedbackScoreFragmentSubcomponentBuilderProvider;

  private Provider<OnboardingFragmentSubcomponent.Builder> onboardingFragmentSubcomponentBuilderProvider;

  private Provider<ChallengeFinderFragmentSubcomponent.Builder> challengeFinderFragmentSubcomponentBuilderProvider;

  private Provider<RankingFragmentSubcomponent.Builder> rankingFragmentSubcomponentBuilderProvider;

  /**
   * Memoised in initialize. The application, all ten activities and all twelve fragments receive
   * this same Navigator instance.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Passed to the user, notification, video, InfoHTML and Migo repositories, so all five share one
   * checker.
   */
  private Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  /**
   * Memoised Context taken from the app module. Only the AppSync data source and the analytics
   * manager read it.
   */
  private Provider<Context> contextProvider;

  /**
   * Of the five repositories, only the user repository depends on it.
   */
  private Provider<AppSyncDataSource> appSyncDataSourceProvider;

  /**
   * Memoised JsonLoader. The network and local data sources are the only consumers.
   */
  private Provider<JsonLoader> assetReaderProvider;

  /**
   * Typed as the concrete factory rather than a Provider. Only the network and Cognito data source
   * factories take it.
   */
  private DefaultDispatcherFactory defaultDispatcherProvider;

  /**
   * One NetworkDataSource, because it is memoised. It is shared by the user, notification, video,
   * InfoHTML and Migo repositories.
   */
  private Provider<NetworkDataSource> networkDataSourceProvider;

  /**
   * Shared by the user, notification, InfoHTML and Migo repositories.
   */
  private Provider<CognitoDataSource> cognitoDataSourceProvider;

  /**
   * Only the user and video repositories take the local data source.
   */
  private Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Given to the user, notification, InfoHTML and Migo repositories and to signOutUseCaseProvider.
   * Like defaultDispatcherProvider, it is a bare factory, so this class does not cache its result.
   */
  private IoDispatcherFactory ioDispatcherProvider;

  /**
   * Feeds eighteen use-case providers and also signOutUseCase(). Because it is memoised, every one
   * of them works against one repository instance.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Read by signOutUseCaseProvider, sendNotificationTokenUseCaseProvider and signOutUseCase(). No
   * view model takes it directly.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Kept as the module object itself. signOutUseCase() passes it to the static
   * IoDispatcherFactory.provideIoDispatcher on every call instead of going through
   * ioDispatcherProvider.
   */
  private DispatcherModule dispatcherModule;

  /**
   * Passed to eight view-model providers as well as to the application and ChangeLanguageActivity.
   * DoubleCheck keeps it to one instance.
   */
  private Provider<PinpointAnalyticsManager> analyticsManagerProvider;

  /**
   * The two splash use-case providers are the only readers of the video repository.
   */
  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Built on videoRepositoryProvider. Its only consumer is splashViewModelProvider.
   */
  private LoadMediaUseCaseFactory getSplashVideoUseCaseProvider;

  /**
   * Also built on videoRepositoryProvider, and also read only by splashViewModelProvider.
   */
  private LoadFlagUseCaseFactory isSplashVideoVisualizedUseCaseProvider;

  /**
   * Registered under SplashViewModel.class in the view-model map. Its two inputs are the splash
   * use-case providers above.
   */
  private SplashViewModelFactory splashViewModelProvider;

  /**
   * Built on userRepositoryProvider and read only by loginSamlViewModelProvider.
   */
  private SetEnabledUseCaseFactory saveIfIsSamlLoginUseCaseProvider;

  /**
   * Shared by the login SAML, initial fragment and initial activity view-model providers.
   */
  private ExistsNicknameUseCaseFactory existsNicknameUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck. Six view-model providers hold this same factory object.
   */
  private SignOutUseCaseFactory signOutUseCaseProvider;

  /**
   * Memoised FirebaseCrashlytics. It goes to saveUserInfoUseCaseProvider and to five view-model
   * providers: initial fragment, initial activity, game, settings and close account.
   */
  private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  /**
   * Combines userRepositoryProvider with firebaseCrashlyticsProvider. The login SAML and initial
   * fragment view models use it.
   */
  private SaveUserInfoUseCaseFactory saveUserInfoUseCaseProvider;

  private LoginSamlViewModelFactory loginSamlViewModelProvider;

  private UpdateNicknameUseCaseFactory updateNicknameUseCaseProvider;

  /**
   * Also handed to changeLanguageViewModelProvider, so the nickname and change-language screens
   * share this factory.
   */
  private SetParamsUseCaseFactory changeLanguageUseCaseProvider;

  private NicknameViewModelFactory nicknameViewModelProvider;

  private AskForPasswordResetUseCaseFactory askForPasswordResetUseCaseProvider;

  private AskForPasswordResetViewModelFactory askForPasswordResetViewModelProvider;

  private SubmitRequestUseCaseFactory changePasswordUseCaseProvider;

  private ChangePasswordViewModelFactory changePasswordViewModelProvider;

  private GetRegistrationStatusUseCaseFactory getRegistrationStatusUseCaseProvider;

  private SignUpUseCaseFactory signUpUseCaseProvider;

  private LoginPasswordUseCaseFactory loginPasswordUseCaseProvider;

  /**
   * Memoised. The terms, privacy and help use-case providers all read this one repository.
   */
  private Provider<InfoHTMLRepository> infoHTMLRepositoryProvider;

  /**
   * Shared by the initial fragment and settings view-model providers.
   */
  private GetDetailUseCaseFactory getTermsUseCaseProvider;

  /**
   * Like getTermsUseCaseProvider, it is shared by the initial fragment and settings view-model
   * providers.
   */
  private FetchItemUseCaseFactory getPrivacyUseCaseProvider;

  /**
   * Reused by both the initial fragment and initial activity view-model providers.
   */
  private ResendConfirmationCodeUseCaseFactory resendConfirmationCodeUseCaseProvider;

  private InitialFragmentViewModelFactory initialViewModelProvider;

  private ConfirmSignUpUseCaseFactory confirmSignUpUseCaseProvider;

  private FetchFlagUseCaseFactory isUserSignedInUseCaseProvider;

  /**
   * Reused by rankingViewModelProvider as its only input, besides its use in the initial activity
   * view model.
   */
  private FetchUserDataUseCaseFactory getUserSubUseCaseProvider;

  private InitialActivityViewModelFactory initialActivityViewModelProvider;

  /**
   * Memoised. It feeds eleven use-case providers across the game, ranking, status and info
   * screens.
   */
  private Provider<MigoRepository> migoRepositoryProvider;

  private GetInitialMigoUseCaseFactory migoIdUseCaseProvider;

  private LoadProfileUseCaseFactory migoUseCaseProvider;

  private GetOnboardingUseCaseFactory onboardingUseCaseProvider;

  private GetProactiveChallengesUseCaseFactory getProactiveChallengesUseCaseProvider;

  private SyncDataUseCaseFactory finishOnboardingUseCaseProvider;

  private SendChallengeAnswerUseCaseFactory sendChallengeAnswerUseCaseProvider;

  private SendNotificationTokenUseCaseFactory sendNotificationTokenUseCaseProvider;

  private RetryGameUseCaseFactory retryGameUseCaseProvider;

  /**
   * A GamePresenterFactory, registered in the view-model map under GameViewModel.class.
   */
  private GamePresenterFactory gameViewModelProvider;

  private SendProactiveChallengeUseCaseFactory sendProactiveChallengeUseCaseProvider;

  /**
   * A GameViewModelFactory, registered under ChallengeFinderViewModel.class. Its only input is
   * sendProactiveChallengeUseCaseProvider.
   */
  private GameViewModelFactory challengeFinderViewModelProvider;

  private RankingViewModelFactory rankingViewModelProvider;

  private GetRankingUseCaseFactory getRankingUseCaseProvider;

  private RankingFragmentViewModelFactory rankingFragmentViewModelProvider;

  private GetMigoStatusUseCaseFactory getMigoStatusUseCaseProvider;

  private MigoStatusViewModelFactory migoStatusViewModelProvider;

  private GetMigoInfoUseCaseFactory getMigoInfoUseCaseProvider;

  private MigoInfoViewModelFactory migoInfoViewModelProvider;

  private GetAppLanguageUseCaseFactory getAppLanguageUseCaseProvider;

  private ChangeLanguageViewModelFactory changeLanguageViewModelProvider;

  private FetchByKeyUseCaseFactory getHelpUseCaseProvider;

  private GetEmailUseCaseFactory getEmailUseCaseProvider;

  private SettingsViewModelFactory settingsViewModelProvider;

  private ClearSessionUseCaseFactory closeAccountUseCaseProvider;

  private CloseAccountViewModelFactory closeAccountViewModelProvider;

  /**
   * Maps each of sixteen view-model classes to the provider that builds it. ViewModelMapFactory is
   * its only reader.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Memoised, so all screens that take a ViewModelFactory share one instance: nine activities and
   * seven fragments.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Memoised. Only GameActivity receives it, through injectExoPlayer.
   */
  private Provider<VideoPlayerController> videoPlayerControllerProvider;

  /**
   * The only way to get a builder, because AppComponentBuilder's constructor is private. Callers
   * must set appModule before calling build().
   */
  public static AppComponentBuilder createBuilder() {
    return new AppComponentBuilder();
  }

  /**
   * Only activity and AndroidX fragment classes are registered. Receivers, content providers,
   * services and framework fragments have no entry. Used for the application, for every activity
   * and for every fragment, so nested fragments of any registered class can be injected at any
   * depth.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    // The second map, keyed by class-name strings, is empty, so lookups depend only on the
    // Class-keyed map. When an object of an unregistered class is passed to inject, the
    // dispatching injector throws instead of skipping it.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Maps each activity and fragment class to the provider of its subcomponent builder. The raw
   * (Provider) casts are unchecked, so a key paired with the wrong builder still compiles and fails
   * only when that activity or fragment is injected. ImmutableMap.build() rejects a repeated key,
   * so each class may appear only once.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Expected size 22 matches the ten activity and twelve fragment entries and is only a sizing
    // hint. The map is rebuilt on every call, which happens for every activity and fragment
    // injection.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(22)
        .put(SplashVideoActivity.class, (Provider) splashVideoSubcomponentBuilderProvider)
        .put(InitialActivity.class, (Provider) initialSubcomponentBuilderProvider)
        .put(GameActivity.class, (Provider) gameSubcomponentBuilderProvider)
        .put(ChangeLanguageActivity.class, (Provider) changeLanguageSubcomponentBuilderProvider)
        .put(RankingActivity.class, (Provider) rankingSubcomponentBuilderProvider)
        .put(MigoStatusActivity.class, (Provider) migoStatusSubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsSubcomponentBuilderProvider)
        .put(MigoInfoActivity.class, (Provider) migoInfoSubcomponentBuilderProvider)
        .put(TextSectionActivity.class, (Provider) textSectionSubcomponentBuilderProvider)
        .put(CloseAccountActivity.class, (Provider) closeAccountSubcomponentBuilderProvider)
        // Same scheme for AndroidX fragments: one entry per fragment class.
        .put(InitialFragment.class, (Provider) initialFragmentSubcomponentBuilderProvider)
        .put(LoginSamlFragment.class, (Provider) loginSamlFragmentSubcomponentBuilderProvider)
        .put(NicknameFragment.class, (Provider) nicknameFragmentSubcomponentBuilderProvider)
        .put(AskForPasswordResetFragment.class, (Provider) askForPasswordResetFragmentSubcomponentBuilderProvider)
        .put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentBuilderProvider)
        .put(FeedbackMessageFragment.class, (Provider) feedbackMessageFragmentSubcomponentBuilderProvider)
        .put(QuestionFragment.class, (Provider) questionFragmentSubcomponentBuilderProvider)
        .put(ChallengeFeedbackFragment.class, (Provider) challengeFeedbackFragmentSubcomponentBuilderProvider)
        .put(FeedbackScoreFragment.class, (Provider) feedbackScoreFragmentSubcomponentBuilderProvider)
        .put(OnboardingFragment.class, (Provider) onboardingFragmentSubcomponentBuilderProvider)
        .put(ChallengeFinderFragment.class, (Provider) challengeFinderFragmentSubcomponentBuilderProvider)
        .put(RankingFragment.class, (Provider) rankingFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new SignOutUseCase on every call from the memoised user and notification
   * repositories. injectApplication is the only caller.
   */
  private SignOutUseCase signOutUseCase() {
    return new SignOutUseCase(userRepositoryProvider.get(), notificationRepositoryProvider.get(), IoDispatcherFactory.provideIoDispatcher(dispatcherModule));
  }

  /**
   * Runs once, from the constructor. The order of assignments matters: each factory receives field
   * values at the moment of the call, so a provider used before its own line would be passed as
   * null. Builder providers come first, then infrastructure, repositories, use cases and view
   * models. The view-model map and its ViewModelFactory come last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Each anonymous provider returns a new builder on every get(), so two injections never share
    // a builder or its seed. The builders are inner classes and reach the enclosing component's
    // fields when they inject.
    this.splashVideoSubcomponentBuilderProvider = new Provider<SplashVideoSubcomponent.Builder>() {
      @Override
      public SplashVideoSubcomponent.Builder get() {
        return new DaggerSplashVideoBuilder();
      }
    };
    this.initialSubcomponentBuilderProvider = new Provider<InitialSubcomponent.Builder>() {
      @Override
      public InitialSubcomponent.Builder get() {
        return new DaggerInitialBuilder();
      }
    };
    this.gameSubcomponentBuilderProvider = new Provider<GameSubcomponent.Builder>() {
      @Override
      public GameSubcomponent.Builder get() {
        return new DaggerGameBuilder();
      }
    };
    this.changeLanguageSubcomponentBuilderProvider = new Provider<ChangeLanguageSubcomponent.Builder>() {
      @Override
      public ChangeLanguageSubcomponent.Builder get() {
        return new DaggerChangeLanguageBuilder();
      }
    };
    this.rankingSubcomponentBuilderProvider = new Provider<RankingSubcomponent.Builder>() {
      @Override
      public RankingSubcomponent.Builder get() {
        return new DaggerRankingBuilder();
      }
    };
    this.migoStatusSubcomponentBuilderProvider = new Provider<MigoStatusSubcomponent.Builder>() {
      @Override
      public MigoStatusSubcomponent.Builder get() {
        return new DaggerMigoStatusBuilder();
      }
    };
    this.settingsSubcomponentBuilderProvider = new Provider<SettingsSubcomponent.Builder>() {
      @Override
      public SettingsSubcomponent.Builder get() {
        return new DaggerSettingsBuilder();
      }
    };
    this.migoInfoSubcomponentBuilderProvider = new Provider<MigoInfoSubcomponent.Builder>() {
      @Override
      public MigoInfoSubcomponent.Builder get() {
        return new DaggerMigoInfoBuilder();
      }
    };
    this.textSectionSubcomponentBuilderProvider = new Provider<TextSectionSubcomponent.Builder>() {
      @Override
      public TextSectionSubcomponent.Builder get() {
        return new DaggerTextSectionBuilder();
      }
    };
    this.closeAccountSubcomponentBuilderProvider = new Provider<CloseAccountSubcomponent.Builder>() {
      @Override
      public CloseAccountSubcomponent.Builder get() {
        return new DaggerCloseAccountBuilder();
      }
    };
    // The fragment builder providers follow the same pattern as the activity ones above: a new
    // builder per get().
    this.initialFragmentSubcomponentBuilderProvider = new Provider<InitialFragmentSubcomponent.Builder>() {
      @Override
      public InitialFragmentSubcomponent.Builder get() {
        return new DaggerInitialFragmentSubcomponentBuilder();
      }
    };
    this.loginSamlFragmentSubcomponentBuilderProvider = new Provider<LoginSamlFragmentSubcomponent.Builder>() {
      @Override
      public LoginSamlFragmentSubcomponent.Builder get() {
        return new DaggerLoginSamlFragmentSubcomponentBuilder();
      }
    };
    this.nicknameFragmentSubcomponentBuilderProvider = new Provider<NicknameFragmentSubcomponent.Builder>() {
      @Override
      public NicknameFragmentSubcomponent.Builder get() {
        return new DaggerNicknameFragmentSubcomponentBuilder();
      }
    };
    this.askForPasswordResetFragmentSubcomponentBuilderProvider = new Provider<AskForPasswordResetFragmentSubcomponent.Builder>() {
      @Override
      public AskForPasswordResetFragmentSubcomponent.Builder get() {
        return new DaggerAskForPasswordResetFragmentSubcomponentBuilder();
      }
    };
    this.changePasswordFragmentSubcomponentBuilderProvider = new Provider<ChangePasswordFragmentSubcomponent.Builder>() {
      @Override
      public ChangePasswordFragmentSubcomponent.Builder get() {
        return new DaggerChangePasswordFragmentSubcomponentBuilder();
      }
    };
    this.feedbackMessageFragmentSubcomponentBuilderProvider = new Provider<FeedbackMessageFragmentSubcomponent.Builder>() {
      @Override
      public FeedbackMessageFragmentSubcomponent.Builder get() {
        return new DaggerFeedbackMessageFragmentSubcomponentBuilder();
      }
    };
    this.questionFragmentSubcomponentBuilderProvider = new Provider<QuestionFragmentSubcomponent.Builder>() {
      @Override
      public QuestionFragmentSubcomponent.Builder get() {
        return new DaggerQuestionFragmentSubcomponentBuilder();
      }
    };
    this.challengeFeedbackFragmentSubcomponentBuilderProvider = new Provider<ChallengeFeedbackFragmentSubcomponent.Builder>() {
      @Override
      public ChallengeFeedbackFragmentSubcomponent.Builder get() {
        return new DaggerChallengeFeedbackFragmentSubcomponentBuilder();
      }
    };
    this.feedbackScoreFragmentSubcomponentBuilderProvider = new Provider<FeedbackScoreFragmentSubcomponent.Builder>() {
      @Override
      public FeedbackScoreFragmentSubcomponent.Builder get() {
        return new DaggerFeedbackScoreFragmentSubcomponentBuilder();
      }
    };
    this.onboardingFragmentSubcomponentBuilderProvider = new Provider<OnboardingFragmentSubcomponent.Builder>() {
      @Override
      public OnboardingFragmentSubcomponent.Builder get() {
        return new DaggerOnboardingFragmentSubcomponentBuilder();
      }
    };
    this.challengeFinderFragmentSubcomponentBuilderProvider = new Provider<ChallengeFinderFragmentSubcomponent.Builder>() {
      @Override
      public ChallengeFinderFragmentSubcomponent.Builder get() {
        return new DaggerChallengeFinderFragmentSubcomponentBuilder();
      }
    };
    this.rankingFragmentSubcomponentBuilderProvider = new Provider<RankingFragmentSubcomponent.Builder>() {
      @Override
      public RankingFragmentSubcomponent.Builder get() {
        return new DaggerRankingFragmentSubcomponentBuilder();
      }
    };
    // NavigatorFactory.getInstance() takes no module. DoubleCheck turns it into one Navigator for
    // the component's lifetime.
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.getInstance());
    // NetworkHandlerFactory produces the NetworkStatusChecker from the app module. It must be
    // assigned before the first repository that takes it.
    this.networkStatusCheckerProvider = DoubleCheck.provider(NetworkHandlerFactory.create(builder.appModule));
    // Must precede both appSyncDataSourceProvider and analyticsManagerProvider, which capture this
    // provider.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    // Needs contextProvider, which is assigned on the line above. The AppSync data source and the
    // analytics manager therefore share one Context instance.
    this.appSyncDataSourceProvider = DoubleCheck.provider(AppSyncDataSourceFactory.create(builder.appModule, contextProvider));
    // Assigned before the network and local data sources, the only two factories that take it.
    this.assetReaderProvider = DoubleCheck.provider(AssetReaderFactory.create(builder.appModule));
    // defaultDispatcherProvider and ioDispatcherProvider are stored as bare factories without DoubleCheck, so
    // this class caches neither. Both read builder.dispatcherModule, which build() has always set
    // by this point.
    this.defaultDispatcherProvider = DefaultDispatcherFactory.create(builder.dispatcherModule);
    // Network and Cognito data sources take defaultDispatcherProvider, so they must come after it. The local
    // data source needs only assetReaderProvider.
    this.networkDataSourceProvider = DoubleCheck.provider(NetworkDataSourceFactory.create(builder.appModule, assetReaderProvider, defaultDispatcherProvider));
    // Needs defaultDispatcherProvider but not the asset reader. The network data source needs
    // both.
    this.cognitoDataSourceProvider = DoubleCheck.provider(CognitoDataSourceFactory.create(builder.appModule, defaultDispatcherProvider));
    // Depends only on the app module and assetReaderProvider, so its position is constrained only
    // by the asset reader line.
    this.localDataSourceProvider = DoubleCheck.provider(LocalDataSourceFactory.create(builder.appModule, assetReaderProvider));
    // Must be set before the user repository and the other repositories that take it.
    // builder.dispatcherModule is here the default DispatcherModule that build() created.
    this.ioDispatcherProvider = IoDispatcherFactory.create(builder.dispatcherModule);
    // The user repository needs the network checker, AppSync, network, Cognito and local data
    // source and IO dispatcher providers, all assigned above. It is a single shared instance, so
    // every use case below that takes userRepositoryProvider works on the same repository.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(builder.repositoryModule, networkStatusCheckerProvider, appSyncDataSourceProvider, networkDataSourceProvider, cognitoDataSourceProvider, localDataSourceProvider, ioDispatcherProvider));
    // The notification repository takes the same network and Cognito sources as the user repository, not
    // copies of them, because both refer to the memoised providers.
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(builder.repositoryModule, networkStatusCheckerProvider, networkDataSourceProvider, cognitoDataSourceProvider, ioDispatcherProvider));
    // signOutUseCase() reads this field directly, so it must be set before the application is
    // injected. It holds the same module instance that ioDispatcherProvider was created from.
    this.dispatcherModule = builder.dispatcherModule;
    // Reuses contextProvider, so it shares the AppSync data source's Context. It must stay after
    // the context line.
    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManagerFactory.create(builder.appModule, contextProvider));
    // The video repository uses no Cognito data source and no dispatcher, unlike the other
    // repositories.
    this.videoRepositoryProvider = DoubleCheck.provider(VideoRepositoryFactory.create(builder.repositoryModule, networkStatusCheckerProvider, networkDataSourceProvider, localDataSourceProvider));
    // getSplashVideoUseCaseProvider and the next one both read the video repository assigned just
    // above.
    this.getSplashVideoUseCaseProvider = LoadMediaUseCaseFactory.create(videoRepositoryProvider);
    this.isSplashVideoVisualizedUseCaseProvider = LoadFlagUseCaseFactory.create(videoRepositoryProvider);
    // The first view-model provider. Both splash use cases must already be set.
    this.splashViewModelProvider = SplashViewModelFactory.create(getSplashVideoUseCaseProvider, isSplashVideoVisualizedUseCaseProvider);
    // From here on, most use cases take userRepositoryProvider, which was assigned earlier in this
    // method.
    this.saveIfIsSamlLoginUseCaseProvider = SetEnabledUseCaseFactory.create(userRepositoryProvider);
    this.existsNicknameUseCaseProvider = ExistsNicknameUseCaseFactory.create(userRepositoryProvider);
    // signOutUseCaseProvider feeds the initial, SAML login, nickname, game, settings and
    // close-account view models. The application instance instead gets its own SignOutUseCase from
    // signOutUseCase().
    this.signOutUseCaseProvider = SignOutUseCaseFactory.create(userRepositoryProvider, notificationRepositoryProvider, ioDispatcherProvider);
    // Must come before saveUserInfoUseCaseProvider and the five view-model providers that take it.
    this.firebaseCrashlyticsProvider = DoubleCheck.provider(CrashReporterFactory.create(builder.appModule));
    // Both inputs are memoised, though this factory itself is not.
    this.saveUserInfoUseCaseProvider = SaveUserInfoUseCaseFactory.create(userRepositoryProvider, firebaseCrashlyticsProvider);
    // Five inputs, in the order the factory's create signature requires. All five are assigned on
    // earlier lines.
    this.loginSamlViewModelProvider = LoginSamlViewModelFactory.create(saveIfIsSamlLoginUseCaseProvider, existsNicknameUseCaseProvider, signOutUseCaseProvider, analyticsManagerProvider, saveUserInfoUseCaseProvider);
    this.updateNicknameUseCaseProvider = UpdateNicknameUseCaseFactory.create(userRepositoryProvider);
    this.changeLanguageUseCaseProvider = SetParamsUseCaseFactory.create(userRepositoryProvider);
    // Its second input, changeLanguageUseCaseProvider, is reused later by
    // changeLanguageViewModelProvider.
    this.nicknameViewModelProvider = NicknameViewModelFactory.create(updateNicknameUseCaseProvider, changeLanguageUseCaseProvider);
    this.askForPasswordResetUseCaseProvider = AskForPasswordResetUseCaseFactory.create(userRepositoryProvider);
    // Pairs the reset use case with the shared analytics manager.
    this.askForPasswordResetViewModelProvider = AskForPasswordResetViewModelFactory.create(askForPasswordResetUseCaseProvider, analyticsManagerProvider);
    this.changePasswordUseCaseProvider = SubmitRequestUseCaseFactory.create(userRepositoryProvider);
    // Same shape as the password-reset view model: one use case plus the analytics manager.
    this.changePasswordViewModelProvider = ChangePasswordViewModelFactory.create(changePasswordUseCaseProvider, analyticsManagerProvider);
    this.getRegistrationStatusUseCaseProvider = GetRegistrationStatusUseCaseFactory.create(userRepositoryProvider);
    this.signUpUseCaseProvider = SignUpUseCaseFactory.create(userRepositoryProvider);
    this.loginPasswordUseCaseProvider = LoginPasswordUseCaseFactory.create(userRepositoryProvider);
    // Created here, partway through, because getTermsUseCaseProvider on the next line is the first
    // to need it. It takes the same infrastructure as the notification repository.
    this.infoHTMLRepositoryProvider = DoubleCheck.provider(InfoHTMLRepositoryFactory.create(builder.repositoryModule, networkStatusCheckerProvider, networkDataSourceProvider, cognitoDataSourceProvider, ioDispatcherProvider));
    this.getTermsUseCaseProvider = GetDetailUseCaseFactory.create(infoHTMLRepositoryProvider);
    this.getPrivacyUseCaseProvider = FetchItemUseCaseFactory.create(infoHTMLRepositoryProvider);
    this.resendConfirmationCodeUseCaseProvider = ResendConfirmationCodeUseCaseFactory.create(userRepositoryProvider);
    // Takes eleven dependencies, including saveUserInfoUseCaseProvider, existsNicknameUseCaseProvider and
    // signOutUseCaseProvider from earlier lines. The argument order must match the factory's
    // create signature.
    this.initialViewModelProvider = InitialFragmentViewModelFactory.create(getRegistrationStatusUseCaseProvider, signUpUseCaseProvider, loginPasswordUseCaseProvider, saveUserInfoUseCaseProvider, getTermsUseCaseProvider, getPrivacyUseCaseProvider, resendConfirmationCodeUseCaseProvider, existsNicknameUseCaseProvider, signOutUseCaseProvider, analyticsManagerProvider, firebaseCrashlyticsProvider);
    // confirmSignUp, isUserSignedIn and getUserSub are needed only from this point. They feed the
    // initial activity view model, and getUserSub also feeds the ranking view model.
    this.confirmSignUpUseCaseProvider = ConfirmSignUpUseCaseFactory.create(userRepositoryProvider);
    this.isUserSignedInUseCaseProvider = FetchFlagUseCaseFactory.create(userRepositoryProvider);
    this.getUserSubUseCaseProvider = FetchUserDataUseCaseFactory.create(userRepositoryProvider);
    // Eight inputs. resendConfirmationCodeUseCaseProvider, existsNicknameUseCaseProvider and
    // signOutUseCaseProvider are the same objects the initial fragment view model holds.
    this.initialActivityViewModelProvider = InitialActivityViewModelFactory.create(confirmSignUpUseCaseProvider, resendConfirmationCodeUseCaseProvider, isUserSignedInUseCaseProvider, existsNicknameUseCaseProvider, signOutUseCaseProvider, analyticsManagerProvider, getUserSubUseCaseProvider, firebaseCrashlyticsProvider);
    // The Migo repository must precede every game, ranking and status use case that follows.
    this.migoRepositoryProvider = DoubleCheck.provider(MigoRepositoryFactory.create(builder.repositoryModule, networkStatusCheckerProvider, networkDataSourceProvider, cognitoDataSourceProvider, ioDispatcherProvider));
    // Seven Migo use-case providers from here feed gameViewModelProvider, and four more feed the
    // ranking, status, info and challenge-finder screens.
    this.migoIdUseCaseProvider = GetInitialMigoUseCaseFactory.create(migoRepositoryProvider);
    this.migoUseCaseProvider = LoadProfileUseCaseFactory.create(migoRepositoryProvider);
    this.onboardingUseCaseProvider = GetOnboardingUseCaseFactory.create(migoRepositoryProvider);
    this.getProactiveChallengesUseCaseProvider = GetProactiveChallengesUseCaseFactory.create(migoRepositoryProvider);
    this.finishOnboardingUseCaseProvider = SyncDataUseCaseFactory.create(migoRepositoryProvider);
    this.sendChallengeAnswerUseCaseProvider = SendChallengeAnswerUseCaseFactory.create(migoRepositoryProvider);
    // The only game-screen use case built on notificationRepositoryProvider rather than
    // migoRepositoryProvider.
    this.sendNotificationTokenUseCaseProvider = SendNotificationTokenUseCaseFactory.create(notificationRepositoryProvider);
    this.retryGameUseCaseProvider = RetryGameUseCaseFactory.create(migoRepositoryProvider);
    // Eleven inputs in the factory's create order. Nine are use-case providers; analytics and
    // crashlytics complete the list.
    this.gameViewModelProvider = GamePresenterFactory.create(migoIdUseCaseProvider, migoUseCaseProvider, onboardingUseCaseProvider, getProactiveChallengesUseCaseProvider, finishOnboardingUseCaseProvider, sendChallengeAnswerUseCaseProvider, sendNotificationTokenUseCaseProvider, signOutUseCaseProvider, retryGameUseCaseProvider, analyticsManagerProvider, firebaseCrashlyticsProvider);
    // Built only for challengeFinderViewModelProvider, so it is placed just before it.
    this.sendProactiveChallengeUseCaseProvider = SendProactiveChallengeUseCaseFactory.create(migoRepositoryProvider);
    this.challengeFinderViewModelProvider = GameViewModelFactory.create(sendProactiveChallengeUseCaseProvider);
    // Reuses getUserSubUseCaseProvider, which was created for the initial activity view model, so
    // no second factory is made.
    this.rankingViewModelProvider = RankingViewModelFactory.create(getUserSubUseCaseProvider);
    this.getRankingUseCaseProvider = GetRankingUseCaseFactory.create(migoRepositoryProvider);
    // Ranking, status and info each follow the same one-use-case-one-view-model pairing on the
    // Migo repository.
    this.rankingFragmentViewModelProvider = RankingFragmentViewModelFactory.create(getRankingUseCaseProvider);
    this.getMigoStatusUseCaseProvider = GetMigoStatusUseCaseFactory.create(migoRepositoryProvider);
    this.migoStatusViewModelProvider = MigoStatusViewModelFactory.create(getMigoStatusUseCaseProvider);
    this.getMigoInfoUseCaseProvider = GetMigoInfoUseCaseFactory.create(migoRepositoryProvider);
    this.migoInfoViewModelProvider = MigoInfoViewModelFactory.create(getMigoInfoUseCaseProvider);
    this.getAppLanguageUseCaseProvider = GetAppLanguageUseCaseFactory.create(userRepositoryProvider);
    // Combines a language read from userRepositoryProvider with the changeLanguageUseCaseProvider
    // shared with the nickname screen.
    this.changeLanguageViewModelProvider = ChangeLanguageViewModelFactory.create(getAppLanguageUseCaseProvider, changeLanguageUseCaseProvider);
    // The third use case on infoHTMLRepositoryProvider. Only the settings view model reads it.
    this.getHelpUseCaseProvider = FetchByKeyUseCaseFactory.create(infoHTMLRepositoryProvider);
    this.getEmailUseCaseProvider = GetEmailUseCaseFactory.create(userRepositoryProvider);
    // Seven inputs. It reuses getTermsUseCaseProvider and getPrivacyUseCaseProvider from the
    // initial fragment wiring.
    this.settingsViewModelProvider = SettingsViewModelFactory.create(signOutUseCaseProvider, getHelpUseCaseProvider, getTermsUseCaseProvider, getPrivacyUseCaseProvider, getEmailUseCaseProvider, analyticsManagerProvider, firebaseCrashlyticsProvider);
    this.closeAccountUseCaseProvider = ClearSessionUseCaseFactory.create(userRepositoryProvider);
    // Takes both the close-account use case and signOutUseCaseProvider, plus analytics and
    // crashlytics.
    this.closeAccountViewModelProvider = CloseAccountViewModelFactory.create(closeAccountUseCaseProvider, signOutUseCaseProvider, analyticsManagerProvider, firebaseCrashlyticsProvider);
    // builder(16) sizes the map for exactly the sixteen entries that follow. The raw Provider
    // casts let each concrete factory go in as Provider<ViewModel>, so the compiler does not check
    // that a factory builds the class it is keyed under.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16)
        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
        .put(InitialFragmentViewModel.class, (Provider) initialViewModelProvider)
        .put(InitialActivityViewModel.class, (Provider) initialActivityViewModelProvider)
        .put(AskForPasswordResetViewModel.class, (Provider) askForPasswordResetViewModelProvider)
        .put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider)
        .put(LoginSamlViewModel.class, (Provider) loginSamlViewModelProvider)
        .put(NicknameViewModel.class, (Provider) nicknameViewModelProvider)
        .put(GameViewModel.class, (Provider) gameViewModelProvider)
        .put(ChallengeFinderViewModel.class, (Provider) challengeFinderViewModelProvider)
        .put(RankingViewModel.class, (Provider) rankingViewModelProvider)
        .put(RankingFragmentViewModel.class, (Provider) rankingFragmentViewModelProvider)
        .put(MigoStatusViewModel.class, (Provider) migoStatusViewModelProvider)
        .put(MigoInfoViewModel.class, (Provider) migoInfoViewModelProvider)
        .put(ChangeLanguageViewModel.class, (Provider) changeLanguageViewModelProvider)
        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        .put(CloseAccountViewModel.class, (Provider) closeAccountViewModelProvider)
        .build();
    // Must follow the map assignment, because ViewModelMapFactory captures viewModelMapProvider.
    // DoubleCheck keeps one ViewModelFactory for every screen.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelMapFactory.create(viewModelMapProvider));
    // The last assignment. Nothing else in initialize depends on the video player controller.
    this.videoPlayerControllerProvider = DoubleCheck.provider(VideoPlayerControllerFactory.create(builder.appModule));
  }

  /**
   * Writes four fields in order: android injector, navigator, sign-out use case, analytics
   * manager. The injector stored here serves later injection requests that reach the application,
   * and each request rebuilds the lookup map inside androidInjector().
   */
  private AndroidApplication injectApplication(AndroidApplication instance) {
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
    AndroidApplicationMembersInjector.injectNavigator(instance, navigatorProvider.get());
    // Passes signOutUseCase(), not signOutUseCaseProvider.get(), so the application's instance is
    // built with the dispatcher from dispatcherModule.
    AndroidApplicationMembersInjector.injectSignOutUseCase(instance, signOutUseCase());
    AndroidApplicationMembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * The component's only public injection method. The application must go through it before any
   * activity or fragment can be dispatched, because their lookups depend on the injector it
   * stores.
   */
  @Override
  public void inject(AndroidApplication application) {
    injectApplication(application);
  }

  /**
   * Private. AppComponentBuilder.build() calls it only after checking appModule and filling in the
   * default modules.
   */
  private AppComponentImpl(final AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Injects RankingFragment with the android injector, the shared navigator and the shared
   * ViewModelFactory.
   */
  private final class DaggerRankingFragmentSubcomponentImpl implements RankingFragmentSubcomponent {
    /**
     * Called only from inject below. It writes three fields and returns the same fragment it was
     * given.
     */
    private RankingFragment injectRankingFragment(RankingFragment instance) {
      // A fresh injector map is built for each fragment injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      RankingFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Interface entry point. It discards the instance that the helper returns.
     */
    @Override
    public void inject(RankingFragment fragment) {
      injectRankingFragment(fragment);
    }

    private DaggerRankingFragmentSubcomponentImpl(DaggerRankingFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * A new one is created by rankingFragmentSubcomponentBuilderProvider for each injection.
   * seedInstance must be called before build.
   */
  private final class DaggerRankingFragmentSubcomponentBuilder extends RankingFragmentSubcomponent.Builder {
    private RankingFragment seedInstance;

    @Override
    public RankingFragmentSubcomponent build() {
      // Fails with an IllegalStateException naming the fragment class if seedInstance was never
      // called.
      if (seedInstance == null) {
        throw new IllegalStateException(RankingFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerRankingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RankingFragment instance) {
      // checkNotNull throws a NullPointerException, so seedInstance(null) fails here rather than
      // later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same three steps as the ranking fragment, but the ViewModelFactory is written through
   * GameFragmentMembersInjector.
   */
  private final class DaggerChallengeFinderFragmentSubcomponentImpl implements ChallengeFinderFragmentSubcomponent {
    private ChallengeFinderFragment injectChallengeFinderFragment(ChallengeFinderFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      // The shared ViewModelFactory, whose map includes ChallengeFinderViewModel.class under
      // challengeFinderViewModelProvider.
      GameFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ChallengeFinderFragment fragment) {
      injectChallengeFinderFragment(fragment);
    }

    private DaggerChallengeFinderFragmentSubcomponentImpl(DaggerChallengeFinderFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Same contract as the other builders: a non-null seed first, then build.
   */
  private final class DaggerChallengeFinderFragmentSubcomponentBuilder extends ChallengeFinderFragmentSubcomponent.Builder {
    private ChallengeFinderFragment seedInstance;

    @Override
    public ChallengeFinderFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChallengeFinderFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerChallengeFinderFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChallengeFinderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets only the android injector and navigator. The onboarding, feedback score, challenge
   * feedback, question and feedback message fragments get no ViewModelFactory.
   */
  private final class DaggerOnboardingFragmentSubcomponentImpl implements OnboardingFragmentSubcomponent {
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(OnboardingFragment fragment) {
      injectOnboardingFragment(fragment);
    }

    private DaggerOnboardingFragmentSubcomponentImpl(DaggerOnboardingFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Fresh per injection, from onboardingFragmentSubcomponentBuilderProvider.
   */
  private final class DaggerOnboardingFragmentSubcomponentBuilder extends OnboardingFragmentSubcomponent.Builder {
    private OnboardingFragment seedInstance;

    @Override
    public OnboardingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same two-field injection as OnboardingFragment.
   */
  private final class DaggerFeedbackScoreFragmentSubcomponentImpl implements FeedbackScoreFragmentSubcomponent {
    private FeedbackScoreFragment injectFeedbackScoreFragment(FeedbackScoreFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(FeedbackScoreFragment fragment) {
      injectFeedbackScoreFragment(fragment);
    }

    private DaggerFeedbackScoreFragmentSubcomponentImpl(DaggerFeedbackScoreFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for FeedbackScoreFragment. Build without a seed throws IllegalStateException.
   */
  private final class DaggerFeedbackScoreFragmentSubcomponentBuilder extends FeedbackScoreFragmentSubcomponent.Builder {
    private FeedbackScoreFragment seedInstance;

    @Override
    public FeedbackScoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackScoreFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackScoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackScoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same two-field injection: injector and navigator only.
   */
  private final class DaggerChallengeFeedbackFragmentSubcomponentImpl implements ChallengeFeedbackFragmentSubcomponent {
    private ChallengeFeedbackFragment injectChallengeFeedbackFragment(ChallengeFeedbackFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(ChallengeFeedbackFragment fragment) {
      injectChallengeFeedbackFragment(fragment);
    }

    private DaggerChallengeFeedbackFragmentSubcomponentImpl(DaggerChallengeFeedbackFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for ChallengeFeedbackFragment, with the same null and missing-seed checks.
   */
  private final class DaggerChallengeFeedbackFragmentSubcomponentBuilder extends ChallengeFeedbackFragmentSubcomponent.Builder {
    private ChallengeFeedbackFragment seedInstance;

    @Override
    public ChallengeFeedbackFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChallengeFeedbackFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerChallengeFeedbackFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChallengeFeedbackFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Two fields only. QuestionFragment receives no ViewModelFactory from this component.
   */
  private final class DaggerQuestionFragmentSubcomponentImpl implements QuestionFragmentSubcomponent {
    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(QuestionFragment fragment) {
      injectQuestionFragment(fragment);
    }

    private DaggerQuestionFragmentSubcomponentImpl(DaggerQuestionFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for QuestionFragment, created fresh by questionFragmentSubcomponentBuilderProvider.
   */
  private final class DaggerQuestionFragmentSubcomponentBuilder extends QuestionFragmentSubcomponent.Builder {
    private QuestionFragment seedInstance;

    @Override
    public QuestionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Two fields only, like the other feedback fragments.
   */
  private final class DaggerFeedbackMessageFragmentSubcomponentImpl implements FeedbackMessageFragmentSubcomponent {
    private FeedbackMessageFragment injectFeedbackMessageFragment(FeedbackMessageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(FeedbackMessageFragment fragment) {
      injectFeedbackMessageFragment(fragment);
    }

    private DaggerFeedbackMessageFragmentSubcomponentImpl(DaggerFeedbackMessageFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for FeedbackMessageFragment, with the usual seed checks.
   */
  private final class DaggerFeedbackMessageFragmentSubcomponentBuilder extends FeedbackMessageFragmentSubcomponent.Builder {
    private FeedbackMessageFragment seedInstance;

    @Override
    public FeedbackMessageFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackMessageFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackMessageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackMessageFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Three fields: injector, navigator and the shared ViewModelFactory, written through
   * ChangePasswordFragmentMembersInjector.
   */
  private final class DaggerChangePasswordFragmentSubcomponentImpl implements ChangePasswordFragmentSubcomponent {
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      ChangePasswordFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    private DaggerChangePasswordFragmentSubcomponentImpl(DaggerChangePasswordFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for ChangePasswordFragment. seedInstance rejects null.
   */
  private final class DaggerChangePasswordFragmentSubcomponentBuilder extends ChangePasswordFragmentSubcomponent.Builder {
    private ChangePasswordFragment seedInstance;

    @Override
    public ChangePasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Three fields, with the ViewModelFactory written through
   * AskForPasswordResetFragmentMembersInjector.
   */
  private final class DaggerAskForPasswordResetFragmentSubcomponentImpl implements AskForPasswordResetFragmentSubcomponent {
    private AskForPasswordResetFragment injectAskForPasswordResetFragment(AskForPasswordResetFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      AskForPasswordResetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AskForPasswordResetFragment fragment) {
      injectAskForPasswordResetFragment(fragment);
    }

    private DaggerAskForPasswordResetFragmentSubcomponentImpl(DaggerAskForPasswordResetFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for AskForPasswordResetFragment, fresh per injection.
   */
  private final class DaggerAskForPasswordResetFragmentSubcomponentBuilder extends AskForPasswordResetFragmentSubcomponent.Builder {
    private AskForPasswordResetFragment seedInstance;

    @Override
    public AskForPasswordResetFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AskForPasswordResetFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerAskForPasswordResetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AskForPasswordResetFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Three fields. The ViewModelFactory goes through NicknameFragmentMembersInjector.
   */
  private final class DaggerNicknameFragmentSubcomponentImpl implements NicknameFragmentSubcomponent {
    private NicknameFragment injectNicknameFragment(NicknameFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      NicknameFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NicknameFragment fragment) {
      injectNicknameFragment(fragment);
    }

    private DaggerNicknameFragmentSubcomponentImpl(DaggerNicknameFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for NicknameFragment, with the same seed contract.
   */
  private final class DaggerNicknameFragmentSubcomponentBuilder extends NicknameFragmentSubcomponent.Builder {
    private NicknameFragment seedInstance;

    @Override
    public NicknameFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NicknameFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerNicknameFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NicknameFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Three fields. The ViewModelFactory goes through LoginSamlFragmentMembersInjector.
   */
  private final class DaggerLoginSamlFragmentSubcomponentImpl implements LoginSamlFragmentSubcomponent {
    private LoginSamlFragment injectLoginSamlFragment(LoginSamlFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      LoginSamlFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginSamlFragment fragment) {
      injectLoginSamlFragment(fragment);
    }

    private DaggerLoginSamlFragmentSubcomponentImpl(DaggerLoginSamlFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for LoginSamlFragment.
   */
  private final class DaggerLoginSamlFragmentSubcomponentBuilder extends LoginSamlFragmentSubcomponent.Builder {
    private LoginSamlFragment seedInstance;

    @Override
    public LoginSamlFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginSamlFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginSamlFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginSamlFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Three fields. The ViewModelFactory goes through InitialFragmentMembersInjector.
   */
  private final class DaggerInitialFragmentSubcomponentImpl implements InitialFragmentSubcomponent {
    private InitialFragment injectInitialFragment(InitialFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ReceiverMembersInjector.injectNavigator(instance, navigatorProvider.get());
      InitialFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(InitialFragment fragment) {
      injectInitialFragment(fragment);
    }

    private DaggerInitialFragmentSubcomponentImpl(DaggerInitialFragmentSubcomponentBuilder builder) {
    }
  }

  /**
   * Builder for InitialFragment, the last of the twelve fragment builders.
   */
  private final class DaggerInitialFragmentSubcomponentBuilder extends InitialFragmentSubcomponent.Builder {
    private InitialFragment seedInstance;

    @Override
    public InitialFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InitialFragment.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitialFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InitialFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Every activity receives the android injector, then the navigator.
   * CloseAccountActivity also receives the ViewModelFactory.
   */
  private final class DaggerCloseAccountSubcomponentImpl implements CloseAccountSubcomponent {
    private CloseAccountActivity injectCloseAccountActivity(CloseAccountActivity instance) {
      // Rebuilds the injector map, so fragments hosted by this activity resolve through the same
      // twelve fragment registrations.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Activities get their navigator through ServiceMembersInjector, fragments through
      // ReceiverMembersInjector. Both receive the same memoised Navigator.
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      CloseAccountActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CloseAccountActivity activity) {
      injectCloseAccountActivity(activity);
    }

    private DaggerCloseAccountSubcomponentImpl(DaggerCloseAccountBuilder builder) {
    }
  }

  /**
   * Builder for CloseAccountActivity. A missing seed makes build() throw IllegalStateException.
   */
  private final class DaggerCloseAccountBuilder extends CloseAccountSubcomponent.Builder {
    private CloseAccountActivity seedInstance;

    @Override
    public CloseAccountSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CloseAccountActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerCloseAccountSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloseAccountActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sets only the injector and the navigator. TextSectionActivity is the one activity without a
   * ViewModelFactory.
   */
  private final class DaggerTextSectionSubcomponentImpl implements TextSectionSubcomponent {
    private TextSectionActivity injectTextSectionActivity(TextSectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(TextSectionActivity activity) {
      injectTextSectionActivity(activity);
    }

    private DaggerTextSectionSubcomponentImpl(DaggerTextSectionBuilder builder) {
    }
  }

  /**
   * Builder for TextSectionActivity, fresh per injection.
   */
  private final class DaggerTextSectionBuilder extends TextSectionSubcomponent.Builder {
    private TextSectionActivity seedInstance;

    @Override
    public TextSectionSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TextSectionActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerTextSectionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TextSectionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector, navigator and the shared ViewModelFactory, in that order.
   */
  private final class DaggerMigoInfoSubcomponentImpl implements MigoInfoSubcomponent {
    private MigoInfoActivity injectMigoInfoActivity(MigoInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      MigoInfoActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MigoInfoActivity activity) {
      injectMigoInfoActivity(activity);
    }

    private DaggerMigoInfoSubcomponentImpl(DaggerMigoInfoBuilder builder) {
    }
  }

  /**
   * Builder for MigoInfoActivity, with the usual seed checks.
   */
  private final class DaggerMigoInfoBuilder extends MigoInfoSubcomponent.Builder {
    private MigoInfoActivity seedInstance;

    @Override
    public MigoInfoSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MigoInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerMigoInfoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MigoInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector, navigator and ViewModelFactory. SettingsActivity gets no extra fields.
   */
  private final class DaggerSettingsSubcomponentImpl implements SettingsSubcomponent {
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      SettingsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private DaggerSettingsSubcomponentImpl(DaggerSettingsBuilder builder) {
    }
  }

  /**
   * Builder for SettingsActivity.
   */
  private final class DaggerSettingsBuilder extends SettingsSubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public SettingsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector, navigator and ViewModelFactory, the same as settings.
   */
  private final class DaggerMigoStatusSubcomponentImpl implements MigoStatusSubcomponent {
    private MigoStatusActivity injectMigoStatusActivity(MigoStatusActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      MigoStatusActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MigoStatusActivity activity) {
      injectMigoStatusActivity(activity);
    }

    private DaggerMigoStatusSubcomponentImpl(DaggerMigoStatusBuilder builder) {
    }
  }

  /**
   * Builder for MigoStatusActivity.
   */
  private final class DaggerMigoStatusBuilder extends MigoStatusSubcomponent.Builder {
    private MigoStatusActivity seedInstance;

    @Override
    public MigoStatusSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MigoStatusActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerMigoStatusSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MigoStatusActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector, navigator and ViewModelFactory. RankingFragment, which is registered separately,
   * receives its own injection.
   */
  private final class DaggerRankingSubcomponentImpl implements RankingSubcomponent {
    private RankingActivity injectRankingActivity(RankingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      RankingActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RankingActivity activity) {
      injectRankingActivity(activity);
    }

    private DaggerRankingSubcomponentImpl(DaggerRankingBuilder builder) {
    }
  }

  /**
   * Builder for RankingActivity.
   */
  private final class DaggerRankingBuilder extends RankingSubcomponent.Builder {
    private RankingActivity seedInstance;

    @Override
    public RankingSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RankingActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerRankingSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RankingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Four fields. It is one of two activities with an extra field beyond the ViewModelFactory.
   */
  private final class DaggerChangeLanguageSubcomponentImpl implements ChangeLanguageSubcomponent {
    private ChangeLanguageActivity injectChangeLanguageActivity(ChangeLanguageActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      ChangeLanguageActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The same memoised PinpointAnalyticsManager instance that the application and the view models
      // receive.
      ChangeLanguageActivityMembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangeLanguageActivity activity) {
      injectChangeLanguageActivity(activity);
    }

    private DaggerChangeLanguageSubcomponentImpl(DaggerChangeLanguageBuilder builder) {
    }
  }

  /**
   * Builder for ChangeLanguageActivity.
   */
  private final class DaggerChangeLanguageBuilder extends ChangeLanguageSubcomponent.Builder {
    private ChangeLanguageActivity seedInstance;

    @Override
    public ChangeLanguageSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeLanguageActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeLanguageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeLanguageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Four fields. GameActivity is the only class given the video player controller.
   */
  private final class DaggerGameSubcomponentImpl implements GameSubcomponent {
    private GameActivity injectGameActivity(GameActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      GameActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The memoised controller, so every GameActivity injection receives the same instance.
      GameActivityMembersInjector.injectExoPlayer(instance, videoPlayerControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(GameActivity activity) {
      injectGameActivity(activity);
    }

    private DaggerGameSubcomponentImpl(DaggerGameBuilder builder) {
    }
  }

  /**
   * Builder for GameActivity.
   */
  private final class DaggerGameBuilder extends GameSubcomponent.Builder {
    private GameActivity seedInstance;

    @Override
    public GameSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GameActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GameActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector, navigator and ViewModelFactory for InitialActivity.
   */
  private final class DaggerInitialSubcomponentImpl implements InitialSubcomponent {
    private InitialActivity injectInitialActivity(InitialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      InitialActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(InitialActivity activity) {
      injectInitialActivity(activity);
    }

    private DaggerInitialSubcomponentImpl(DaggerInitialBuilder builder) {
    }
  }

  /**
   * Builder for InitialActivity.
   */
  private final class DaggerInitialBuilder extends InitialSubcomponent.Builder {
    private InitialActivity seedInstance;

    @Override
    public InitialSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InitialActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitialSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InitialActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector, navigator and ViewModelFactory for the splash activity.
   */
  private final class DaggerSplashVideoSubcomponentImpl implements SplashVideoSubcomponent {
    private SplashVideoActivity injectSplashVideoActivity(SplashVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ServiceMembersInjector.injectNavigator(instance, navigatorProvider.get());
      SplashVideoActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashVideoActivity activity) {
      injectSplashVideoActivity(activity);
    }

    private DaggerSplashVideoSubcomponentImpl(DaggerSplashVideoBuilder builder) {
    }
  }

  /**
   * Builder for SplashVideoActivity, the first class registered in the injector map.
   */
  private final class DaggerSplashVideoBuilder extends SplashVideoSubcomponent.Builder {
    private SplashVideoActivity seedInstance;

    @Override
    public SplashVideoSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashVideoSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashVideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the three modules. Only appModule has a setter, so repositoryModule and
   * dispatcherModule are always default instances that build() creates.
   */
  public static final class AppComponentBuilder {
    private RepositoryModule repositoryModule;

    private AppModule appModule;

    private DispatcherModule dispatcherModule;

    public AppComponentBuilder appModule(AppModule appModule) {
      // Passing null throws a NullPointerException at once. Calling the setter again replaces the
      // earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Every call constructs a new AppComponentImpl, so repeated calls give independent graphs,
     * each with its own memoised instances.
     */
    public AppComponent build() {
      // The default is stored back into the builder, so a second build() reuses the same
      // RepositoryModule, and likewise the same DispatcherModule.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // appModule has no default, so building without it throws an IllegalStateException naming
      // AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      return new AppComponentImpl(this);
    }

    /**
     * Private, so createBuilder() is the only way to obtain a builder.
     */
    private AppComponentBuilder() {
    }
  }
}
