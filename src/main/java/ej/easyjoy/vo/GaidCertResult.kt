/*
 * Wraps a success flag, an integer code and a non-null GaidCert; equality compares references.
 */
package ej.easyjoy.vo

class GaidCertResult(var success:Boolean, var code:Int, var result:GaidCert)
