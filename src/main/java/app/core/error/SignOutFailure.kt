/*
 * FeatureFailure subtype without fields, identified only by its type.
 */
package app.core.error

class SignOutFailure: PlayerFailure.FeatureFailure()
