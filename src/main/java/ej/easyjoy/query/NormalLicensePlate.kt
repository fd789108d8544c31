/*
 * Holds one ordinary license-plate record as six mutable strings; being a data class, equality
 * compares all six.
 */
package ej.easyjoy.query

data class NormalLicensePlate(var province: String,
                              var abbr: String,
                              var code: String,
                              var area: String,
                              var postscript: String, var tips:String)
