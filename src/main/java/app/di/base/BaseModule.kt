/*
 * Registers an injector factory for each activity, so dagger.android can inject an activity
 * without the activity knowing its component. Each activity appears twice here: its subcomponent
 * is listed in the @Module subcomponents block, and that subcomponent's Builder is bound into a
 * map of AndroidInjector.Factory keyed by the activity class. When an activity asks to be
 * injected, the dispatching injector from AndroidSupportInjectionModule looks up this map by the
 * activity's class. The factory it finds creates an injector that fills the activity's @Inject
 * members.
 */
package app.di.base

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import es.prinevan.games.migo.presentation.closeaccount.CloseAccountActivity
import es.prinevan.games.migo.presentation.game.GameActivity
import es.prinevan.games.migo.presentation.initial.InitialActivity
import es.prinevan.games.migo.presentation.language.ChangeLanguageActivity
import es.prinevan.games.migo.presentation.migoinfo.MigoInfoActivity
import es.prinevan.games.migo.presentation.ranking.RankingActivity
import es.prinevan.games.migo.presentation.settings.SettingsActivity
import es.prinevan.games.migo.presentation.splash.SplashVideoActivity
import es.prinevan.games.migo.presentation.status.MigoStatusActivity
import es.prinevan.games.migo.presentation.textsection.TextSectionActivity

/**
 * Binds the injector of each activity to its subcomponent. AppModule includes it, so bindings
 * added here become visible to AppComponent.
 */
@Module(
    subcomponents = [
        SplashVideoSubcomponent::class,
        InitialSubcomponent::class,
        GameSubcomponent::class,
        ChangeLanguageSubcomponent::class,
        RankingSubcomponent::class,
        MigoStatusSubcomponent::class,
        SettingsSubcomponent::class,
        MigoInfoSubcomponent::class,
        TextSectionSubcomponent::class,
        CloseAccountSubcomponent::class]
)
abstract class BaseModule {
    @Binds
    @IntoMap
    @ClassKey(SplashVideoActivity::class)
    abstract fun bindSplashVideoActivity(builder: SplashVideoSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(InitialActivity::class)
    abstract fun bindInitialActivity(builder: InitialSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(GameActivity::class)
    abstract fun bindGameActivity(builder: GameSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangeLanguageActivity::class)
    abstract fun bindChangeLanguageActivity(builder: ChangeLanguageSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RankingActivity::class)
    abstract fun bindRankingActivity(builder: RankingSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MigoStatusActivity::class)
    abstract fun bindMigoStatusActivity(builder: MigoStatusSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity::class)
    abstract fun bindSettingsActivity(builder: SettingsSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MigoInfoActivity::class)
    abstract fun bindMigoInfoActivity(builder: MigoInfoSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TextSectionActivity::class)
    abstract fun bindTextSectionActivity(builder: TextSectionSubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * A ClassKey that is already in this map, whether here or in another included module, fails
     * the Dagger build as a duplicate key. An activity with no entry only fails at runtime, when
     * it asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(CloseAccountActivity::class)
    abstract fun bindCloseAccountActivity(builder: CloseAccountSubcomponent.Builder): AndroidInjector.Factory<*>
}
