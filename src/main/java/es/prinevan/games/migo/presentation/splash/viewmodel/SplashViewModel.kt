/*
 * Picks between skipping the splash and playing a video: checkSplashVideoVisualized reads a stored
 * flag, and if it is set navigationLiveData fires, otherwise getSplashVideo asks the media use
 * case for a video matching the device locale. The returned video goes to the local or the remote
 * event depending on its subtype. Failures from either use case go to handleFailure from
 * BaseViewModel.
 */
package es.prinevan.games.migo.presentation.splash.viewmodel

import androidx.lifecycle.viewModelScope
import es.prinevan.games.migo.core.platform.BaseViewModel
import es.prinevan.games.migo.core.platform.SingleLiveEvent
import app.domain.model.LocalVideo
import app.domain.model.RemoteVideo
import app.domain.model.VideoSource as Video
import app.domain.request.LanguageDto
import app.domain.usecase.LoadFlagUseCase
import app.domain.usecase.LoadMediaUseCase
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class SplashViewModel @Inject constructor(
        private val splashVideoUseCase: LoadMediaUseCase,
        private val isSplashVideoVisualizedUseCase: LoadFlagUseCase
) : BaseViewModel() {

    var localVideoLiveData = SingleLiveEvent<LocalVideo>()
        private set
    var remoteVideoLiveData = SingleLiveEvent<RemoteVideo>()
        private set
    var navigationLiveData = SingleLiveEvent<Unit>()
        private set

    private fun handleSplashVideoVisualized(visualized: Boolean) {
        if (visualized) navigationLiveData.setNullValue()
        else getSplashVideo()
    }

    private fun handleVideo(video: Video){
        when(video){
            is LocalVideo -> localVideoLiveData.setValue(video)
            is RemoteVideo -> remoteVideoLiveData.setValue(video)
        }
    }

    fun getSplashVideo() = viewModelScope.launch {
        val locale = Locale.getDefault()
        // Language and lowercased country come from the default locale, so a Spanish es_ES locale
        // gives LanguageDto("es", "es"). Locale.ROOT keeps the lowercasing independent of the
        // device language.
        val language = LanguageDto(locale.language, Locale.getDefault().country.toLowerCase(Locale.ROOT))
        splashVideoUseCase.execute(language){
            it.fold(::handleFailure, ::handleVideo)
        }
    }

    fun checkSplashVideoVisualized() = viewModelScope.launch {
        isSplashVideoVisualizedUseCase.loadFlag { it.fold(::handleFailure, ::handleSplashVideoVisualized) }
    }
}
