package ej.easyjoy.system

/**
 * All fields are kept as strings; nothing here parses or checks them.
 */
data class CustomUnit(
    // 第几个单位
    var index : Int,
    // 单位名称
    var name : String,
    // 数值
    var value : String,
    // 与上个单位的换算关系
    var convertValue : String
);
