/*
 * Holds one label for the number column, such as "1" or "三".
 */
package ej.easyjoy.multiplication

data class MultiNum(
    val num: String
)
