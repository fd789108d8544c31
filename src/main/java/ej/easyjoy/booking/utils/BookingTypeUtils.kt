/*
 * Holds the fixed category catalogs of the booking app: two labels naming the record kinds,
 * expense and income, and one list of Type entries for each kind. Every entry pairs a Chinese
 * title with two drawable ids, with the plain drawable in iconId and its _dark variant in
 * uncheckIconId. Both list getters build a new list on every read, so changes a caller makes to a
 * returned list or its entries are not seen by the next read. In each list an entry's position
 * equals its index, so list[position] gets the entry back.
 */
package ej.easyjoy.booking.utils

import ej.easyjoy.wxpay.cn.R

object BookingTypeUtils {
    /**
     * These are the record-kind labels: TYPE_PAY is the Chinese word for expense and TYPE_INCOME
     * the word for income. Being const, they are inlined wherever they are used.
     */
    const val TYPE_PAY = "支出"
    const val TYPE_INCOME = "收入"

    object Pay {
        /**
         * Yields 16 expense categories with positions 0 to 15 in list order; for example, position
         * 6 is transport and position 15 is other. Because the list is rebuilt on each read,
         * reading it inside a loop builds sixteen new objects per pass.
         */
        val payTypes: List<Type>
            get() {
                val types = mutableListOf<Type>()
                // Order matters: positions are written by hand and must stay equal to the index,
                // so inserting an entry means renumbering every entry after it.
                types.add(
                    Type(
                        0,
                        "餐饮",
                        R.drawable.type_food,
                        R.drawable.type_food_dark
                    )
                )
                types.add(
                    Type(
                        1,
                        "水果零食",
                        R.drawable.type_fruit,
                        R.drawable.type_fruit_dark
                    )
                )
                types.add(
                    Type(
                        2,
                        "衣帽包包",
                        R.drawable.type_clothing,
                        R.drawable.type_clothing_dark
                    )
                )
                types.add(
                    Type(
                        3,
                        "化妆首饰",
                        R.drawable.type_cosmetics,
                        R.drawable.type_cosmetics_dark
                    )
                )
                types.add(
                    Type(
                        4,
                        "居家生活",
                        R.drawable.type_lefestyle,
                        R.drawable.type_lefestyle_dark
                    )
                )
                types.add(
                    Type(
                        5,
                        "房租物业",
                        R.drawable.type_rent,
                        R.drawable.type_rent_dark
                    )
                )
                types.add(
                    Type(
                        6,
                        "交通出行",
                        R.drawable.type_transportation,
                        R.drawable.type_transportation_dark
                    )
                )
                types.add(
                    Type(
                        7,
                        "孩子宠物",
                        R.drawable.type_child,
                        R.drawable.type_child_dark
                    )
                )
                types.add(
                    Type(
                        8,
                        "话费网络",
                        R.drawable.type_netcost,
                        R.drawable.type_netcost_dark
                    )
                )
                types.add(
                    Type(
                        9,
                        "烟酒茶",
                        R.drawable.type_liquor,
                        R.drawable.type_liquor_dark
                    )
                )
                types.add(
                    Type(
                        10,
                        "运动健身",
                        R.drawable.type_sport,
                        R.drawable.type_sport_dark
                    )
                )
                types.add(
                    Type(
                        11,
                        "休闲娱乐",
                        R.drawable.type_game,
                        R.drawable.type_game_dark
                    )
                )
                types.add(
                    Type(
                        12,
                        "学习进修",
                        R.drawable.type_study,
                        R.drawable.type_study_dark
                    )
                )
                types.add(
                    Type(
                        13,
                        "医疗保健",
                        R.drawable.type_medicine,
                        R.drawable.type_medicine_dark
                    )
                )
                types.add(
                    Type(
                        14,
                        "金融",
                        R.drawable.type_finance,
                        R.drawable.type_finance_dark
                    )
                )
                // Other is kept last, and it shares the type_other drawables with the last entry
                // of the income list.
                types.add(
                    Type(
                        15,
                        "其他",
                        R.drawable.type_other,
                        R.drawable.type_other_dark
                    )
                )

                // The mutable list is returned typed as a read-only List, and any edit through a
                // cast would reach only this one copy.
                return types
            }
    }

    object Income {
        /**
         * Yields 10 income categories with positions 0 to 9. These overlap the expense positions,
         * so a position alone does not say which list it came from and must be read together with
         * the record kind.
         */
        val incomeTypes: List<Type>
            get() {
                val types = mutableListOf<Type>()
                types.add(
                    Type(
                        0,
                        "工资",
                        R.drawable.type_salary,
                        R.drawable.type_salary_dark
                    )
                )
                types.add(
                    Type(
                        1,
                        "利息",
                        R.drawable.type_interest,
                        R.drawable.type_interest_dark
                    )
                )
                types.add(
                    Type(
                        2,
                        "加班",
                        R.drawable.type_overtime,
                        R.drawable.type_overtime_dark
                    )
                )
                types.add(
                    Type(
                        3,
                        "奖金",
                        R.drawable.type_bonus,
                        R.drawable.type_bonus_dark
                    )
                )
                types.add(
                    Type(
                        4,
                        "投资",
                        R.drawable.type_investment,
                        R.drawable.type_investment_dark
                    )
                )
                types.add(
                    Type(
                        5,
                        "兼职",
                        R.drawable.type_parttime_job,
                        R.drawable.type_parttime_job_dark
                    )
                )
                types.add(
                    Type(
                        6,
                        "礼金",
                        R.drawable.type_cashgift,
                        R.drawable.type_cashgift_dark
                    )
                )
                types.add(
                    Type(
                        7,
                        "中奖",
                        R.drawable.type_ticket,
                        R.drawable.type_ticket_dark
                    )
                )
                types.add(
                    Type(
                        8,
                        "经营",
                        R.drawable.type_management,
                        R.drawable.type_management_dark
                    )
                )
                // This has the same title and drawables as the expense other entry but sits at
                // position 9 instead of 15, so the two compare unequal as Type values.
                types.add(
                    Type(
                        9,
                        "其他",
                        R.drawable.type_other,
                        R.drawable.type_other_dark
                    )
                )
                return types
            }
    }

    /**
     * Category entry. As a data class, its equality and hashCode use all four fields, and because
     * the fields are var, changing one after the entry is put into a hash set or used as a map key
     * breaks its lookup there.
     */
    data class Type(
        var position: Int,
        var title: String,
        var iconId: Int,
        var uncheckIconId: Int
    )
}
