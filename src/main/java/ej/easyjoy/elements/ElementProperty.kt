/*
 * A label and value pair that forms one row of the element details list.
 */
package ej.easyjoy.elements

data class ElementProperty(
    var propertyName: String,
    var propertyValue: String
)
