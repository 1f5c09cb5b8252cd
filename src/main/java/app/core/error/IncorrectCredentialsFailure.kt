/*
 * A stateless PlayerFailure.FeatureFailure subtype, recognised by its class rather than by fields.
 */
package app.core.error

class IncorrectCredentialsFailure: PlayerFailure.FeatureFailure()
