/*
 * Dagger subcomponent that injects FeedbackMessageFragment; its Builder, from
 * AndroidInjector.Builder, binds the fragment instance before building the injector.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.initial.fragment.FeedbackMessageFragment;

@Subcomponent
public interface FeedbackMessageFragmentSubcomponent extends AndroidInjector<FeedbackMessageFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<FeedbackMessageFragment> {
  }
}
