package es.prinevan.games.migo.presentation.initial.fragment;

import androidx.lifecycle.s;

import dagger.MembersInjector;

/**
 * Assigns AskForPasswordResetFragment's view model factory directly; a null argument is stored
 * unchanged.
 */
public final class AskForPasswordResetFragmentMembersInjector implements MembersInjector<AskForPasswordResetFragment> {
    public static void injectViewModelFactory(AskForPasswordResetFragment askForPasswordResetFragment, s.a viewModelFactory) {
        askForPasswordResetFragment.viewModelFactory = viewModelFactory;
    }
}
