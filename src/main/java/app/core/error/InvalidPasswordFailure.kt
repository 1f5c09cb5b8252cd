/*
 * Stateless FeatureFailure subtype; callers distinguish it through an is check.
 */
package app.core.error

class InvalidPasswordFailure: PlayerFailure.FeatureFailure()
