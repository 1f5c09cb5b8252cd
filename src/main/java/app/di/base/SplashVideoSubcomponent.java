/*
 * Dagger Android subcomponent injecting SplashVideoActivity; the nested Builder inherits
 * everything it needs from AndroidInjector.Builder and declares no methods of its own.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.splash.SplashVideoActivity;

@Subcomponent
public interface SplashVideoSubcomponent extends dagger.android.AndroidInjector<SplashVideoActivity> {
    @Subcomponent.Builder
    abstract class Builder
            extends dagger.android.AndroidInjector.Builder<SplashVideoActivity> {
    }

}
