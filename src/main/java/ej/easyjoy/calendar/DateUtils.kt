package ej.easyjoy.calendar

import android.content.Context
import ej.easyjoy.cal.activity.time_cal.AlkLunar
import java.util.Calendar
import java.util.Date

/**
 * Lunar and astrology texts for the calendar, age and time tools: stem-branch (干支) years and
 * months, lunar month and day names, the Chinese zodiac animal and the western constellation.
 */
object DateUtils {

    private val STEMS = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    private val BRANCHES = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
    private val ZODIAC = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

    /** Name and the last day of each sign, from 摩羯座 (to 19 Jan) on; 摩羯座 closes the year again. */
    private val CONSTELLATIONS = arrayOf(
        "摩羯座" to 119, "水瓶座" to 218, "双鱼座" to 320, "白羊座" to 419, "金牛座" to 520,
        "双子座" to 621, "巨蟹座" to 722, "狮子座" to 822, "处女座" to 922, "天秤座" to 1023,
        "天蝎座" to 1122, "射手座" to 1221, "摩羯座" to 1231,
    )

    private fun stemIndex(year: Int) = Math.floorMod(year - 4, 10)

    /** 2024 → "甲辰年"; the year is the lunar year in Gregorian numbering. */
    @JvmStatic
    fun getTrunkBranchYear(year: Int): String =
        STEMS[stemIndex(year)] + BRANCHES[Math.floorMod(year - 4, 12)] + "年"

    /**
     * The stem-branch of a lunar month: 正月 is always a 寅 month, and its stem follows the year's
     * (甲/己 years start at 丙寅). 2024, 1 → "丙寅月".
     */
    @JvmStatic
    fun getTrunkBranchMonth(year: Int, month: Int): String {
        val stem = (stemIndex(year) % 5 * 2 + 2 + month - 1) % 10
        val branch = (month + 1) % 12
        return STEMS[stem] + BRANCHES[branch] + "月"
    }

    /** 1 → "正月", 11 → "冬月", 12 → "腊月". */
    @JvmStatic
    fun getLunarMonth(month: Int): String = AlkLunar.lunarMonthName(month) + "月"

    /** 1 → "初一", 20 → "二十", 23 → "廿三". */
    @JvmStatic
    fun getLunarDay(day: Int): String = AlkLunar.lunarDayName(day)

    /** 2024 → "龙". */
    @JvmStatic
    fun getChineseZodiac(year: Int): String = ZODIAC[Math.floorMod(year - 4, 12)]

    /** The western sign of a date, e.g. 1 May → "金牛座". */
    @JvmStatic
    fun getConstellations(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val monthDay = (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
        return CONSTELLATIONS.first { monthDay <= it.second }.first
    }

    /**
     * A short text for each sign, keyed by the sign's name with its dates (the calendar finds the
     * key that contains the name getConstellations gives).
     */
    @JvmStatic
    fun getConstellationDetails(context: Context): HashMap<String, String> = linkedMapOf(
        "白羊座（3.21-4.19）" to "火象星座，守护星火星。热情直率，行动力强，喜欢挑战与开拓。",
        "金牛座（4.20-5.20）" to "土象星座，守护星金星。稳重踏实，有耐心，重视安全感与生活品质。",
        "双子座（5.21-6.21）" to "风象星座，守护星水星。思维敏捷，好奇心强，善于沟通与表达。",
        "巨蟹座（6.22-7.22）" to "水象星座，守护星月亮。重感情，顾家，富有同情心与保护欲。",
        "狮子座（7.23-8.22）" to "火象星座，守护星太阳。自信大方，有领导力，乐于展现自我。",
        "处女座（8.23-9.22）" to "土象星座，守护星水星。细致认真，追求完美，做事有条理。",
        "天秤座（9.23-10.23）" to "风象星座，守护星金星。追求和谐与公平，优雅随和，善于交际。",
        "天蝎座（10.24-11.22）" to "水象星座，守护星冥王星。洞察力强，意志坚定，感情深沉。",
        "射手座（11.23-12.21）" to "火象星座，守护星木星。乐观自由，热爱探索，坦率真诚。",
        "摩羯座（12.22-1.19）" to "土象星座，守护星土星。踏实稳健，有责任感，目标明确。",
        "水瓶座（1.20-2.18）" to "风象星座，守护星天王星。独立创新，思想前卫，重视友谊。",
        "双鱼座（2.19-3.20）" to "水象星座，守护星海王星。浪漫敏感，富有想象力与同理心。",
    )
}
