/*
 * Subcomponent whose injector targets RankingActivity; its Builder, empty itself, takes the
 * activity and builds the injector through inherited methods.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.ranking.RankingActivity;

@Subcomponent
public  interface RankingSubcomponent extends dagger.android.AndroidInjector<RankingActivity> {
    @Subcomponent.Builder
    abstract class Builder  extends dagger.android.AndroidInjector.Builder<RankingActivity>{}
}
