/*
 * Fills the map that ViewModelFactory reads. Each ViewModel class is bound into a map under its
 * @ViewModelKey, and Dagger exposes that map as providers, so a ViewModel is created only when it
 * is requested. ViewModelFactory itself is bound as the ViewModelProvider.Factory, which is how
 * screens obtain ViewModels with their dependencies injected. Lookup uses only the key, never the
 * method name; bindLanguageViewModel, for example, serves ChangeLanguageViewModel.
 */
package app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import es.prinevan.games.migo.presentation.closeaccount.viewmodel.CloseAccountViewModel
import es.prinevan.games.migo.presentation.game.viewmodel.ChallengeFinderViewModel
import es.prinevan.games.migo.presentation.game.viewmodel.GameViewModel
import es.prinevan.games.migo.presentation.initial.viewmodel.AskForPasswordResetViewModel
import es.prinevan.games.migo.presentation.initial.viewmodel.ChangePasswordViewModel
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialActivityViewModel
import es.prinevan.games.migo.presentation.initial.viewmodel.InitialFragmentViewModel
import es.prinevan.games.migo.presentation.initial.viewmodel.LoginSamlViewModel
import es.prinevan.games.migo.presentation.initial.viewmodel.NicknameViewModel
import es.prinevan.games.migo.presentation.language.viewmodel.ChangeLanguageViewModel
import es.prinevan.games.migo.presentation.migoinfo.viewmodel.MigoInfoViewModel
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingFragmentViewModel
import es.prinevan.games.migo.presentation.ranking.viewmodel.RankingViewModel
import es.prinevan.games.migo.presentation.settings.viewmodel.SettingsViewModel
import es.prinevan.games.migo.presentation.splash.viewmodel.SplashViewModel
import es.prinevan.games.migo.presentation.status.viewmodel.MigoStatusViewModel

@Module
abstract class ViewModelBindingModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(ChallengeFinderViewModel::class)
    abstract fun bindChallengeFinderViewModel(viewModel: ChallengeFinderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GameViewModel::class)
    abstract fun bindGameViewModel(viewModel: GameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InitialFragmentViewModel::class)
    abstract fun bindInitialFragmentViewModel(viewModel: InitialFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InitialActivityViewModel::class)
    abstract fun bindInitialActivityViewModel(viewModel: InitialActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginSamlViewModel::class)
    abstract fun bindLoginSamlViewModel(viewModel: LoginSamlViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeLanguageViewModel::class)
    abstract fun bindLanguageViewModel(viewModel: ChangeLanguageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MigoInfoViewModel::class)
    abstract fun bindMigoInfoViewModel(viewModel: MigoInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MigoStatusViewModel::class)
    abstract fun bindStatusViewModel(viewModel: MigoStatusViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CloseAccountViewModel::class)
    abstract fun bindCloseAccountViewModel(viewModel: CloseAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RankingViewModel::class)
    abstract fun bindRankingViewModel(viewModel: RankingViewModel): ViewModel

    /**
     * RankingViewModel and RankingFragmentViewModel are separate keys, so a screen that asks for
     * one never receives the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RankingFragmentViewModel::class)
    abstract fun bindRankingDetailViewModel(viewModel: RankingFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NicknameViewModel::class)
    abstract fun bindNicknameViewModel(viewModel: NicknameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AskForPasswordResetViewModel::class)
    abstract fun bindAskForPasswordResetViewModel(viewModel: AskForPasswordResetViewModel): ViewModel

    /**
     * Each key may appear only once in the map, and a repeated ViewModelKey fails the Dagger
     * build. A ViewModel that is left out of this module has no entry for the factory to find.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    abstract fun bindChangePasswordViewModel(viewModel: ChangePasswordViewModel): ViewModel
}
