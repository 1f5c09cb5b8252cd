/*
 * Declares the Dagger Android injector for InitialActivity, with a nested Builder through which a
 * parent component creates it.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.initial.InitialActivity;

@Subcomponent
public interface InitialSubcomponent extends dagger.android.AndroidInjector<InitialActivity> {
    @Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<InitialActivity> {
    }
}
