package app.core.error

/**
 * Distinct from the Drm singleton object inside PlayerFailure.
 */
class DrmFailure: PlayerFailure.ClassifiedFailure()
