package app.di.extra

import dagger.Module

/**
 * This module is empty. AppModule includes it, so it currently adds no bindings.
 */
@Module
abstract class ExtraModule
