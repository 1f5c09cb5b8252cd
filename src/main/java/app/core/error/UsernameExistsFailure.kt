/*
 * Stateless FeatureFailure subtype, recognised only by its type through is.
 */
package app.core.error

class UsernameExistsFailure: PlayerFailure.FeatureFailure()
