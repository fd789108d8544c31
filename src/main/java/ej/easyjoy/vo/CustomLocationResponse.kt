/*
 * Wraps a single non-null CustomLocation under the field name result.
 */
package ej.easyjoy.vo

data class CustomLocationResponse (
    var result: CustomLocation
)
