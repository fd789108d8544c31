package ej.easyjoy.calculator.fractionCal.Utils

//非法表达式， 错误
class IllegalExpressException(s: String) : Exception()
