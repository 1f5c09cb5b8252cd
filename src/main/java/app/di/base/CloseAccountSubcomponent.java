/*
 * Injector subcomponent for CloseAccountActivity; its Builder is seeded with the activity and then
 * built, which AndroidInjector.Builder's create does in one call.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.closeaccount.CloseAccountActivity;

@Subcomponent
public interface CloseAccountSubcomponent extends dagger.android.AndroidInjector<CloseAccountActivity> {
    @Subcomponent.Builder
    abstract class Builder
            extends dagger.android.AndroidInjector.Builder<CloseAccountActivity> {
    }
}
