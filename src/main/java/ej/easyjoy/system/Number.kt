package ej.easyjoy.system

/**
 * Inside this package, this class takes precedence over kotlin.Number wherever Number is named.
 */
data class Number(
    // 按钮的ID
    var id: Int,
    // 按钮的名称
    var value: String,
    // 是否可用
    var visible: Boolean,
    // 暗黑模式下的按钮图标
    var darkResource: Int,
    // 普通模式下的按钮图标
    var lightResource: Int,
    // 不可用的按钮图标
    var invisibleResource: Int
)
