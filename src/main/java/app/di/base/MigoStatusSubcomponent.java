/*
 * Dagger Android injector for MigoStatusActivity; a parent component builds it through the nested
 * Builder, which only inherits AndroidInjector.Builder's methods.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.status.MigoStatusActivity;

@Subcomponent
public interface MigoStatusSubcomponent extends dagger.android.AndroidInjector<MigoStatusActivity> {
    @Subcomponent.Builder
    abstract class Builder
            extends dagger.android.AndroidInjector.Builder<MigoStatusActivity> {
    }
}
