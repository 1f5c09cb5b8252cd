/*
 * Dagger subcomponent that injects NicknameFragment; its Builder extends AndroidInjector.Builder
 * and is handed the fragment before building.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.initial.fragment.NicknameFragment;

@Subcomponent
public interface NicknameFragmentSubcomponent extends AndroidInjector<NicknameFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<NicknameFragment> {
  }
}
