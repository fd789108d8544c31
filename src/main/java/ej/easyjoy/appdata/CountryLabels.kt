package ej.easyjoy.appdata

/**
 * 地区相关的展示文案。当前覆盖行车两侧。
 */
data class CountryLabels(
    val driveRight: String,
    val driveLeft: String,
)
