/*
 * Holds package name, version name and version code, all as non-null strings.
 */
package ej.easyjoy.vo

data class VIVOResultData(var packageName:String, var versionName:String, var versionCode:String)
