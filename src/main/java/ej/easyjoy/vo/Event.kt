/*
 * Records an event name with its time kept as a plain string, not a parsed date.
 */
package ej.easyjoy.vo

data class Event(var name:String, var time: String)
