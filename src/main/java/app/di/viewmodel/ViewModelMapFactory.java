/*
 * Supplies a ViewModelFactory built from a map that links each ViewModel class to a provider of
 * that ViewModel. The map itself is reached through a provider. get() delegates to the static
 * newInstance, and create only wraps the map provider.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelMapFactory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

    public ViewModelMapFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.provider = provider;
    }

    public static ViewModelMapFactory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new ViewModelMapFactory(provider);
    }

    public static ViewModelFactory newInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        // The map is fetched on every call, so each ViewModelFactory gets whatever map the
        // provider returns at that moment.
        return new ViewModelFactory(provider.get());
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(provider);
    }

}
