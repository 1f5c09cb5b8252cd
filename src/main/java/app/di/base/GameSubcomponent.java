/*
 * Subcomponent that injects GameActivity; the abstract Builder adds nothing beyond what
 * AndroidInjector.Builder already supplies.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.game.GameActivity;

@Subcomponent
public interface GameSubcomponent extends dagger.android.AndroidInjector<GameActivity> {
    @Subcomponent.Builder
    abstract class Builder extends dagger.android.AndroidInjector.Builder<GameActivity> {
    }
}
