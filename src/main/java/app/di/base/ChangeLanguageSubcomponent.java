/*
 * Dagger Android subcomponent whose injector fills ChangeLanguageActivity's injected members; the
 * nested Builder is how a parent component creates it.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.language.ChangeLanguageActivity;

@Subcomponent
public interface ChangeLanguageSubcomponent extends dagger.android.AndroidInjector<ChangeLanguageActivity> {
    @Subcomponent.Builder
    abstract class Builder
            extends dagger.android.AndroidInjector.Builder<ChangeLanguageActivity> {
    }
}
