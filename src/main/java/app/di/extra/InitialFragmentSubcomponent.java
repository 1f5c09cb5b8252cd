/*
 * Dagger subcomponent injecting InitialFragment's members; its Builder, extending
 * AndroidInjector.Builder, takes the fragment instance before build.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.initial.fragment.InitialFragment;

@Subcomponent
public interface InitialFragmentSubcomponent extends AndroidInjector<InitialFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<InitialFragment> {
  }
}
