/*
 * Dagger subcomponent that injects QuestionFragment's members; its Builder receives the fragment
 * through AndroidInjector.Builder before build.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.game.challenge.QuestionFragment;

@Subcomponent
public interface QuestionFragmentSubcomponent extends AndroidInjector<QuestionFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<QuestionFragment> {
  }
}
