/*
 * Dagger subcomponent used by dagger.android to inject ChallengeFinderFragment; its Builder takes
 * the fragment instance, inherited from AndroidInjector.Builder.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.game.challenge.ChallengeFinderFragment;

@Subcomponent
public interface ChallengeFinderFragmentSubcomponent extends AndroidInjector<ChallengeFinderFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ChallengeFinderFragment> {
  }
}
