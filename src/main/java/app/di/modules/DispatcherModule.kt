/*
 * Exposes the kotlinx.coroutines Default, IO and Main dispatchers. The providers are unscoped, but
 * each one returns the library's shared dispatcher object.
 */
package app.di.modules

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class DispatcherModule {
    @Provides
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
