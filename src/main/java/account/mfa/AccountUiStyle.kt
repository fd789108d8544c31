package account.mfa

/**
 * 页面配色；多数颜色按 [dark] 派生。
 */
data class AccountUiStyle(
    val accent: Int = 0xFFFF8245.toInt(),
    val dark: Boolean = false,
) {

    val primaryColor: Int get() = if (dark) 0xFF3A2A1A.toInt() else 0xFFFFF4E5.toInt()
    val secondaryColor: Int get() = if (dark) 0xFFFFB46B.toInt() else 0xFFB25C00.toInt()
    val borderColor: Int get() = if (dark) 0xFF1A1A1A.toInt() else 0xFFFFFFFF.toInt()
    /**
     * This is the same in both modes. Only this, errorColor and accent ignore dark.
     */
    val dividerColor: Int get() = 0xFFF04848.toInt()
    val hintColor: Int get() = if (dark) 0xFF333333.toInt() else 0xFFEAEAEA.toInt()
    val secondaryTextColor: Int get() = if (dark) 0xFF444444.toInt() else 0xFFD6D6D6.toInt()
    val cardColor: Int get() = if (dark) 0xFF333333.toInt() else 0xFFF2F2F2.toInt()
    val iconColor: Int get() = if (dark) 0xFFBBBBBB.toInt() else 0xFF999999.toInt()
    val buttonTextColor: Int get() = if (dark) 0xFF000000.toInt() else 0xFFF2F2F2.toInt()
    val errorColor: Int get() = 0xFF999999.toInt()
    val overlayColor: Int get() = if (dark) 0xFFE1E1E1.toInt() else 0xFF000000.toInt()

    /** Main text colour of the dialogs (the same as [overlayColor]). */
    val textColor: Int get() = overlayColor
    /** Dialog and card surface (the same as [borderColor]). */
    val surfaceColor: Int get() = borderColor
    /** Outline of fields (the same as [hintColor]). */
    val strokeColor: Int get() = hintColor
    /** Same as [accent]. */
    val accentColor: Int get() = accent

    /**
     * Prints only the constructor values. Every color above is derived from dark, so accent and
     * dark fully describe the style.
     */
    override fun toString(): String = "NmAccountUiStyle(accent=$accent, dark=$dark)"
}
