package app.di.modules

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.q0

/**
 * Dispatchers injected into the data sources and repositories are supplied here.
 */
@Module
class DispatcherModule {
    @Provides
    fun provideDefaultDispatcher(): CoroutineDispatcher = q0.a()

    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = q0.b()

    @Provides
    fun provideMainDispatcher(): CoroutineDispatcher = q0.c()
}
