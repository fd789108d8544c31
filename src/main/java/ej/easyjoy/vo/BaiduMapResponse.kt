package ej.easyjoy.vo

/**
 * 百度地图返回的结果封装
 */
data class BaiduMapResponse(var status: Int, var result: BaiduLocation)
