/*
 * Two static setters that fill a GameActivity's exoPlayer field with a VideoPlayerController and
 * its viewModelFactory field with a ViewModelProvider.Factory. The calls are independent and may
 * run in either order.
 */
package es.prinevan.games.migo.presentation.game;

import androidx.lifecycle.ViewModelProvider;

import app.media.source.VideoPlayerController;

import dagger.MembersInjector;

public final class GameActivityMembersInjector {
    public static void injectExoPlayer(GameActivity gameActivity, VideoPlayerController videoPlayerController) {
        gameActivity.exoPlayer = videoPlayerController;
    }

    public static void injectViewModelFactory(GameActivity gameActivity, ViewModelProvider.Factory viewModelFactory) {
        gameActivity.viewModelFactory = viewModelFactory;
    }
}
