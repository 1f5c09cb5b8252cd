/*
 * Subcomponent through which Dagger injects ChangePasswordFragment; the Builder, extending
 * AndroidInjector.Builder, is given the fragment before the injector is built.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.initial.fragment.ChangePasswordFragment;

@Subcomponent
public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {
  }
}
