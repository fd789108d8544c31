package ej.easyjoy.server

/**
 * A named event whose time is held as a string.
 */
data class Event(
    var name: String,
    var time: String
)
