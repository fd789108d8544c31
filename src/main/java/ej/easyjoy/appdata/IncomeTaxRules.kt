/*
 * Picks income-tax rules out of JSON items and finds the bracket for a monthly taxable amount.
 * from keeps items whose effective date has been reached and tries them newest year first. Each
 * one goes to parse, and the first that parses is used. parse keeps brackets sorted by lower,
 * joined without gaps, and ending in one open-ended top bracket, which the lookups rely on.
 */
package ej.easyjoy.appdata

import app.net.getDouble
import app.net.getLong
import app.net.getObjectList
import app.net.getString
import kotlinx.serialization.json.JsonObject

/**
 * 个税计算规则。
 */
class IncomeTaxRules(
    /** 起征点。 */
    val monthlyThreshold: Double,
    val brackets: List<TaxBracket>,
    val specialDeductions: List<SpecialDeduction>,
    /** 数据来源说明。 */
    val source: String?,
) {
    /** 首个 upper 为 null 或 amount <= upper 的档位；都不满足时取最后一档。 */
    fun annualBracket(monthlyTaxable: Double): TaxBracket =
        brackets.firstOrNull { it.upper == null || monthlyTaxable <= it.upper }
            ?: brackets.last()

    /**
     * 年终奖月均后的适用档位：档位同 [annualBracket]，速算扣除数按 1/12 缩放。
     */
    fun bonusBracket(bonusMonthlyAvg: Double): TaxBracket {
        // Example: a bracket with quickDeduction 2520 comes back with 210, with the same rate and
        // bounds.
        val annual = annualBracket(bonusMonthlyAvg)
        return annual.copy(quickDeduction = annual.quickDeduction / 12)
    }

    companion object {
        /**
         * 从 [items] 里选出生效的个税规则：
         *  1. effective_date <= [today]（未到生效日的不采用）
         *  2. year 最大者优先，取第一条能解析成功的
         * 都解析不出 → null。
         */
        fun from(items: List<JsonObject>, today: String): IncomeTaxRules? {
            // Dates are compared as strings, so the order is right only when both sides use the
            // same fixed-width form. A missing year counts as 0 and is tried last.
            return items
                .filter { (it.getString("effective_date") ?: "") <= today }
                .sortedByDescending { it.getLong("year") ?: 0 }
                .firstNotNullOfOrNull { parse(it) }
        }

        private fun parse(item: JsonObject): IncomeTaxRules? {
            val monthlyThreshold = item.getDouble("monthly_threshold")?.takeIf { it > 0 } ?: return null

            // Because map is inline, each return null here exits parse, so one incomplete bracket
            // rejects the whole item.
            val brackets = item.getObjectList("brackets").map { b ->
                TaxBracket(
                    lower = b.getDouble("lower") ?: return null,
                    upper = b.getDouble("upper"),  // null = 最高档，合法
                    ratePercent = b.getDouble("rate")?.takeIf { it in 0.0..100.0 } ?: return null,
                    quickDeduction = b.getDouble("quick_deduction") ?: return null,
                )
            }.sortedBy { it.lower }
            // 必须有 upper=null 的最高档，且只能在最后一档，且分毫不漏
            if (brackets.isEmpty() || brackets.last().upper != null ||
                brackets.dropLast(1).any { it.upper == null }) return null
            // Bounds must match exactly: 0–3000 then 3000–12000 passes, but 0–3000 then 3001–12000
            // is rejected.
            if (brackets.zipWithNext().any { (a, b) -> a.upper != b.lower }) return null

            // Unlike a bad bracket, a deduction with no name drops only that entry.
            val specialDeductions = item.getObjectList("special_deductions").mapNotNull { sd ->
                val name = sd.getString("name") ?: return@mapNotNull null
                SpecialDeduction(
                    name = name,
                    monthlyAmount = sd.getLong("monthly_amount")?.toInt(),
                    description = sd.getString("description") ?: "",
                )
            }

            return IncomeTaxRules(
                monthlyThreshold = monthlyThreshold,
                brackets = brackets,
                specialDeductions = specialDeductions,
                source = item.getString("source"),
            )
        }
    }
}
