/*
 * FeatureFailure subtype with no data, matched by class, not equality.
 */
package app.core.error

class UnknownAuthFailure: PlayerFailure.FeatureFailure()
