/*
 * Injector subcomponent for TextSectionActivity; a parent creates it through the nested Builder,
 * seeding it with the activity before building, as AndroidInjector.Builder requires.
 */
package app.di.base;

import dagger.Subcomponent;

import es.prinevan.games.migo.presentation.textsection.TextSectionActivity;

@Subcomponent
public interface TextSectionSubcomponent extends dagger.android.AndroidInjector<TextSectionActivity> {
    @Subcomponent.Builder
    abstract class Builder
            extends dagger.android.AndroidInjector.Builder<TextSectionActivity> {
    }
}
