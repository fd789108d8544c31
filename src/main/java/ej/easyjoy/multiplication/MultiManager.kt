/*
 * Supplies fixed tables for a 9 by 9 multiplication chart: the 81 products as digit equations and
 * as Chinese rhyme text, plus the nine row labels in digits and in Chinese numerals. One shared
 * instance comes from getInstance, and each table is built by its private build function the first
 * time its getter is called, then wrapped read-only and cached, so later calls return the same
 * list. The rhyme and equation tables share one ordering, as do the two label tables, so a single
 * index picks matching entries across each pair.
 */
package ej.easyjoy.multiplication

import java.util.Collections

class MultiManager {
    companion object {
        /**
         * Holds the one shared instance; stays null until getInstance first runs.
         */
        private var multiManager: MultiManager? = null
        const val TYPE_CN: String = "cn"
        const val TYPE_NUM: String = "num"
        /**
         * The first null check skips the lock once the instance exists; the second check inside
         * the lock keeps two threads that both saw null from creating two instances. After the
         * block the field is set, so the !! on return does not throw.
         */
        fun getInstance(): MultiManager {
            if (multiManager == null) {
                synchronized(MultiManager::class) {
                    if (multiManager == null) {
                        multiManager = MultiManager()
                    }
                }
            }
            return multiManager!!
        }
    }

    /**
     * Each cache uses Kotlin's default lazy, which runs its initializer at most once under a lock;
     * the unmodifiable wrapper makes add or remove on a returned list throw
     * UnsupportedOperationException, and the built list has no other reference.
     */
    private val cachedMultis: List<Multiplication> by lazy {
        Collections.unmodifiableList(buildMultis())
    }
    private val cachedMultiCns: List<Multiplication> by lazy {
        Collections.unmodifiableList(buildMultiCns())
    }
    /**
     * The four caches are independent, so asking for one table never builds the others.
     */
    private val cachedMuliNums: List<MultiNum> by lazy {
        Collections.unmodifiableList(buildMuliNums())
    }
    private val cachedMuliCnNums: List<MultiNum> by lazy {
        Collections.unmodifiableList(buildMuliCnNums())
    }

    /**
     * Nine Chinese numerals for one through nine in ascending order, so index i matches index i of
     * buildMuliNums.
     */
    private fun buildMuliCnNums(): List<MultiNum> {
        val list = mutableListOf<MultiNum>()
        list.add(MultiNum("一"))
        list.add(MultiNum("二"))
        list.add(MultiNum("三"))
        list.add(MultiNum("四"))
        list.add(MultiNum("五"))
        list.add(MultiNum("六"))
        list.add(MultiNum("七"))
        list.add(MultiNum("八"))
        list.add(MultiNum("九"))
        return list
    }

    /**
     * Digit labels where index i holds the text of i + 1, e.g. index 0 is "1" and index 8 is "9".
     */
    private fun buildMuliNums(): List<MultiNum> {
        val list = mutableListOf<MultiNum>()
        list.add(MultiNum("1"))
        list.add(MultiNum("2"))
        list.add(MultiNum("3"))
        list.add(MultiNum("4"))
        list.add(MultiNum("5"))
        list.add(MultiNum("6"))
        list.add(MultiNum("7"))
        list.add(MultiNum("8"))
        list.add(MultiNum("9"))
        return list
    }

    /**
     * Builds 81 entries in nine blocks of nine: block a covers first factor a, and inside it the
     * second factor runs from 9 down to 1, so a times b sits at index (a − 1) × 9 + (9 − b); three
     * times seven lands at 2 × 9 + 2 = 20. The flag is true exactly when the second factor is at
     * least the first, giving 45 true and 36 false entries.
     */
    private fun buildMultiCns(): List<Multiplication> {
        val list = mutableListOf<Multiplication>()
        // Single-digit products take 得 before the numeral, as in 一九得九, while two-digit products
        // name the tens directly, as in 二九十八.
        list.add(Multiplication("一九得九", true))
        list.add(Multiplication("一八得八", true))
        list.add(Multiplication("一七得七", true))
        list.add(Multiplication("一六得六", true))
        list.add(Multiplication("一五得五", true))
        list.add(Multiplication("一四得四", true))
        list.add(Multiplication("一三得三", true))
        list.add(Multiplication("一二得二", true))
        list.add(Multiplication("一一得一", true))
        list.add(Multiplication("二九十八", true))
        list.add(Multiplication("二八十六", true))
        list.add(Multiplication("二七十四", true))
        list.add(Multiplication("二六十二", true))
        list.add(Multiplication("二五一十", true))
        list.add(Multiplication("二四得八", true))
        list.add(Multiplication("二三得六", true))
        list.add(Multiplication("二二得四", true))
        // First false flag: from here on each block turns false once the second factor drops below
        // the first.
        list.add(Multiplication("二一得二", false))
        list.add(Multiplication("三九二十七", true))
        list.add(Multiplication("三八二十四", true))
        list.add(Multiplication("三七二十一", true))
        list.add(Multiplication("三六十八", true))
        list.add(Multiplication("三五十五", true))
        list.add(Multiplication("三四十二", true))
        list.add(Multiplication("三三得九", true))
        list.add(Multiplication("三二得六", false))
        list.add(Multiplication("三一得三", false))
        list.add(Multiplication("四九三十六", true))
        list.add(Multiplication("四八三十二", true))
        list.add(Multiplication("四七二十八", true))
        list.add(Multiplication("四六二十四", true))
        list.add(Multiplication("四五二十", true))
        list.add(Multiplication("四四十六", true))
        list.add(Multiplication("四三十二", false))
        list.add(Multiplication("四二得八", false))
        list.add(Multiplication("四一得四", false))
        list.add(Multiplication("五九四十五", true))
        list.add(Multiplication("五八四十", true))
        list.add(Multiplication("五七三十五", true))
        list.add(Multiplication("五六三十", true))
        list.add(Multiplication("五五二十五", true))
        list.add(Multiplication("五四二十", false))
        list.add(Multiplication("五三十五", false))
        list.add(Multiplication("五二一十", false))
        list.add(Multiplication("五一得五", false))
        list.add(Multiplication("六九五十四", true))
        list.add(Multiplication("六八四十八", true))
        list.add(Multiplication("六七四十二", true))
        list.add(Multiplication("六六三十六", true))
        list.add(Multiplication("六五三十", false))
        list.add(Multiplication("六四二十四", false))
        list.add(Multiplication("六三十八", false))
        list.add(Multiplication("六二十二", false))
        list.add(Multiplication("六一得六", false))
        list.add(Multiplication("七九六十三", true))
        list.add(Multiplication("七八五十六", true))
        list.add(Multiplication("七七四十九", true))
        list.add(Multiplication("七六四十二", false))
        list.add(Multiplication("七五三十五", false))
        list.add(Multiplication("七四二十八", false))
        list.add(Multiplication("七三二十一", false))
        list.add(Multiplication("七二十四", false))
        list.add(Multiplication("七一得七", false))
        list.add(Multiplication("八九七十二", true))
        list.add(Multiplication("八八六十四", true))
        list.add(Multiplication("八七五十六", false))
        list.add(Multiplication("八六四十八", false))
        list.add(Multiplication("八五四十", false))
        list.add(Multiplication("八四三十二", false))
        list.add(Multiplication("八三二十四", false))
        list.add(Multiplication("八二十六", false))
        list.add(Multiplication("八一得八", false))
        // In the last block only nine times nine keeps a true flag, since no second factor is
        // larger than 9.
        list.add(Multiplication("九九八十一", true))
        list.add(Multiplication("九八七十二", false))
        list.add(Multiplication("九七六十三", false))
        list.add(Multiplication("九六五十四", false))
        list.add(Multiplication("九五四十五", false))
        list.add(Multiplication("九四三十六", false))
        list.add(Multiplication("九三二十七", false))
        list.add(Multiplication("九二十八", false))
        list.add(Multiplication("九一得九", false))
        return list
    }

    /**
     * Same 81 products as first x second = product, in the same order and with the same flags;
     * index 9 here is "2x9=18", paired with 二九十八 at index 9 of buildMultiCns.
     */
    private fun buildMultis(): List<Multiplication> {
        val list = mutableListOf<Multiplication>()
        list.add(Multiplication("1x9=9", true))
        list.add(Multiplication("1x8=8", true))
        list.add(Multiplication("1x7=7", true))
        list.add(Multiplication("1x6=6", true))
        list.add(Multiplication("1x5=5", true))
        list.add(Multiplication("1x4=4", true))
        list.add(Multiplication("1x3=3", true))
        list.add(Multiplication("1x2=2", true))
        list.add(Multiplication("1x1=1", true))
        list.add(Multiplication("2x9=18", true))
        list.add(Multiplication("2x8=16", true))
        list.add(Multiplication("2x7=14", true))
        list.add(Multiplication("2x6=12", true))
        list.add(Multiplication("2x5=10", true))
        list.add(Multiplication("2x4=8", true))
        list.add(Multiplication("2x3=6", true))
        list.add(Multiplication("2x2=4", true))
        list.add(Multiplication("2x1=2", false))
        list.add(Multiplication("3x9=27", true))
        list.add(Multiplication("3x8=24", true))
        list.add(Multiplication("3x7=21", true))
        list.add(Multiplication("3x6=18", true))
        list.add(Multiplication("3x5=15", true))
        list.add(Multiplication("3x4=12", true))
        list.add(Multiplication("3x3=9", true))
        list.add(Multiplication("3x2=6", false))
        list.add(Multiplication("3x1=3", false))
        list.add(Multiplication("4x9=36", true))
        list.add(Multiplication("4x8=32", true))
        list.add(Multiplication("4x7=28", true))
        list.add(Multiplication("4x6=24", true))
        list.add(Multiplication("4x5=20", true))
        list.add(Multiplication("4x4=16", true))
        list.add(Multiplication("4x3=12", false))
        list.add(Multiplication("4x2=8", false))
        list.add(Multiplication("4x1=4", false))
        list.add(Multiplication("5x9=45", true))
        list.add(Multiplication("5x8=40", true))
        list.add(Multiplication("5x7=35", true))
        list.add(Multiplication("5x6=30", true))
        list.add(Multiplication("5x5=25", true))
        list.add(Multiplication("5x4=20", false))
        list.add(Multiplication("5x3=15", false))
        list.add(Multiplication("5x2=10", false))
        list.add(Multiplication("5x1=5", false))
        list.add(Multiplication("6x9=54", true))
        list.add(Multiplication("6x8=48", true))
        list.add(Multiplication("6x7=42", true))
        list.add(Multiplication("6x6=36", true))
        list.add(Multiplication("6x5=30", false))
        list.add(Multiplication("6x4=24", false))
        list.add(Multiplication("6x3=18", false))
        list.add(Multiplication("6x2=12", false))
        list.add(Multiplication("6x1=6", false))
        list.add(Multiplication("7x9=63", true))
        list.add(Multiplication("7x8=56", true))
        list.add(Multiplication("7x7=49", true))
        list.add(Multiplication("7x6=42", false))
        list.add(Multiplication("7x5=35", false))
        list.add(Multiplication("7x4=28", false))
        list.add(Multiplication("7x3=21", false))
        list.add(Multiplication("7x2=14", false))
        list.add(Multiplication("7x1=7", false))
        list.add(Multiplication("8x9=72", true))
        list.add(Multiplication("8x8=64", true))
        list.add(Multiplication("8x7=56", false))
        list.add(Multiplication("8x6=48", false))
        list.add(Multiplication("8x5=40", false))
        list.add(Multiplication("8x4=32", false))
        list.add(Multiplication("8x3=24", false))
        list.add(Multiplication("8x2=16", false))
        list.add(Multiplication("8x1=8", false))
        list.add(Multiplication("9x9=81", true))
        list.add(Multiplication("9x8=72", false))
        list.add(Multiplication("9x7=63", false))
        list.add(Multiplication("9x6=54", false))
        list.add(Multiplication("9x5=45", false))
        list.add(Multiplication("9x4=36", false))
        list.add(Multiplication("9x3=27", false))
        list.add(Multiplication("9x2=18", false))
        list.add(Multiplication("9x1=9", false))
        return list
    }

    /**
     * Each getter returns the cached read-only list; the first call on an instance pays the cost
     * of building it, and later calls return that same object.
     */
    fun getMultis(): List<Multiplication> {
        return cachedMultis
    }

    fun getMultiCns(): List<Multiplication> {
        return cachedMultiCns
    }

    fun getMuliNums(): List<MultiNum> {
        return cachedMuliNums
    }

    fun getMuliCnNums(): List<MultiNum> {
        return cachedMuliCnNums
    }
}
