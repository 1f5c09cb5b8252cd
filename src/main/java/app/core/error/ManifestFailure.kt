package app.core.error

/**
 * A class, not an object: each instance compares by identity.
 */
class ManifestFailure: PlayerFailure.ClassifiedFailure()
