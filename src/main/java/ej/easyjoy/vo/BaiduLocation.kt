/*
 * Mutable data holder for a Baidu map location result, grouping address parts, Pois, Roads,
 * PoiRegions and description text.
 */
package ej.easyjoy.vo

data class BaiduLocation(var business: String,
                         var addressComponent: AddressComponent,
                         var pois: List<Pois>,
                         var roads: List<Roads>,
                         var poiRegions: List<PoiRegions>,
                         var sematic_description: String)
