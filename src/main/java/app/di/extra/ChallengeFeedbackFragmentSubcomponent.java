/*
 * Dagger subcomponent that fills ChallengeFeedbackFragment's injected members; the nested Builder
 * receives the fragment instance through AndroidInjector.Builder before build.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.game.challenge.ChallengeFeedbackFragment;

@Subcomponent
public interface ChallengeFeedbackFragmentSubcomponent extends AndroidInjector<ChallengeFeedbackFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ChallengeFeedbackFragment> {
  }
}
