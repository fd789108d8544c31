// Stand-in for com.lzf.easyfloat.enums.ShowPattern (EasyFloat library, not on Maven Central).
package com.lzf.easyfloat.enums;

public enum ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
