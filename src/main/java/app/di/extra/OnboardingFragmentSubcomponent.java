/*
 * Dagger subcomponent for member injection into OnboardingFragment; the Builder, inherited from
 * AndroidInjector.Builder, binds the fragment instance first.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.game.challenge.OnboardingFragment;

@Subcomponent
public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<OnboardingFragment> {
  }
}
