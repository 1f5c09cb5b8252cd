/*
 * Dagger subcomponent that injects AskForPasswordResetFragment's members; its Builder, inherited
 * from AndroidInjector.Builder, is given the fragment instance before building.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.initial.fragment.AskForPasswordResetFragment;

@Subcomponent
public interface AskForPasswordResetFragmentSubcomponent extends AndroidInjector<AskForPasswordResetFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<AskForPasswordResetFragment> {
  }
}
