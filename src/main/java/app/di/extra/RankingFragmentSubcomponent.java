/*
 * Subcomponent through which Dagger injects RankingFragment; the nested Builder extends
 * AndroidInjector.Builder and takes the fragment instance first.
 */
package app.di.extra;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import es.prinevan.games.migo.presentation.ranking.fragment.RankingFragment;

@Subcomponent
public interface RankingFragmentSubcomponent extends AndroidInjector<RankingFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<RankingFragment> {
  }
}
