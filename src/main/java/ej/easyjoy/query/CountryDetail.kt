/*
 * Holds one country record as twenty-two mutable String properties; even values such as population
 * and countryArea are kept as text, with no parsing or checks.
 */
package ej.easyjoy.query

/**
 * Equality, hashing, copy and the destructuring functions use all properties in declared order,
 * and none has a default, so every value must be passed. Changing a var after storing the object
 * in a hash set or map key changes its hash.
 */
data class CountryDetail(var cnAbbrName: String,
                         var cnName: String,
                         var enAbbrName: String,
                         var enName: String,
                         var abbr1Code: String,
                         var abbr2Code: String,
                         var abbrNumCode: String,
                         var code:String,
                         var timezone:String,
                         var state:String,
                         var halfsphere:String,
                         var capital:String,
                         var countryArea:String,
                         var language:String,
                         var realName:String,
                         var money:String,
                         var moneyCode:String,
                         var roadTraffic:String,
                         var nationalDay:String,
                         var politicalSystem:String,
                         var population:String,
                         var tips:String)
