/*
 * Plain class holding two strings; without the data modifier, equality compares references, not
 * contents.
 */
package ej.easyjoy.vo

class GaidCert(var originContent: String, var originName:String)
