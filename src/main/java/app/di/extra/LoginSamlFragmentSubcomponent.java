/*
 * Subcomponent through which dagger.android injects LoginSamlFragment; the nested Builder gets the
 * fragment instance via AndroidInjector.Builder.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.initial.fragment.LoginSamlFragment;

@Subcomponent
public interface LoginSamlFragmentSubcomponent extends AndroidInjector<LoginSamlFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<LoginSamlFragment> {
  }
}
