/*
 * Root component: @Singleton lets it hold AppModule's scoped instances, and the inherited
 * inject(AndroidApplication) fills the application's members.
 */
package app.di.component

import dagger.Component
import dagger.android.AndroidInjector
import es.prinevan.games.migo.core.platform.AndroidApplication
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent : AndroidInjector<AndroidApplication>
