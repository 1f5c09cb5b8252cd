/*
 * Dagger subcomponent that performs member injection on FeedbackScoreFragment; the Builder
 * inherits from AndroidInjector.Builder and receives the fragment first.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.game.challenge.FeedbackScoreFragment;

@Subcomponent
public interface FeedbackScoreFragmentSubcomponent extends AndroidInjector<FeedbackScoreFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<FeedbackScoreFragment> {
  }
}
