/*
 * Marks a class with a layout resource id, which BaseActivity and BaseFragment read through
 * reflection.
 */
package es.prinevan.games.migo.core.platform

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class LayoutRes(val value: Int)
