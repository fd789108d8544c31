/*
 * Operator kinds ranked by num: ADD and SUB 0, MUL and DIV 1, brackets 2.
 */
package ej.easyjoy.calculator.fractionCal.Utils

enum class Operate(var num: Int){
    SUB (0),
    ADD (0),
    MUL (1),
    DIV (1),
    LB  (2),
    RB  (2)
}
