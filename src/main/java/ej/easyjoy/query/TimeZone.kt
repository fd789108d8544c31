/*
 * Plain mutable record of a zone's code, country and city names with Cn variants, hemisphere and
 * summer-time span.
 */
package ej.easyjoy.query

data class TimeZone(var code:String, var country:String, var city:String, var countryCnName:String,
                         var cityCnName:String, var state:String, var halfsphere:String, var summerTime:String,
                         var startSummerTime:String, var endSummerTime:String, var tips:String)
