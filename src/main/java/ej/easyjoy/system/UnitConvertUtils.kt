/*
 * Converts a numeric string from one unit to another within one measurement category and returns
 * the result as a plain decimal string. convertToResult picks a routine for the category from an
 * integer type code. Most routines multiply by the source unit's factor and divide by the goal
 * unit's factor with BigDecimal, rounding half-up to 15 decimal places (20 for storage) and
 * stripping trailing zeros. Area, length and volume reach Japanese-system units through a metric
 * pivot unit with its own constant, and area and length also rescale Chinese market units by 9 or
 * 3. Power routes special units through horsepower, speed applies 3600 between two groups, and
 * temperature goes through Celsius; no state is kept between calls.
 */
package ej.easyjoy.system

import java.math.BigDecimal
import java.math.RoundingMode

object UnitConvertUtils {
    // 定义变量
    const val CONVERT_LENGTH    = 0
    const val CONVERT_POWER     = 1
    const val CONVERT_HEAT      = 2
    const val CONVERT_SPEED     = 3
    const val CONVERT_PRESSURE  = 4
    const val CONVERT_WEIGHT    = 5
    const val CONVERT_AREA  = 6
    const val CONVERT_VOLUME    = 7
    const val CONVERT_STORAGE   = 8
    const val CONVERT_TEMPERATURE = 9
    const val CONVERT_TIME      = 10

    /**
     * Dispatches on the CONVERT_* codes, 0 through 10; any other code returns "0" without parsing
     * anything. Both units should belong to the category of type. value and the unit factors are
     * parsed with BigDecimal(String), so non-numeric text throws NumberFormatException, and a zero
     * divisor factor throws ArithmeticException. Results come from toPlainString, so a stripped
     * 100 still prints as "100", not "1E+2".
     */
    fun convertToResult(type: Int, unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        return when (type) {
            CONVERT_LENGTH -> {
                // 进行单位转换运算
                convertLengthToResult(unit, value, goalUnit)
            }

            CONVERT_POWER -> convertPowerToResult(unit, value, goalUnit)
            CONVERT_HEAT -> convertHeatToResult(unit, value, goalUnit)
            CONVERT_SPEED -> convertSpeedToResult(unit, value, goalUnit)
            CONVERT_PRESSURE -> convertPressureToResult(unit, value, goalUnit)
            CONVERT_WEIGHT -> convertWeightToResult(unit, value, goalUnit)
            CONVERT_AREA -> convertAreaToResult(unit, value, goalUnit)
            CONVERT_VOLUME -> convertVolumeToResult(unit, value, goalUnit)
            CONVERT_STORAGE -> convertStorageToResult(unit, value, goalUnit)
            CONVERT_TEMPERATURE -> convertTemperatureToResult(unit, value, goalUnit)
            CONVERT_TIME -> convertTimeToResult(unit, value, goalUnit)
            else -> "0"
        }
    }

    /**
     * Splits on whether each side is a Japanese-system unit. Two Japanese units use the plain
     * factor ratio. Otherwise the Japanese side is bridged through square kilometres with the
     * constant 1210, and the rest goes through convertAreaToResult1. A Japanese-to-market-unit
     * conversion therefore also picks up the ×9 adjustment there.
     */
    private fun convertAreaToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        // 进行单位转换运算
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值
        return if (isAreaSpecialUnit1(unit.name) && isAreaSpecialUnit1(goalUnit.name)) {
            // Example: value 2 with source factor 3 and goal factor 6 gives 2×3÷6 = 1.
            BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
        } else {
            //计算原单位到中间值
            val centerValue: String
            if (isAreaSpecialUnit1(unit.name) && !isAreaSpecialUnit1(goalUnit.name)) { //特殊单位到普通单位，先特殊->公制平方千米->普通
                // The intermediate is rounded to 15 places and stripped before the second step, so
                // the last digits can differ from a single exact ratio.
                centerValue = BigDecimal(value).multiply(unitValue).divide(
                    BigDecimal(1210),
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()
                // The pivot has factor "1" and a name on neither special list, so
                // convertAreaToResult1 takes its plain branch, or its ×9 branch when the goal is a
                // market unit.
                val mGZPFKM = getCustomUnitGZPFKM()
                return convertAreaToResult1(mGZPFKM, centerValue, goalUnit)
            } else if (!isAreaSpecialUnit1(unit.name) && isAreaSpecialUnit1(goalUnit.name)) { //普通单位到特殊单位
                // Reverse direction: the ordinary source is first converted into the
                // square-kilometre pivot, then multiplied by 1210 and divided by the Japanese goal
                // factor.
                centerValue = convertAreaToResult1(unit, value, getCustomUnitGZPFKM())
                return BigDecimal(centerValue).multiply(BigDecimal(1210)).divide(
                    goalUnitValue,
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()
            } else { //普通 -> 普通
                return convertAreaToResult1(unit, value, goalUnit)
            }
        }

    }

    /**
     * 换算非日制的面积单位，市制单位与其他单位间按9进行调整
     */
    private fun convertAreaToResult1(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值
        return when {
            // When both units are market units, or neither is (the else branch), only the factor
            // ratio applies.
            isAreaSpecialUnit(unit.name) && isAreaSpecialUnit(goalUnit.name)
                -> //都是特殊单位
                BigDecimal(value).multiply(unitValue).divide(
                    goalUnitValue,
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()

            // Market to ordinary: value×factor÷9, then ÷ goal factor, with each division rounded
            // to 15 places. Example: value 18, source factor 2, goal factor 4 gives 36÷9 = 4, then
            // 4÷4 = 1.
            isAreaSpecialUnit(unit.name) && !isAreaSpecialUnit(goalUnit.name)
                -> BigDecimal(value).multiply(unitValue).divide(
                BigDecimal(9),
                15,
                BigDecimal.ROUND_HALF_UP
            ).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString()

            // Ordinary to market: ratio first, then ×9, so 1 with both factors 1 becomes 9.
            !isAreaSpecialUnit(unit.name) && isAreaSpecialUnit(goalUnit.name)
                -> BigDecimal(value).multiply(unitValue).divide(
                goalUnitValue,
                15,
                BigDecimal.ROUND_HALF_UP
            ).multiply(BigDecimal(9)).stripTrailingZeros().toPlainString()

            else
                -> BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
        }
    }

    /**
     * 判断是否为面积特殊单位
     */
    private fun isAreaSpecialUnit(name : String) : Boolean {
        // Exact match on the display name; any variant spelling counts as ordinary. This list and
        // isAreaSpecialUnit1 share no names, so a unit falls in at most one group.
        return name == "市制顷" || name == "市制亩" || name == "市制分" || name == "市制厘" || name == "市制毫" || name == "平方丈"
                || name == "平方尺" || name == "平方寸" || name == "平方分" || name == "平方厘" || name == "平方毫"
    }

    /**
     * 判断是否为单位换算时的特殊单位：日制
     */
    private fun isAreaSpecialUnit1(name : String) : Boolean {
        // Membership here selects the Japanese path in convertAreaToResult, which is checked
        // before the market-unit list.
        return name == "日制町" || name == "日制反(段)" || name == "日制亩" || name == "日制坪(步)" || name == "日制叠(畳)" || name == "日制合"
                || name == "日制勺"
    }

    /**
     * 获取公制平方千米
     */
    private fun getCustomUnitGZPFKM(): CustomUnit {
        // A new instance is built on each call. Its factor "1" makes converting into it yield
        // value × source factor, and out of it yield value ÷ goal factor.
        return CustomUnit(1,"平方千米[sq km, km²]","1","")
    }

    private fun convertHeatToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        // Heat has no special units: value × source factor ÷ goal factor at 15 places, half-up.
        return BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0
    }

    private fun convertLengthToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值
        // Same structure as area, but the Japanese side is bridged to metres with the constant 33,
        // and the market-unit adjustment in convertLengthToResult1 is 3.
        return if (isLengthSpecialUnit1(unit.name) && isLengthSpecialUnit1(goalUnit.name)) {
            BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0
        } else {
            //计算原单位到中间值
            val centerValue: String
            // Example: value 33, Japanese factor 1, ordinary goal factor 1: 33×1÷33 = 1 metre,
            // then 1×1÷1 = 1.
            if (isLengthSpecialUnit1(unit.name) && !isLengthSpecialUnit1(goalUnit.name)) { //特殊单位到普通单位，先特殊->公制米->普通
                centerValue = BigDecimal(value).multiply(unitValue).divide(
                    BigDecimal(33),
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()
                val mGZM = getCustomUnitGZM()
                return convertLengthToResult1(mGZM, centerValue, goalUnit)
            } else if (!isLengthSpecialUnit1(unit.name) && isLengthSpecialUnit1(goalUnit.name)) { //普通单位到特殊单位
                // The ordinary source is converted to metres first, then multiplied by 33 and
                // divided by the Japanese goal factor.
                centerValue = convertLengthToResult1(unit, value, getCustomUnitGZM())
                return BigDecimal(centerValue).multiply(BigDecimal(33)).divide(
                    goalUnitValue,
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()
            } else { //普通 -> 普通
                return convertLengthToResult1(unit, value, goalUnit)
            }
        }
    }

    private fun convertLengthToResult1(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        return when {
            // When both units are market units, or neither is, only the factor ratio applies.
            isLengthSpecialUnit(unit.name) && isLengthSpecialUnit(goalUnit.name) //都是特殊单位
                -> BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0
            // Market to ordinary divides by 3 before applying the factors, so rounding to 15
            // places happens first. With both factors 1, value 3 gives 1 and value 1 gives
            // 0.333333333333333.
            isLengthSpecialUnit(unit.name) && !isLengthSpecialUnit(goalUnit.name)
                -> BigDecimal(value).divide(
                BigDecimal(3),
                15,
                BigDecimal.ROUND_HALF_UP
            ).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString()//舍弃尾随0

            // Ordinary to market: ratio, then ×3, with no rounding after the multiplication.
            !isLengthSpecialUnit(unit.name) && isLengthSpecialUnit(goalUnit.name)
                -> BigDecimal(value).multiply(unitValue).divide(
                goalUnitValue,
                15,
                BigDecimal.ROUND_HALF_UP
            ).multiply(BigDecimal(3))
                .stripTrailingZeros().toPlainString()//舍弃尾随0
            else -> BigDecimal(value).multiply(unitValue).divide(
                goalUnitValue, 15, BigDecimal.ROUND_HALF_UP
            )
                .stripTrailingZeros().toPlainString()//舍弃尾随0
        }
    }

    /**
     * 判断是否为长度特殊单位
     */
    private fun isLengthSpecialUnit(name : String) : Boolean {
        //判断特殊情况：
        return name == "市制引" || name == "市制丈" || name == "市制尺" || name == "市制寸"
                || name == "市制分" || name == "市制厘" || name == "市制毫"
    }

    /**
     * 判断是否为单位换算时的特殊单位：日制
     */
    private fun isLengthSpecialUnit1(name : String) : Boolean {
        // Exact name match. Membership selects the 33-based bridge in convertLengthToResult.
        return name == "日制里" || name == "日制丁(町)" || name == "日制丈" || name == "日制间"
                || name == "日制尺" || name == "日制寸" || name == "日制分" || name == "日制釐(厘)"
    }

    /**
     * 获取公制米
     */
    private fun getCustomUnitGZM(): CustomUnit {
        // Metre pivot with factor "1", built fresh on each call; its name is on neither length
        // list, so it counts as ordinary in convertLengthToResult1.
        return CustomUnit(4,"米[m]","1","")
    }

    private fun isSpeedSpecialUnit(name: String): Boolean {
        // Exact display-name match. Membership only decides whether convertSpeedToResult applies
        // the factor 3600.
        return name == "千米/时[km/h]" || name == "英里/时[mph]" || name == "英里/分[mpm]" || name == "英尺/时[fph]" || name == "英寸/时[iph]" || name == "英寸/分[ipm]" || name == "节(海里/小时)[kn]"
    }

    /**
     * Recursive. A unit whose factor text is exactly "0" counts as special. The test compares
     * strings, so only that exact text takes the special paths. Every recursive call passes a
     * horsepower pivot with a non-zero factor, so recursion ends in the plain-ratio branch.
     */
    private fun convertPowerToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        val baseValue = BigDecimal("550")
        // 550 and 75 both convert a special unit into a horsepower pivot: value÷550 is treated as
        // imperial horsepower and value÷75 as metric horsepower.
        val mGZML = BigDecimal("75")//公制马力1mh等于75千克力米每秒
        if (unit.value != "0" && goalUnit.value != "0") {//都不是特殊单位
            // Both ordinary: plain ratio at 15 places.
            return BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
        } else if (unit.value == "0" && goalUnit.value != "0") {//源单位是特殊单位，目标单位不是
            //源单位到单位对应的中间单位
            val centerValue: String
            val mCustomUnit: CustomUnit
            // ft·lbf/s is divided by 550 into imperial horsepower, and any other "0"-factor unit
            // is divided by 75 into metric horsepower. Example: 1100 ft·lbf/s to a goal with
            // factor "1" gives 2, then 2×745.69987158227022 = 1491.39974316454044.
            if (unit.name == "英尺·磅力/秒[ft·lbf/s]") { //获取第一个单位自己的特殊转换方式
                mCustomUnit = getCustomUnitYZML()
                centerValue = BigDecimal(value).divide(baseValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            } else {
                mCustomUnit = getCustomUnitGZML()
                centerValue = BigDecimal(value).divide(mGZML, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            }
            return convertPowerToResult(mCustomUnit, centerValue, goalUnit)
        } else if (unit.value != "0" && goalUnit.value == "0") {//源单位不是特殊单位，目标单位是
            // Ordinary to special: convert into the matching horsepower pivot, then multiply by
            // 550 or 75; no rounding follows the multiplication.
            if (goalUnit.name == "英尺·磅力/秒[ft·lbf/s]") {
                return BigDecimal(convertPowerToResult(unit, value, getCustomUnitYZML())).multiply(
                    baseValue
                ).stripTrailingZeros().toPlainString()//舍弃尾随0
            }else{
                return BigDecimal(convertPowerToResult(unit, value, getCustomUnitGZML())).multiply(
                    mGZML
                ).stripTrailingZeros().toPlainString()//舍弃尾随0
            }
        } else if (unit.value == "0" && goalUnit.value == "0") {//都是特殊单位
            if (unit.name == goalUnit.name) {//相同特殊单位
                // The same special unit returns the input text as given, without stripping
                // trailing zeros.
                return value
            } else {
                val centerValue : String
                // Two different special units: ft·lbf/s goes to imperial horsepower, then to
                // metric horsepower, ×75. The other direction goes to metric horsepower, then to
                // imperial horsepower, ×550. Each division rounds to 15 places.
                if (unit.name == "英尺·磅力/秒[ft·lbf/s]"){ //第一个单位是英制
                    centerValue = convertPowerToResult(unit, value, getCustomUnitYZML())
                    return BigDecimal(convertPowerToResult(getCustomUnitYZML(), centerValue, getCustomUnitGZML())).multiply(mGZML).stripTrailingZeros().toPlainString()//舍弃尾随0
                }
                centerValue = convertPowerToResult(unit, value, getCustomUnitGZML())
                return BigDecimal(convertPowerToResult(getCustomUnitGZML(), centerValue, getCustomUnitYZML())).multiply(baseValue).stripTrailingZeros().toPlainString()//舍弃尾随0
            }
        } else {
            return "0"
        }
    }

    /**
     * 获取英制马力单位
     */
    private fun getCustomUnitYZML(): CustomUnit {
        // Pivot for ft·lbf/s. Its factor enters the plain-ratio branch like an ordinary unit's
        // factor.
        return CustomUnit(6,"英制马力[hp(I)]","745.69987158227022","")
    }

    /**
     * 获取公制马力单位
     */
    private fun getCustomUnitGZML() : CustomUnit {
        // Pivot for the other "0"-factor power units, used the same way as the imperial pivot.
        return CustomUnit(7,"公制马力[hp(M)]","735.49875","")
    }

    private fun convertPressureToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        // Pressure has no special units: plain ratio at 15 places.
        return BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0
    }

    private fun convertStorageToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        // Same ratio as the other plain categories, but kept to 20 decimal places before trailing
        // zeros are stripped.
        return BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 20, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0
    }

    /**
     * 进行转换结果单位间换算
     */
    private fun convertSpeedToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        // If both units are in the special group, or neither is, only the factor ratio applies.
        // Mixing groups scales by 3600 in one direction or the other.
        return when {
            isSpeedSpecialUnit(unit.name) && isSpeedSpecialUnit(goalUnit.name) //都是特殊单位
                -> BigDecimal(value).multiply(unitValue).divide(
                goalUnitValue, 15, BigDecimal.ROUND_HALF_UP
            ).stripTrailingZeros().toPlainString()//舍弃尾随0

            isSpeedSpecialUnit(unit.name) && !isSpeedSpecialUnit(goalUnit.name)
                -> BigDecimal(value).multiply(unitValue).divide(BigDecimal(3600).multiply(goalUnitValue), 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0

            !isSpeedSpecialUnit(unit.name) && isSpeedSpecialUnit(goalUnit.name)
                -> BigDecimal(value).multiply(unitValue).multiply(BigDecimal(3600)).divide(
                goalUnitValue,
                15,
                BigDecimal.ROUND_HALF_UP
            ).stripTrailingZeros().toPlainString()//舍弃尾随0

            else -> BigDecimal(value).multiply(unitValue).divide(
                goalUnitValue,
                15,
                BigDecimal.ROUND_HALF_UP
            ).stripTrailingZeros().toPlainString()//舍弃尾随0
        }
    }


    private fun convertTemperatureToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        // The factors are not used; only the names select formulas. Example: 212 °F gives
        // (212−32)×5÷9 = 100 °C, then 100+273.15 = 373.15 K.
        val targetValue: String = convertToCTemp(unit, value)//转换为摄氏度
        return convertToTempResult(goalUnit, targetValue)//转换目标单位
    }

    /**
     * 将自身转换为摄氏度
     */
    private fun convertToCTemp(unit: CustomUnit, value: String): String {
        // Unknown names return the value unchanged, as Celsius does, so those branches never parse
        // it. Delisle runs in reverse: °C = 100 − De×2÷3. BigDecimal(7.5) is exact, because 7.5 is
        // representable in binary.
        return when (unit.name) {
            "摄氏度[°C]" -> value
            "开氏度[K]" -> BigDecimal(value).subtract(BigDecimal("273.15")).stripTrailingZeros().toPlainString()
            "华氏度[°F]" -> BigDecimal(value).subtract(BigDecimal(32)).multiply(BigDecimal(5)).divide(BigDecimal(9), 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            "列氏度[°Ré]" -> BigDecimal(value).multiply(BigDecimal(5)).divide(BigDecimal(4), 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
            "兰氏度[°R]" -> BigDecimal(value).subtract(BigDecimal("491.67")).multiply(BigDecimal(5)).divide(BigDecimal(9), 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            "罗氏度[°Rø]" -> BigDecimal(value).subtract(BigDecimal(7.5)).multiply(BigDecimal(40)).divide(BigDecimal(21), 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            "德利尔温标[°De]" -> BigDecimal(100).subtract(BigDecimal(value).multiply(BigDecimal(2)).divide(BigDecimal(3), 15, RoundingMode.HALF_UP)).stripTrailingZeros().toPlainString()
            "牛顿温标[°N]" -> BigDecimal(value).multiply(BigDecimal(100)).divide(BigDecimal(33), 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            else -> value
        }
    }

    private fun convertToTempResult(unit: CustomUnit, value: String): String {
        // Inverse of convertToCTemp: unknown goal names leave the Celsius value as is. Example for
        // Rankine: 100 °C gives (100+273.15)×9÷5 = 671.67. The Kelvin branch adds only, so it does
        // no rounding.
        return when (unit.name) {
            "摄氏度[°C]" -> value
            "开氏度[K]" -> BigDecimal(value).add(BigDecimal("273.15")).stripTrailingZeros().toPlainString()
            "华氏度[°F]" -> BigDecimal(value).multiply(BigDecimal(9)).divide(BigDecimal(5), 15, RoundingMode.HALF_UP).add(BigDecimal(32)).stripTrailingZeros().toPlainString()
            "列氏度[°Ré]" -> BigDecimal(value).multiply(BigDecimal(4)).divide(BigDecimal(5), 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            "兰氏度[°R]" -> BigDecimal(value).add(BigDecimal("273.15")).multiply(BigDecimal(9)).divide(BigDecimal(5), 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            "罗氏度[°Rø]" -> BigDecimal(value).multiply(BigDecimal(21)).divide(BigDecimal(40), 15, RoundingMode.HALF_UP).add(BigDecimal(7.5)).stripTrailingZeros().toPlainString()
            "德利尔温标[°De]" -> BigDecimal(100).subtract(BigDecimal(value)).multiply(BigDecimal(3)).divide(BigDecimal(2), 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            "牛顿温标[°N]" -> BigDecimal(value).multiply(BigDecimal(33)).divide(BigDecimal(100), 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            else -> value
        }
    }


    private fun convertTimeToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        // The ratio is inverted compared with the other categories: value × goal factor ÷ source
        // factor. Example: 2 with source factor 1 and goal factor 60 gives 120. A zero source
        // factor throws on the division.
        return BigDecimal(value).multiply(goalUnitValue).divide(unitValue, 15, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0

    }

    private fun convertVolumeToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        // Only Japanese units are special. They are bridged to cubic metres with the constant
        // 13310, and there is no market-unit adjustment.
        return when {
            isVolumeSpecialUnit(unit.name) && isVolumeSpecialUnit(goalUnit.name) -> //都是特殊单位
                BigDecimal(value).multiply(unitValue).divide(
                    goalUnitValue,
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()//舍弃尾随0
            isVolumeSpecialUnit(unit.name) && !isVolumeSpecialUnit(goalUnit.name) -> {
                //计算源单位到中间值
                val centerValue: String
                // Example: 13310 with Japanese factor 1 gives 1 cubic metre, and an ordinary goal
                // with factor 1 then gives 1.
                centerValue = BigDecimal(value).multiply(unitValue).divide(
                    BigDecimal(13310),
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()

                //中间单位默认为公制立方米
                val mGZLFM = getCustomUnitGZLFM()
                // The pivot's factor is 1, so this step reduces to centerValue ÷ goal factor.
                convertVolumeToResult1(mGZLFM, centerValue, goalUnit)
            }
            !isVolumeSpecialUnit(unit.name) && isVolumeSpecialUnit(goalUnit.name) -> {
                //计算源单位到中间值
                val centerValue: String
                // The ordinary source is converted to cubic metres first, then ×13310 ÷ Japanese
                // goal factor.
                centerValue = convertVolumeToResult1(unit, value, getCustomUnitGZLFM())

                BigDecimal(centerValue).multiply(BigDecimal(13310)).divide(
                    goalUnitValue,
                    15,
                    BigDecimal.ROUND_HALF_UP
                ).stripTrailingZeros().toPlainString()
            }
            else -> {
                //都不是特殊单位
                convertVolumeToResult1(unit, value, goalUnit)
            }
        }
    }

    /**
     * 转换没有进制关系的容量单位
     */
    private fun convertVolumeToResult1(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)
        // Plain ratio used for every ordinary leg of a volume conversion.
        return BigDecimal(value).multiply(unitValue).divide(
            goalUnitValue,
            15,
            BigDecimal.ROUND_HALF_UP
        ).stripTrailingZeros().toPlainString()
    }

    /**
     * 获取公制立方米
     */
    private fun getCustomUnitGZLFM() : CustomUnit{
        // Cubic-metre pivot, built fresh on each call, with factor "1" and a name outside the
        // Japanese list.
        return CustomUnit(1,"立方米[cu m, m³]","1","")
    }

    /**
     * 判断是否为体积特殊单位
     */
    private fun isVolumeSpecialUnit(name: String): Boolean {
        // 日制合 and 日制勺 also appear in the area list, but each list is consulted only by its own
        // category.
        return name == "日制石" || name == "日制斗" || name == "日制升" || name == "日制合" || name == "日制勺"
    }

    private fun convertWeightToResult(unit: CustomUnit, value: String, goalUnit: CustomUnit): String {
        val unitValue = BigDecimal(unit.value)
        val goalUnitValue = BigDecimal(goalUnit.value)//目标单位对应的换算数值

        // Weight has no special units: value × source factor ÷ goal factor at 15 places, half-up.
        return BigDecimal(value).multiply(unitValue).divide(goalUnitValue, 15, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()//舍弃尾随0
    }
}
