/*
 * Holds one current rate per rate_type and maps a loan term to the commercial or housing-fund
 * rate. A term of exactly 5 years still gets the short-term rate. from drops items with no type, a
 * date that is not 10 characters or is after today, or a rate outside the open range 0 to 100. It
 * then keeps the latest-dated rate for each type, and a lookup returns null for any type that is
 * missing.
 */
package ej.easyjoy.appdata

import app.net.getDouble
import app.net.getString
import kotlinx.serialization.json.JsonObject
import java.math.BigDecimal

/**
 * LPR / 公积金利率档位。
 *
 * 一个 rate_type（lpr_1y / lpr_5y / hpf_le_5y …）可能有多条（按 effective_date
 * 历史更新），取"生效日期最近且 <= 当前"的最新一条 —— 正是按日期选默认利率
 * 的依据。
 */
class MortgageRates internal constructor(
    private val rates: Map<String, Double>,
) {
    /** 商贷利率：贷款期限 > 5 年取 LPR 5 年以上，否则 LPR 1 年。 */
    fun commercial(years: Int): Double? = rates[if (years > 5) LPR_5Y else LPR_1Y]

    /** 公积金利率：> 5 年取 5 年以上，否则 5 年以下。 */
    fun housingFund(years: Int): Double? = rates[if (years > 5) HPF_GT_5Y else HPF_LE_5Y]

    companion object {
        const val LPR_1Y = "lpr_1y"
        const val LPR_5Y = "lpr_5y"
        const val HPF_LE_5Y = "hpf_le_5y"
        const val HPF_GT_5Y = "hpf_gt_5y"

        /**
         * 从 [items]（某地区的利率条目）里按 rate_type 各取
         * effective_date <= [today] 的最新一条。空 / 全在未来 → 空表。
         */
        fun from(items: List<JsonObject>, today: String): MortgageRates {
            val latest = items
                .mapNotNull { item ->
                    val rt = item.getString("rate_type") ?: return@mapNotNull null
                    val d = item.getString("effective_date")
                        ?.takeIf { it.length == 10 && it <= today }
                        ?: return@mapNotNull null
                    // 必须是有效百分比（0,100）：脏数据出现时不能变默认利率
                    val r = item.getDouble("rate")
                        ?.takeIf { it.isFinite() && it > 0.0 && it < 100.0 }
                        ?: return@mapNotNull null
                    Triple(rt, d, r)
                }
                .groupBy { it.first }
                .mapValues { it.value.maxBy { t -> t.second }.third }
            return MortgageRates(latest)
        }

        /** 利率数字 → 输入框文本："2.7" 不是 "2.7000000000000001"；整数去掉 ".0"。 */
        fun format(v: Double): String {
            // BigDecimal.valueOf goes through Double.toString and gives "2.7". stripTrailingZeros
            // turns 4.0 into "4", and toPlainString keeps the text out of exponent form.
            return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString()
        }
    }
}
