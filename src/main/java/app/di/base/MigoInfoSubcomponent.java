/*
 * Subcomponent injecting MigoInfoActivity's members; the empty abstract Builder inherits seeding
 * and building from AndroidInjector.Builder.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.migoinfo.MigoInfoActivity;

@Subcomponent
public  interface MigoInfoSubcomponent extends dagger.android.AndroidInjector<MigoInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder  extends dagger.android.AndroidInjector.Builder<MigoInfoActivity>{}
}
