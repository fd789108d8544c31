package ej.easyjoy.system

/**
 * The radix chosen for conversion. The entry comments give each base.
 */
enum class SystemModel {
    H,    //16进制
    D,    //10进制
    O,    //8进制
    B     //2进制
}
