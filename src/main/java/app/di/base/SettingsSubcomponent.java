/*
 * Declares the injector subcomponent for SettingsActivity, plus the Builder a parent component
 * uses to seed it with the activity and build it.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.settings.SettingsActivity;

@Subcomponent
public interface SettingsSubcomponent extends dagger.android.AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder
            extends dagger.android.AndroidInjector.Builder<SettingsActivity> {
    }
}
