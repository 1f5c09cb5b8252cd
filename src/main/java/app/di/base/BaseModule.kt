package app.di.base

import dagger.Module

/**
 * This module is empty. AppModule includes it, so bindings added here become visible to
 * AppComponent.
 */
@Module
abstract class BaseModule
