/*
 * Supplies the data for a periodic-table display in which every element, and every empty grid
 * cell, is an Element built from 24 positional strings. Two read-only lists are built lazily. The
 * main table has 18 columns of seven cells (126 entries), and the separated series has 18 columns
 * of two cells (36 entries); an 18-entry list of column labels goes with them. Callers reach one
 * shared manager through instance, and each list is built on the first call of its getter, so no
 * call order is required. The element getters return a fresh read-only list of copy() results on
 * each call, the label getter returns its cached list, and the colour lookup defers to
 * ElementsDataPreparer.
 */
package ej.easyjoy.elements

import java.util.Collections

/**
 * Each of its three lists is filled by one private builder on first read and is not reassigned
 * afterwards. In the shown code the builders are called only from those lazy blocks, so each runs
 * at most once per manager.
 */
class ElementsManager {

    /**
     * Main 126-cell table. The lazy initializer runs buildElements the first time getElements
     * touches this property. Kotlin's default lazy mode is synchronized, so concurrent first
     * readers still get one built list rather than two.
     */
    private val mainElements: List<Element> by lazy {
        // The unmodifiable view makes add, remove and set on this list throw
        // UnsupportedOperationException. That protects the cell order, which is what encodes each
        // cell's column and row.
        Collections.unmodifiableList(
            buildElements()
        )
    }

    /**
     * Second table of 36 cells, built by buildElementsOther on the first getElementsOther call. It
     * is independent of mainElements, so reading one never forces the other to be built.
     */
    private val otherElements: List<Element> by lazy {
        Collections.unmodifiableList(
            buildElementsOther()
        )
    }

    /**
     * Column headings "1" to "18", one for each of the 18 columns that both tables have (126 / 7 =
     * 18 and 36 / 2 = 18). Unlike the element lists, this cached list itself is what
     * getElementsNumbers hands out.
     */
    private val numberLabels: List<String> by lazy {
        Collections.unmodifiableList(buildElementsNumbers())
    }

    companion object {
        /**
         * Backing field for instance: null until instance is first read, then kept for as long as
         * the class is loaded. It is private, so only the getter below assigns it.
         */
        private var elementsManager: ElementsManager? = null

        /**
         * Shared manager reached as ElementsManager.instance; it is created on the first read and
         * returned unchanged on every later read. The public constructor also allows
         * ElementsManager() to be called directly, and such a manager builds its own lazy lists,
         * separate from this one.
         */
        val instance: ElementsManager
            get() {
                // Fast path: once the field is set, reads skip the lock and go straight to the
                // return.
                if (elementsManager == null) {
                    // Locks on the ElementsManager class object, so two threads that both saw null
                    // in the first check enter this block one at a time.
                    synchronized(ElementsManager::class) {
                        // Re-check under the lock. A thread that waited while another thread
                        // created the manager finds the field already set here, skips construction
                        // and keeps the existing instance.
                        if (elementsManager == null) {
                            // Construction only creates the manager. None of the three lists
                            // exists yet, because each is lazy and waits for its getter.
                            elementsManager = ElementsManager()
                        }
                    }
                }
                // The field is a mutable nullable property, so Kotlin cannot smart-cast it after
                // the checks. The !! yields the non-null type, relying on the branches above
                // having found or stored a manager.
                return elementsManager!!
            }
    }

    /**
     * Builds the 18 column labels in ascending order. A label's position matches the zero-based
     * column index used by both element tables, so the label at index i heads column i of each
     * table.
     */
    private fun buildElementsNumbers(): List<String> {
        // Filled strictly in order, so each label's index is its numeric value minus one. For
        // example, "13" sits at index 12, the main-table column that starts with the blank above
        // boron.
        val labels = ArrayList<String>()
        labels.add("1")
        labels.add("2")
        labels.add("3")
        labels.add("4")
        labels.add("5")
        labels.add("6")
        labels.add("7")
        labels.add("8")
        labels.add("9")
        labels.add("10")
        labels.add("11")
        labels.add("12")
        labels.add("13")
        labels.add("14")
        labels.add("15")
        labels.add("16")
        labels.add("17")
        labels.add("18")
        // Returns the mutable ArrayList; the lazy property wraps it read-only before any caller
        // sees it.
        return labels
    }

    // Laid out group by group: seven period cells per column, blank elements fill empty cells.
    private fun buildElements(): List<Element> {
        // Cells are appended column by column, so for this list index i falls in column i / 7 and
        // row i % 7, both zero-based. Worked example: iron is the fourth cell of the eighth
        // column, so its index is 7 * 7 + 3 = 52. Inserting or removing a single cell anywhere
        // shifts every later cell into the wrong row or column.
        val items = ArrayList<Element>()
        // Each cell passes 24 strings by position, and all values, numeric ones included, are kept
        // as display strings. Here the first is "1", the tenth "1" is the cell's row plus one and
        // the twelfth "1" is its column plus one. That tenth and twelfth relation holds for every
        // non-blank, non-placeholder cell of this list.
        items.add(
            Element(
                "1",
                "H",
                "氢",
                "qīng",
                "Hydrogen",
                "1.008",
                "0",
                "1s1",
                "+1, -1",
                "1",
                "s",
                "1",
                "主族",
                "-258.975℃(14.2 K)",
                "-252.87",
                "0.0000899",
                "气体",
                "自然界",
                "非金属",
                "1766",
                "帕拉塞尔苏斯",
                "密度最小，同位素为氕、氘和氚",
                "#9DD3A8",
                "#F8154E",
            )
        )
        // Second cell of the first column, so row 1 and tenth string "2". Its configuration string
        // starts with the bracketed "[He]" prefix. Every non-blank, non-placeholder cell of both
        // lists writes its configuration in that bracketed form, except hydrogen and helium, which
        // give the full "1s1" and "1s2".
        items.add(
            Element(
                "3",
                "Li",
                "锂",
                "lǐ",
                "Lithium",
                "6.941",
                "4",
                "[He]2s1",
                "+1",
                "2",
                "s",
                "1",
                "主族",
                "180.7℃(453.9 K)",
                "1342",
                "0.535",
                "固体",
                "自然界",
                "碱金属",
                "1817",
                "约翰·奥古斯特·阿韦德松",
                "密度小于煤油，用石蜡封存的活泼碱金属，空气中生成黑色氮化锂，可与水反应",
                "#F6A072",
                "#221E1F",
            )
        )
        // Every cell in this column after hydrogen has "碱金属" as the nineteenth string and
        // "#F6A072" as the 23rd. Hydrogen instead shares "#9DD3A8" with the other "非金属" cells of
        // the main list: carbon, nitrogen, oxygen, phosphorus, sulphur and selenium.
        items.add(
            Element(
                "11",
                "Na",
                "钠",
                "nà",
                "Sodium",
                "22.99",
                "12",
                "[Ne]3s1",
                "+1",
                "3",
                "s",
                "1",
                "主族",
                "98℃(371 K)",
                "-246.08",
                "0.968",
                "固体",
                "自然界",
                "碱金属",
                "1807",
                "汉弗里·戴维",
                "活泼，与空气或水接触发生反应，只能储存在石蜡、煤油或稀有气体中，钠光灯是重要黄光光源",
                "#F6A072",
                "#221E1F",
            )
        )
        // Index 3 = 0 * 7 + 3, row 3 of the first column. Its tenth string "4" equals index % 7 +
        // 1, which is the check that confirms a cell still sits in its intended row after an edit.
        items.add(
            Element(
                "19",
                "K",
                "钾",
                "jiǎ",
                "Potassium",
                "39.1",
                "20",
                "[Ar]4s1",
                "+1",
                "4",
                "s",
                "1",
                "主族",
                "63.35℃(336.50 K)",
                "-185.85",
                "0.856",
                "固体",
                "自然界",
                "碱金属",
                "1807",
                "汉弗里·戴维",
                "比钠活泼，遇水即燃，钾离子可促进植物体内糖类和淀粉的形成",
                "#F6A072",
                "#221E1F",
            )
        )
        // Index 4. The twenty-first string can hold several people joined by "和", or separated by
        // "、" or ", " elsewhere, so that position is free text rather than one name.
        items.add(
            Element(
                "37",
                "Rb",
                "铷",
                "rú",
                "Rubidium",
                "85.47",
                "48",
                "[Kr]5s1",
                "+1",
                "5",
                "s",
                "1",
                "主族",
                "39.64℃(312.79 K)",
                "-153.22",
                "1.532",
                "固体",
                "自然界",
                "碱金属",
                "1861",
                "罗伯特·威廉·本生和古斯塔夫·基尔霍夫",
                "密度大于水，比钾更活泼，可用于光电效应以及原子钟",
                "#F6A072",
                "#221E1F",
            )
        )
        // Index 5. The fourteenth string shows the usual two-scale form, with the Celsius value
        // first and the Kelvin value in parentheses. A parser expecting that shape still meets
        // exceptions further on, such as helium's sentence and carbon's two values.
        items.add(
            Element(
                "55",
                "Cs",
                "铯",
                "sè",
                "Cesium",
                "133",
                "78",
                "[Xe]6s1",
                "+1",
                "6",
                "s",
                "1",
                "主族",
                "28.55℃(301.70 K)",
                "-108.12",
                "1.879",
                "固体",
                "自然界",
                "碱金属",
                "1860",
                "罗伯特·威廉·本生和古斯塔夫·基尔霍夫",
                "具有金色光泽的碱金属，熔点很低，比铷更活泼，遇水即爆",
                "#F6A072",
                "#221E1F",
            )
        )
        // Last cell of the first column, index 6. The sixteenth string "2.48(推算)" carries a note
        // after the number, so this position cannot be parsed as a plain decimal. With "无稳定同位素" as
        // its eighteenth string, this cell ends with "#AE4EF2" instead of the "#221E1F" used by
        // the rest of its column.
        items.add(
            Element(
                "87",
                "Fr",
                "钫",
                "fāng",
                "Francium",
                "223",
                "136",
                "[Rn]7s1",
                "+1",
                "7",
                "s",
                "1",
                "主族",
                "24℃(297 K)",
                "-61.7",
                "2.48(推算)",
                "固体",
                "无稳定同位素",
                "碱金属",
                "1939",
                "玛格丽特·佩赖",
                "放射性碱金属，地球中含量极小，金属性可能不如铯",
                "#F6A072",
                "#AE4EF2",
            )
        )
        // Blank cell at index 7, the top of the second column. All 24 positions are empty, which
        // keeps beryllium at index 8, row 1, under the label "2".
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Temperatures carry thousands separators, as in "1,278℃(1,551 K)", so anything extracting
        // a number from these strings has to drop the commas first. The fifteenth string here is a
        // bare number with no unit or separator.
        items.add(
            Element(
                "4",
                "Be",
                "铍",
                "pí",
                "Beryllium",
                "9.012",
                "5",
                "[He]2s2",
                "+2",
                "2",
                "s",
                "2",
                "主族",
                "1,278℃(1,551 K)",
                "2469",
                "1.848",
                "固体",
                "自然界",
                "碱土金属",
                "1798",
                "弗里德里希·维勒和安托万·布西",
                "最轻碱土金属元素，有毒，与水几乎不反应",
                "#F5D388",
                "#221E1F",
            )
        )
        // Index 9 = 1 * 7 + 2. Every cell of this column apart from the blank has "碱土金属" as the
        // nineteenth string and "#F5D388" as the 23rd.
        items.add(
            Element(
                "12",
                "Mg",
                "镁",
                "měi",
                "Magnesium",
                "24.31",
                "12",
                "[Ne]3s2",
                "+2",
                "3",
                "s",
                "2",
                "主族",
                "650℃(923 K)",
                "883",
                "1.738",
                "固体",
                "自然界",
                "碱土金属",
                "1755",
                "约瑟夫·布拉克",
                "碱土金属，能在二氧化碳或氮气中燃烧，能与水反应但相当缓慢",
                "#F5D388",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "20",
                "Ca",
                "钙",
                "gài",
                "Calcium",
                "40.08",
                "20",
                "[Ar]4s2",
                "+2",
                "4",
                "s",
                "2",
                "主族",
                "839℃(1,112 K)",
                "759",
                "1.55",
                "固体",
                "自然界",
                "碱土金属",
                "1808",
                "汉弗里·戴维",
                "空气中会与氮化合，能与水反应，是石灰、骨骼主要组成成分",
                "#F5D388",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "38",
                "Sr",
                "锶",
                "sī",
                "Strontium",
                "87.62",
                "50",
                "[Kr]5s2",
                "+2",
                "5",
                "s",
                "2",
                "主族",
                "769℃(1,042 K)",
                "688",
                "2.63",
                "固体",
                "自然界",
                "碱土金属",
                "1787",
                "威廉·克鲁克香克",
                "是碱土元素中丰度最小的元素，与水反应会使溶液变白",
                "#F5D388",
                "#221E1F",
            )
        )
        // Index 12, row 5, level with caesium at index 5 and with the lanthanoid placeholder at
        // index 19. The same row index in every column holds the same tenth string, here "6".
        items.add(
            Element(
                "56",
                "Ba",
                "钡",
                "bèi",
                "Barium",
                "137.3",
                "82",
                "[Xe]6s2",
                "+2",
                "6",
                "s",
                "2",
                "主族",
                "729℃(1,002 K)",
                "671",
                "3.51",
                "固体",
                "自然界",
                "碱土金属",
                "1772",
                "卡尔·威廉·舍勒",
                "与水反应不变白，氢氧化钡可溶于水，硫酸钡被应用于钡餐透视",
                "#F5D388",
                "#221E1F",
            )
        )
        // Closes the second column at index 13 = 1 * 7 + 6; the next seven cells form the third
        // column.
        items.add(
            Element(
                "88",
                "Ra",
                "镭",
                "léi",
                "Radium",
                "226",
                "138",
                "[Rn]7s2",
                "+2",
                "7",
                "s",
                "2",
                "主族",
                "700℃(973 K)",
                "677",
                "5",
                "固体",
                "无稳定同位素",
                "碱土金属",
                "1898",
                "皮埃尔·居里和玛丽·居里",
                "放射性碱土金属，其射线可用于治疗癌症",
                "#F5D388",
                "#AE4EF2",
            )
        )
        // Indices 14 to 16 are three blanks for rows 0 to 2 of the third column, because its first
        // real entry, scandium, belongs in row 3 (tenth string "4"). Columns three through twelve
        // each start with the same three blanks.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 17, the first cell with "d" as the eleventh string. From here through the twelfth
        // column, every real entry in the main list has "过渡金属" as the nineteenth string and
        // "#95DDF7" as the 23rd.
        items.add(
            Element(
                "21",
                "Sc",
                "钪",
                "kàng",
                "Scandium",
                "44.96",
                "24",
                "[Ar]3d1 4s2",
                "+3",
                "4",
                "d",
                "3",
                "副族",
                "1,539℃(1,812 K)",
                "1484",
                "2.985",
                "固体",
                "自然界",
                "过渡金属",
                "1879",
                "拉尔斯·弗雷德里克·尼尔森",
                "一种柔软过渡金属，常与钆、铒混合存在",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 18, row 4. The two cells after it fill rows 5 and 6 of this column, and each of
        // them stands for a whole series rather than one element.
        items.add(
            Element(
                "39",
                "Y",
                "钇",
                "yǐ",
                "Yttrium",
                "88.91",
                "50",
                "[Kr]4d1 5s2",
                "+3",
                "5",
                "d",
                "3",
                "副族",
                "1,526℃(1,799 K)",
                "1382",
                "4.472",
                "固体",
                "自然界",
                "过渡金属",
                "1794",
                "约翰·加多林",
                "人工合成的钇铝榴石曾被当做钻石的替代品",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Placeholder at index 19, row 5 of the third column, standing for the series held in the
        // second list. Its first string is the range "57-71" rather than one number, and most
        // other positions are empty. Its 23rd string "#FF7B9A" is the one every lanthanoid cell in
        // buildElementsOther uses.
        items.add(
            Element(
                "57-71",
                "",
                "镧系",
                "",
                "Lanthanoids",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Bottom of the third column, index 20, the counterpart covering "89-103". Its 23rd string
        // "#F89C9C" matches every actinoid cell of the second list. Code that reads the first
        // string as an integer has to handle these ranged values as well as the empty first string
        // of blanks.
        items.add(
            Element(
                "89-103",
                "",
                "锕系",
                "",
                "Actinoids",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "#F89C9C",
                "#221E1F",
            )
        )
        // Indices 21 to 23 pad the top three rows of the fourth column, the same as in the third
        // column.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 24. The ninth string lists several values in one string, "+3, +4". Values are
        // mostly separated by a comma and a space, but not always, so splitting on the comma and
        // trimming each part handles every entry.
        items.add(
            Element(
                "22",
                "Ti",
                "钛",
                "tài",
                "Titanium",
                "47.87",
                "26",
                "[Ar]3d2 4s2",
                "+3, +4",
                "4",
                "d",
                "4",
                "副族",
                "1,660℃(1,930 K)",
                "2836",
                "4.507",
                "固体",
                "自然界",
                "过渡金属",
                "1791",
                "威廉·格雷戈尔",
                "能在氮气中燃烧，熔点高，被称为“太空金属”",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "40",
                "Zr",
                "锆",
                "gào",
                "Zirconium",
                "91.22",
                "50",
                "[Kr]4d2 5s2",
                "+4",
                "5",
                "d",
                "4",
                "副族",
                "1,852℃(2,125 K)",
                "3336",
                "6.511",
                "固体",
                "自然界",
                "过渡金属",
                "1789",
                "马丁·海因里希·克拉普罗特",
                "氧化物立方氧化锆为钻石的人工替代品",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "72",
                "Hf",
                "铪",
                "hā",
                "Hafnium",
                "178.5",
                "106",
                "[Xe]5d2\u00a06s2",
                "+4",
                "6",
                "d",
                "4",
                "副族",
                "2,227℃(2,500 K)",
                "3402",
                "13.31",
                "固体",
                "自然界",
                "过渡金属",
                "1911",
                "乔治·于尔班和弗拉基米尔·沃尔纳德斯基",
                "银白色，熔点高。可用来制耐高温合金，也用于核工业等",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 27, the bottom of the fourth column. The third string is written as an escape
        // sequence instead of a literal character. The fourteenth to sixteenth strings are empty
        // and the seventeenth is "型态不明", a pattern several later heavy entries share, so a display
        // has to cope with missing measurements.
        items.add(
            Element(
                "104",
                "Rf",
                "\ud872\udf3b",
                "lú",
                "Rutherfordium",
                "261",
                "157",
                "[Rn]6d2\u00a07s2",
                "+4",
                "7",
                "d",
                "4",
                "副族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1968",
                "阿伯特·吉奥索、马蒂·努尔米、詹姆斯·安德鲁·哈里斯、卡里·埃斯科拉和皮尔科·埃斯科拉",
                "人造 放射",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 28 to 30 pad the fifth column, so vanadium lands at index 31, row 3.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(
            Element(
                "23",
                "V",
                "钒",
                "fán",
                "Vanadium",
                "50.94",
                "28",
                "[Ar]3d3 4s2",
                "+3, +5",
                "4",
                "d",
                "5",
                "副族",
                "1,902℃(2,175 K)",
                "3287",
                "6.11",
                "固体",
                "自然界",
                "过渡金属",
                "1801",
                "安德烈·曼纽尔·德·里奥",
                "高熔点稀有金属，抗腐蚀能力较强",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "41",
                "Nb",
                "铌",
                "ní",
                "Niobium",
                "92.91",
                "52",
                "[Kr]4d4 5s1",
                "+5",
                "5",
                "d",
                "5",
                "副族",
                "2,468℃(2,741 K)",
                "4409",
                "8.57",
                "固体",
                "自然界",
                "过渡金属",
                "1801",
                "查理斯·哈契特",
                "用于制作超导材料，铌钢被用于制作汽车外壳",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "73",
                "Ta",
                "钽",
                "tǎn",
                "Tantalum",
                "181",
                "108",
                "[Xe]5d3\u00a06s2",
                "+5",
                "6",
                "d",
                "5",
                "副族",
                "2,996℃(3,269 K)",
                "4603",
                "16.65",
                "固体",
                "自然界",
                "过渡金属",
                "1802",
                "安德斯·古斯塔夫·埃克伯格",
                "钢灰色，耐腐蚀质硬，熔点高。可用于航天工业及核工业",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Closes the fifth column at index 34 = 4 * 7 + 6. Like rutherfordium, this cell has empty
        // measurements and an escaped third string.
        items.add(
            Element(
                "105",
                "Db",
                "\ud872\udf4a",
                "dù",
                "Dubnium",
                "262",
                "157",
                "[Rn]6d3\u00a07s2",
                "+5",
                "7",
                "d",
                "5",
                "副族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1970",
                "阿伯特·吉奥索、马蒂·努尔米、詹姆斯·安德鲁·哈里斯、卡里·埃斯科拉和皮尔科·埃斯科拉",
                "人造 放射",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 35 to 37 are the top three cells of the sixth column.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 38. The ninth string holds three values. The count varies per element, from one
        // value up to the eight listed for nitrogen, so consumers cannot assume a fixed number of
        // entries.
        items.add(
            Element(
                "24",
                "Cr",
                "铬",
                "gè",
                "Chromium",
                "52",
                "28",
                "[Ar]3d5 4s1",
                "+3, +4, +6",
                "4",
                "d",
                "6",
                "副族",
                "1,857℃(2,130 K)",
                "3407",
                "7.19",
                "固体",
                "自然界",
                "过渡金属",
                "1794",
                "路易-尼古拉·沃克兰",
                "硬度最高的金属，主要用于制作不锈钢",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "42",
                "Mo",
                "钼",
                "mù",
                "Molybdenum",
                "95.96",
                "56",
                "[Kr]4d5 5s1",
                "+4, +6",
                "5",
                "d",
                "6",
                "副族",
                "2,617℃(2,890 K)",
                "4744",
                "10.28",
                "固体",
                "自然界",
                "过渡金属",
                "1778",
                "卡尔·威廉·舍勒",
                "银白色金属，熔点非常高，可用于半导体，植物生长所需的微量元素",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "74",
                "W",
                "钨",
                "wū",
                "Tungsten",
                "184",
                "110",
                "[Xe]5d4\u00a06s2",
                "+4, +6",
                "6",
                "d",
                "6",
                "副族",
                "3,407℃(3,680 K)",
                "5458",
                "19.25",
                "固体",
                "自然界",
                "过渡金属",
                "1781",
                "托尔贝恩·贝里曼",
                "稳定金属元素中熔点最高，白炽灯丝首选，江西大余钨矿",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 41, the bottom of the sixth column; its third string is again an escape sequence.
        items.add(
            Element(
                "106",
                "Sg",
                "\ud872\udf73",
                "xǐ",
                "Seaborgium",
                "263",
                "160",
                "[Rn]6d4\u00a07s2",
                "+6",
                "7",
                "d",
                "6",
                "副族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1974",
                "阿伯特·吉奥索、迈克尔·尼奇克、何塞·阿隆索、卡罗尔·阿隆索、马蒂·努尔米、格伦·西博格、肯·哈利特和罗纳德·罗夫赫德",
                "人造 放射",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 42 to 44 pad the seventh column before manganese at index 45.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 45. The ninth string here is a descriptive phrase giving a range, not a comma list
        // of signed values, which is one more form that position can take.
        items.add(
            Element(
                "25",
                "Mn",
                "锰",
                "měng",
                "Manganese",
                "54.94",
                "30",
                "[Ar]3d5 4s2",
                "区间[-3, +7]的整数",
                "4",
                "d",
                "7",
                "副族",
                "1,246℃(1,519 K)",
                "2671",
                "7.47",
                "固体",
                "自然界",
                "过渡金属",
                "1770",
                "托尔贝恩·贝里曼",
                "在地壳中分布广泛，高锰钢可用于制造军用头盔或装甲",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 46, row 4. With "无稳定同位素" as its eighteenth string, this cell ends with "#AE4EF2",
        // the same last string as francium and radium.
        items.add(
            Element(
                "43",
                "Tc",
                "锝",
                "dé",
                "Technetium",
                "98",
                "56",
                "[Kr]4d5 5s2",
                "+4, +7",
                "5",
                "d",
                "7",
                "副族",
                "2,200℃(2,470 K)",
                "4639",
                "11.5",
                "固体",
                "无稳定同位素",
                "过渡金属",
                "1937",
                "卡罗·佩里耶和埃米利奥·塞格雷",
                "原子序数最小的放射性元素，第一个人工合成的元素",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "75",
                "Re",
                "铼",
                "lái",
                "Rhenium",
                "186",
                "112",
                "[Xe]5d5\u00a06s2",
                "+7",
                "6",
                "d",
                "7",
                "副族",
                "3,180℃(3,450 K)",
                "5657",
                "21.02",
                "固体",
                "自然界",
                "过渡金属",
                "1908",
                "小川正孝",
                "最晚被发现的稳定元素，金属熔点仅次于钨，可作灯丝",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 48 = 6 * 7 + 6, the bottom of the seventh column; the blank after it begins the
        // eighth column.
        items.add(
            Element(
                "107",
                "Bh",
                "\ud872\udf5b",
                "bō",
                "Bohrium",
                "264",
                "157",
                "[Rn]6d5\u00a07s2",
                "+7",
                "7",
                "d",
                "7",
                "副族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1981",
                "戈特弗里德·明岑贝格等人（亥姆霍兹重离子研究中心）",
                "人造 放射",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 49 to 51 are the padding that places iron at index 52, as traced at the start of
        // this method.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 52. The twentieth and twenty-first strings are empty. Copper, silver, gold, zinc,
        // carbon, tin, lead, arsenic, antimony and sulphur also leave both empty, so a display of
        // those positions needs an empty-text case.
        items.add(
            Element(
                "26",
                "Fe",
                "铁",
                "tiě",
                "Iron",
                "55.85",
                "30",
                "[Ar]3d6 4s2",
                "+2, +3, +6",
                "4",
                "d",
                "8",
                "Ⅷ族",
                "1,535℃(1,808 K)",
                "2061",
                "7.874",
                "固体",
                "自然界",
                "过渡金属",
                "",
                "",
                "地壳含量第二高的金属，单质产量最高，有磁性",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "44",
                "Ru",
                "钌",
                "liǎo",
                "Ruthenium",
                "101.1",
                "58",
                "[Kr]4d7 5s1",
                "+1, +4, +8",
                "5",
                "d",
                "8",
                "Ⅷ族",
                "2,250℃(2,520 K)",
                "4877",
                "12.37",
                "固体",
                "自然界",
                "过渡金属",
                "1807",
                "耶杰伊·希尼亚德茨基",
                "硬而脆呈浅灰色的多价稀有金属元素",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "76",
                "Os",
                "锇",
                "é",
                "Osmium",
                "190",
                "116",
                "[Xe]5d6\u00a06s2",
                "+4, +6, +8",
                "6",
                "d",
                "8",
                "Ⅷ族",
                "3,027℃(3,300 K)",
                "5627",
                "22.59",
                "固体",
                "自然界",
                "过渡金属",
                "1803",
                "史密森·特南特",
                "密度最大的金属，熔点极高（3000℃以上），硬度大，用于轴承",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "108",
                "Hs",
                "\ud872\udf76",
                "hēi",
                "Hassium",
                "265",
                "169",
                "[Rn]6d6\u00a07s2",
                "+8",
                "7",
                "d",
                "8",
                "VIII族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1984",
                "戈特弗里德·明岑贝格、彼得·安布鲁斯特等人（亥姆霍兹重离子研究中心）",
                "人造 放射",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 56 to 58 pad the ninth column, so cobalt follows at index 59.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(
            Element(
                "27",
                "Co",
                "钴",
                "gǔ",
                "Cobalt",
                "58.93",
                "32",
                "[Ar]3d7 4s2",
                "+2, +3",
                "4",
                "d",
                "9",
                "Ⅷ族",
                "1,495℃(1,768 K)",
                "2861",
                "8.9",
                "固体",
                "自然界",
                "过渡金属",
                "1732",
                "乔治·勃兰特",
                "有磁性，可作蓝色钴颜料，同位素60Co被应用于X光发生器中",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "45",
                "Rh",
                "铑",
                "lǎo",
                "Rhodium",
                "102.9",
                "58",
                "[Kr]4d8 5s1",
                "+3, +4",
                "5",
                "d",
                "9",
                "Ⅷ族",
                "1,966℃(2,239 K)",
                "4150",
                "12.45",
                "固体",
                "自然界",
                "过渡金属",
                "1804",
                "威廉·海德·沃拉斯顿",
                "现代珠宝制作过程进行表面处理的必须元素",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 61. The ninth string lists four values, one more case of that position's variable
        // length.
        items.add(
            Element(
                "77",
                "Ir",
                "铱",
                "yī",
                "Iridium",
                "192",
                "116",
                "[Xe]5d7\u00a06s2",
                "+3, +4, +6, +9",
                "6",
                "d",
                "9",
                "Ⅷ族",
                "2,443℃(2,716 K)",
                "5012",
                "22.56",
                "固体",
                "自然界",
                "过渡金属",
                "1803",
                "史密森·特南特",
                "熔点高，质硬而脆。可用来制科学仪器等",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "109",
                "Mt",
                "\u9fcf",
                "mài",
                "Meitnerium",
                "266",
                "159",
                "[Rn]6d7\u00a07s2",
                "0",
                "7",
                "d",
                "9",
                "VIII族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1982",
                "戈特弗里德·明岑贝格、彼得·安布鲁斯特等人（亥姆霍兹重离子研究中心）",
                "人造 放射",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 63 to 65 pad the tenth column, so nickel sits at index 66.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(
            Element(
                "28",
                "Ni",
                "镍",
                "niè",
                "Nickel",
                "58.69",
                "30",
                "[Ar]3d8 4s2",
                "+2, +3",
                "4",
                "d",
                "10",
                "Ⅷ族",
                "1,453℃(1,726 K)",
                "2927",
                "8.908",
                "固体",
                "自然界",
                "过渡金属",
                "1751",
                "阿克塞尔·弗雷德里克·克龙斯泰特",
                "有磁性和良好可塑性，可用于制作充电电池，甘肃金昌镍矿",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 67. The configuration "[Kr]4d10" has only one part after the bracketed core, while
        // others have two or more, so the part count of this position is not fixed.
        items.add(
            Element(
                "46",
                "Pd",
                "钯",
                "bǎ",
                "Palladium",
                "106.4",
                "60",
                "[Kr]4d10",
                "+2, +4",
                "5",
                "d",
                "10",
                "Ⅷ族",
                "1,552℃(1,825 K)",
                "3695",
                "12.023",
                "固体",
                "自然界",
                "过渡金属",
                "1803",
                "威廉·海德·沃拉斯顿",
                "银白色金属，可吸收氢气，钯金可用于制作首饰和镶嵌宝石",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 68. The ninth string "+2,+4" has no space after its comma, which is why splitting
        // that position on ", " alone would leave it as a single item.
        items.add(
            Element(
                "78",
                "Pt",
                "铂",
                "bó",
                "Platinum",
                "195",
                "117",
                "[Xe]5d9\u00a06s1",
                "+2,+4",
                "6",
                "d",
                "10",
                "Ⅷ族",
                "1,772℃(2,045 K)",
                "4428",
                "21.45",
                "固体",
                "自然界",
                "过渡金属",
                "1735",
                "安东尼奥·乌略亚",
                "化学性质极稳定，被应用于珠宝首饰中的贵金属，俗称铂金",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 69 = 9 * 7 + 6 closes the tenth column; the third string is escaped.
        items.add(
            Element(
                "110",
                "Ds",
                "\ud86d\udffc",
                "dá",
                "Darmstadtium",
                "269",
                "171",
                "[Rn]6d8\u00a07s2",
                "0",
                "7",
                "d",
                "10",
                "VIII族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1994",
                "西格德·霍夫曼等人（亥姆霍兹重离子研究中心）",
                "人造 放射",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 70 to 72 pad the eleventh column.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 73. "1,084.6℃(1,357.8 K)" combines a thousands comma with a decimal point, so the
        // comma can never be read as a decimal separator. The twentieth and twenty-first strings
        // are empty.
        items.add(
            Element(
                "29",
                "Cu",
                "铜",
                "tóng",
                "Copper",
                "63.55",
                "34",
                "[Ar]3d10 4s1",
                "+1, +2",
                "4",
                "d",
                "11",
                "副族",
                "1,084.6℃(1,357.8 K)",
                "2913",
                "8.96",
                "固体",
                "自然界",
                "过渡金属",
                "",
                "",
                "人类发现较早的金属之一，可塑性很好，导电性能优",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "47",
                "Ag",
                "银",
                "yín",
                "Silver",
                "107.9",
                "60",
                "[Kr]4d10 5s1",
                "+1",
                "5",
                "d",
                "11",
                "副族",
                "961℃(1,234 K)",
                "2963",
                "10.49",
                "固体",
                "自然界",
                "过渡金属",
                "",
                "",
                "贵金属，导电性最好，银镜反应用于制作镀银玻璃镜",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "79",
                "Au",
                "金",
                "jīn",
                "Gold",
                "197",
                "118",
                "[Xe]5d10\u00a06s1",
                "+1, +3",
                "6",
                "d",
                "11",
                "副族",
                "1,064.58℃(1,337.73 K)",
                "3825",
                "19.3",
                "固体",
                "自然界",
                "过渡金属",
                "",
                "",
                "化学性质极稳定，人类最早发现及应用的贵金属，全球硬通货",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 76, the bottom of the eleventh column. The twenty-second string here is a short
        // label rather than a sentence, showing that position's length varies widely.
        items.add(
            Element(
                "111",
                "Rg",
                "\ud872\udf2d",
                "lún",
                "Roentgenium",
                "272",
                "161",
                "[Rn]6d9\u00a07s2",
                "0",
                "7",
                "d",
                "11",
                "副族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1994",
                "西格德·霍夫曼等人（亥姆霍兹重离子研究中心）",
                "超重元素",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Indices 77 to 79 pad the twelfth column, the last column with three leading blanks.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(
            Element(
                "30",
                "Zn",
                "锌",
                "xīn",
                "Zinc",
                "65.39",
                "34",
                "[Ar]3d10 4s2",
                "+2",
                "4",
                "d",
                "12",
                "副族",
                "419.73℃(692.88 K)",
                "2562",
                "7.14",
                "固体",
                "自然界",
                "过渡金属",
                "",
                "",
                "人体需要的微量元素，用于白铁和干电池负极",
                "#95DDF7",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "48",
                "Cd",
                "镉",
                "gé",
                "Cadmium",
                "112.4",
                "66",
                "[Kr]4d10 5s2",
                "+2",
                "5",
                "d",
                "12",
                "副族",
                "321.18℃(594.33 K)",
                "2162",
                "8.65",
                "固体",
                "自然界",
                "过渡金属",
                "1817",
                "卡尔·塞缪尔·莱贝雷希特·赫尔曼, 弗里德里希·施特罗迈尔和罗洛夫",
                "重金属，有毒，过量摄入会导致痛痛病，可用于吸收中子",
                "#95DDF7",
                "#221E1F",
            )
        )
        // Index 82. Its seventeenth string is "液体" and it ends with "#2754F9". Bromine is the only
        // other cell with "液体", and it ends with the same string.
        items.add(
            Element(
                "80",
                "Hg",
                "汞",
                "gǒng",
                "Mercury",
                "200.6",
                "122",
                "[Xe]5d10\u00a06s2",
                "+1, +2",
                "6",
                "d",
                "12",
                "副族",
                "-38.72℃(234 K)",
                "2856",
                "13.534",
                "液体",
                "自然界",
                "过渡金属",
                "",
                "",
                "水银，常温下为液态的金属，汞光灯是重要光源，贵州铜仁汞矿",
                "#95DDF7",
                "#2754F9",
            )
        )
        // Index 83 = 11 * 7 + 6, the bottom of the twelfth column. After it the top padding drops
        // from three blanks to one.
        items.add(
            Element(
                "112",
                "Cn",
                "\u9fd4",
                "gē",
                "Copernicium",
                "277",
                "173",
                "[Rn]6d10\u00a07s2",
                "0",
                "7",
                "d",
                "12",
                "副族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "过渡金属",
                "1996",
                "西格德·霍夫曼等人（亥姆霍兹重离子研究中心）",
                "超重元素",
                "#95DDF7",
                "#AE4EF2",
            )
        )
        // Index 84 is a single blank. Columns 13 to 17 start in row 1, the row of boron, carbon,
        // nitrogen, oxygen and fluorine (tenth string "2"), so only row 0 is empty in them.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 85. "半金属" as the nineteenth string comes with "#24AB5C" as the 23rd, the same
        // pairing silicon, germanium, arsenic, antimony and tellurium carry.
        items.add(
            Element(
                "5",
                "B",
                "硼",
                "péng",
                "Boron",
                "10.81",
                "6",
                "[He]2s2 2p1",
                "+3",
                "2",
                "p",
                "13",
                "主族",
                "2,300℃(2,570 K)",
                "3927",
                "2.46",
                "固体",
                "自然界",
                "半金属",
                "1808",
                "汉弗里·戴维",
                "单质硬度仅次于金刚石的非金属元素，重要微量元素",
                "#24AB5C",
                "#221E1F",
            )
        )
        // Index 86. "金属" comes with "#3DC7BE" here and on gallium, indium, thallium, tin, lead and
        // bismuth; polonium pairs "金属" with "#24AB5C" instead.
        items.add(
            Element(
                "13",
                "Al",
                "铝",
                "lǚ",
                "Aluminium",
                "26.98",
                "14",
                "[Ne]3s2 3p1",
                "+3",
                "3",
                "p",
                "13",
                "主族",
                "660.25℃(933.40 K)",
                "1090",
                "2.7",
                "固体",
                "自然界",
                "金属",
                "1825",
                "汉斯·奥斯特",
                "地壳里含量最多的金属元素，具有非金属性，应用广泛",
                "#3DC7BE",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "31",
                "Ga",
                "镓",
                "jiā",
                "Gallium",
                "69.72",
                "38",
                "[Ar]3d10 4s2 4p1",
                "+3",
                "4",
                "p",
                "13",
                "主族",
                "29.76℃(302.91 K)",
                "907",
                "5.904",
                "固体",
                "自然界",
                "金属",
                "1875",
                "保罗·埃米尔·勒科克·德布瓦博德兰",
                "熔点低沸点高，用于半导体",
                "#3DC7BE",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "49",
                "In",
                "铟",
                "yīn",
                "Indium",
                "114.8",
                "66",
                "[Kr]5s2 5p1",
                "+3",
                "5",
                "p",
                "13",
                "主族",
                "156.76℃(429.91 K)",
                "767",
                "7.31",
                "固体",
                "自然界",
                "金属",
                "1863",
                "费迪南德·莱奇和希尔奥尼莫斯·特奥多尔·里希特",
                "可塑性强，有延展性，115In是主要的放射性同位素",
                "#3DC7BE",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "81",
                "Tl",
                "铊",
                "tā",
                "Thallium",
                "204.5",
                "124",
                "[Xe]6s2\u00a06p1",
                "+3",
                "6",
                "p",
                "13",
                "主族",
                "304℃(577 K)",
                "357",
                "11.85",
                "固体",
                "自然界",
                "金属",
                "1861",
                "威廉·克鲁克斯",
                "银白色，质软。可用来制合金等。铊的化合物有剧毒",
                "#3DC7BE",
                "#221E1F",
            )
        )
        // Index 90, the bottom of the thirteenth column. The nineteenth string is empty, so
        // grouping cells by that position leaves this one without a category, while its 23rd
        // string is still aluminium's "#3DC7BE".
        items.add(
            Element(
                "113",
                "Nh",
                "\u9268",
                "nǐ",
                "Nihonium",
                "286",
                "173",
                "[Rn]5f14 6d10 7s2 7p1",
                "+3, +1",
                "7",
                "p",
                "13",
                "主族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "",
                "2004",
                "森田浩介等人（日本理化学研究所）",
                "不稳定的超重元素，人造 放射",
                "#3DC7BE",
                "#AE4EF2",
            )
        )
        // Index 91 leaves the top of the fourteenth column empty.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 92. Several positions hold compound text: the ninth separates two sets of values
        // with a semicolon, the fourteenth gives two melting points and the sixteenth gives two
        // densities. These strings are only usable as display text.
        items.add(
            Element(
                "6",
                "C",
                "碳",
                "tàn",
                "Carbon",
                "12.01",
                "6",
                "[He]2s2 2p2",
                "无机+2, +4, -4; 有机不规则",
                "2",
                "p",
                "14",
                "主族",
                "钻石: 3,550℃(3,820 K); 石墨或者无定形碳: 3,675℃(3,948 K)",
                "4027",
                "石墨: 2.26; 钻石: 3.5",
                "固体",
                "自然界",
                "非金属",
                "",
                "",
                "硬度最高（金刚石）、导电（石墨），细胞干重中含量最高，是生命的基本构架",
                "#9DD3A8",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "14",
                "Si",
                "硅",
                "guī",
                "Silicon",
                "28.09",
                "12",
                "[Ne]3s2 3p2",
                "+4, -4",
                "3",
                "p",
                "14",
                "主族",
                "1,414℃(1,687 K)",
                "2519",
                "2.33",
                "固体",
                "自然界",
                "半金属",
                "1824",
                "永斯·雅各布·贝采利乌斯",
                "地壳中含量仅次于氧，外表很像金属，是芯片的重要元素",
                "#24AB5C",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "32",
                "Ge",
                "锗",
                "zhě",
                "Germanium",
                "72.64",
                "42",
                "[Ar]3d10 4s2 4p2",
                "+4",
                "4",
                "p",
                "14",
                "主族",
                "938.3℃(1,211.4 K)",
                "2204",
                "5.323",
                "固体",
                "自然界",
                "半金属",
                "1886",
                "克莱门斯·温克勒",
                "具有两性，是一种重要的半导体材料",
                "#24AB5C",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "50",
                "Sn",
                "锡",
                "xī",
                "Tin",
                "118.7",
                "68",
                "[Kr]5s2 5p2",
                "+2, +4",
                "5",
                "p",
                "14",
                "主族",
                "232.06℃(505.21 K)",
                "2072",
                "7.31",
                "固体",
                "自然界",
                "金属",
                "",
                "",
                "人类最早发现应用的元素之一，被用于制造青铜器",
                "#3DC7BE",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "82",
                "Pb",
                "铅",
                "qiān",
                "Lead",
                "207",
                "126",
                "[Xe]6s2\u00a06p2",
                "+2, +4",
                "6",
                "p",
                "14",
                "主族",
                "327.6℃(600.8 K)",
                "1473",
                "11.34",
                "固体",
                "自然界",
                "金属",
                "",
                "",
                "密度大，熔点低，对人体有毒性。许多化妆品中必须含有的元素",
                "#3DC7BE",
                "#221E1F",
            )
        )
        // Index 97 closes the fourteenth column; the third string is escaped.
        items.add(
            Element(
                "114",
                "Fl",
                "\ud86d\udce7",
                "fū",
                "Flerovium",
                "289",
                "175",
                "[Rn]5f14 6d10 7s2 7p2",
                "0, +3",
                "7",
                "p",
                "14",
                "主族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "贫金属",
                "1999",
                "尤里·奥加涅相等人（杜布纳联合原子核研究所）",
                "第一种表现出惰性气体特征的超重元素，人造 放射",
                "#3DC7BE",
                "#AE4EF2",
            )
        )
        // Index 98, the blank top of the fifteenth column.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 99. The ninth string holds eight values, the longest such list in either table.
        items.add(
            Element(
                "7",
                "N",
                "氮",
                "dàn",
                "Nitrogen",
                "14.01",
                "7",
                "[He]2s2 2p3",
                "-3, +1, +2, +3, +4, +5, -2, -1",
                "2",
                "p",
                "15",
                "主族",
                "-209.86℃(63.3 K)",
                "4827",
                "0.001251",
                "气体",
                "自然界",
                "非金属",
                "1772",
                "丹尼尔·卢瑟福",
                "空气中含量最多的元素，不活泼，其氧化物是大气污染物",
                "#9DD3A8",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "15",
                "P",
                "磷",
                "lín",
                "Phosphorus",
                "30.97",
                "16",
                "[Ne]3s2 3p3",
                "-3, +3, +5",
                "3",
                "p",
                "15",
                "主族",
                "44.1℃(317.3 K)",
                "3265",
                "1.823",
                "固体",
                "自然界",
                "非金属",
                "1669",
                "亨尼格·布兰德",
                "有白磷和红磷，白磷有剧毒且在常温下可以自燃",
                "#9DD3A8",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "33",
                "As",
                "砷",
                "shēn",
                "Arsenic",
                "74.92",
                "42",
                "[Ar]4s2 4p3",
                "-3, +3, +5",
                "4",
                "p",
                "15",
                "主族",
                "817℃(1,090 K)",
                "2833",
                "5.727",
                "固体",
                "自然界",
                "半金属",
                "",
                "",
                "又称砒，毒性很强，三氧化二砷俗称砒霜",
                "#24AB5C",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "51",
                "Sb",
                "锑",
                "tī",
                "Antimony",
                "121.8",
                "70",
                "[Kr]5s2 5p3",
                "-3, +3, +5",
                "5",
                "p",
                "15",
                "主族",
                "630.9℃(904.1 K)",
                "2602",
                "6.697",
                "固体",
                "自然界",
                "半金属",
                "",
                "",
                "熔点低，被用于制作保险丝，其氧化物可作防火材料，湖南冷水江锑矿",
                "#24AB5C",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "83",
                "Bi",
                "铋",
                "bì",
                "Bismuth",
                "209",
                "126",
                "[Xe]6s2\u00a06p3",
                "+3, +5",
                "6",
                "p",
                "15",
                "主族",
                "271.52℃(544.67 K)",
                "1749",
                "9.78",
                "固体",
                "自然界",
                "金属",
                "1753",
                "克劳德·弗朗索瓦·若弗鲁瓦",
                "合金熔点很低，可用来做保险丝和汽锅上的安全塞等，有极微弱的放射性",
                "#3DC7BE",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "115",
                "Mc",
                "镆",
                "mò",
                "Moscovium",
                "289",
                "174",
                "[Rn]5f14 6d10 7s2 7p3",
                "+1, +3",
                "7",
                "p",
                "15",
                "主族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "",
                "2003",
                "尤里·奥加涅相等人（杜布纳联合原子核研究所）",
                "人工合成的放射性金属元素，人造 放射",
                "#3DC7BE",
                "#AE4EF2",
            )
        )
        // Index 105, the blank top of the sixteenth column.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 106. Sixth strings range from whole numbers such as "16" to decimals such as
        // "1.008" and "4.003". Sorting them as text orders "1.008" before "16" before "4.003", so
        // a numeric sort has to parse them first.
        items.add(
            Element(
                "8",
                "O",
                "氧",
                "yǎng",
                "Oxygen",
                "16",
                "8",
                "[He]2s2 2p4",
                "-2, -1",
                "2",
                "p",
                "16",
                "主族",
                "-222.65℃(50.5 K)",
                "-195.79",
                "0.001429",
                "气体",
                "自然界",
                "非金属",
                "1771",
                "卡尔·威廉·舍勒",
                "地壳中最多，生物体内最多，支持燃烧和需氧型生物呼吸",
                "#9DD3A8",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "16",
                "S",
                "硫",
                "liú",
                "Sulphur",
                "32.06",
                "16",
                "[Ne]3s2 3p4",
                "-2, +4, +6",
                "3",
                "p",
                "16",
                "主族",
                "115.36℃(388.51 K)",
                "280",
                "1.96",
                "固体",
                "自然界",
                "非金属",
                "",
                "",
                "黄色固体，质地较软且轻，与火山活动密切相关",
                "#9DD3A8",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "34",
                "Se",
                "硒",
                "xī",
                "Selenium",
                "78.96",
                "46",
                "[Ar]4s2 4p4",
                "-2, +4, +6",
                "4",
                "p",
                "16",
                "主族",
                "221℃(494 K)",
                "614",
                "4.819",
                "固体",
                "自然界",
                "非金属",
                "1817",
                "永斯·雅各布·贝采利乌斯和约翰·戈特利布·加恩",
                "可用于制作硒鼓，可使玻璃致色为鲜红色",
                "#9DD3A8",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "52",
                "Te",
                "碲",
                "dì",
                "Tellurium",
                "127.6",
                "78",
                "[Kr]5s2 5p4",
                "-2, +4, +6",
                "5",
                "p",
                "16",
                "主族",
                "449.65℃(722.80 K)",
                "1587",
                "6.24",
                "固体",
                "自然界",
                "半金属",
                "1782",
                "弗朗茨-约瑟夫·米勒·冯·赖兴施泰因",
                "密度最大的非金属，碲酸含6个羟基",
                "#24AB5C",
                "#221E1F",
            )
        )
        // Index 110. Its eighteenth string is "无稳定同位素", yet it ends with "#221E1F" rather than
        // "#AE4EF2", so the last string cannot be derived from the eighteenth.
        items.add(
            Element(
                "84",
                "Po",
                "钋",
                "pō",
                "Polonium",
                "209",
                "126",
                "[Xe]6s2\u00a06p4",
                "-2, +6",
                "6",
                "p",
                "16",
                "主族",
                "254℃(527 K)",
                "1564",
                "9.196",
                "固体",
                "无稳定同位素",
                "金属",
                "1898",
                "皮埃尔·居里和玛丽·居里",
                "银白色金属，放射性，能在黑暗中发光，用作中子源",
                "#24AB5C",
                "#221E1F",
            )
        )
        // Index 111 closes the sixteenth column; its third string is escaped.
        items.add(
            Element(
                "116",
                "Lv",
                "\ud86d\udff7",
                "lì",
                "Livermorium",
                "293",
                "177",
                "[Rn]5f14 6d10 7s2 7p4",
                "+4",
                "7",
                "p",
                "16",
                "主族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "",
                "2000",
                "尤里·奥加涅相等人（杜布纳联合原子核研究所）",
                "人工合成的放射性化学元素，人造 放射",
                "#3DC7BE",
                "#AE4EF2",
            )
        )
        // Index 112, the blank top of the seventeenth column.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 113. Every real entry of this column except tennessine has "卤素" as the nineteenth
        // string and "#FFF1AC" as the 23rd.
        items.add(
            Element(
                "9",
                "F",
                "氟",
                "fú",
                "Fluorine",
                "19",
                "10",
                "[He]2s2 2p5",
                "-1",
                "2",
                "p",
                "17",
                "主族",
                "-219.52℃(53.6 K)",
                "-182.95",
                "0.001696",
                "气体",
                "自然界",
                "卤素",
                "1886",
                "亨利·莫瓦桑",
                "最活泼的非金属元素，化合价没有正价，单质不能被氧化",
                "#FFF1AC",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "17",
                "Cl",
                "氯",
                "lǜ",
                "Chlorine",
                "35.45",
                "18",
                "[Ne]3s2 3p5",
                "-1, +1, +3, +4, +5, +7",
                "3",
                "p",
                "17",
                "主族",
                "-100.84℃(172 K)",
                "444.6",
                "0.003214",
                "气体",
                "自然界",
                "卤素",
                "1774",
                "卡尔·威廉·舍勒",
                "黄绿色有毒气体，活泼，支持燃烧",
                "#FFF1AC",
                "#221E1F",
            )
        )
        // Index 115. This is the second "液体" cell, ending with "#2754F9" like mercury.
        items.add(
            Element(
                "35",
                "Br",
                "溴",
                "xiù",
                "Bromine",
                "79.9",
                "44",
                "[Ar]4s2 4p5",
                "-1, +5, +7",
                "4",
                "p",
                "17",
                "主族",
                "-7.1℃(266 K)",
                "685",
                "3.12",
                "液体",
                "自然界",
                "卤素",
                "1825",
                "安托万·热罗姆·巴拉尔和利奥波·格美林",
                "红棕色液体，活泼，不易溶于水，易溶于有机溶剂",
                "#FFF1AC",
                "#2754F9",
            )
        )
        items.add(
            Element(
                "53",
                "I",
                "碘",
                "diǎn",
                "Iodine",
                "126.9",
                "74",
                "[Kr]5s2 5p5",
                "-1, +5, +7",
                "5",
                "p",
                "17",
                "主族",
                "113.5℃(386.7 K)",
                "988",
                "4.94",
                "固体",
                "自然界",
                "卤素",
                "1811",
                "伯纳德·库尔图瓦",
                "紫黑色固体，可升华，活泼，甲状腺所需的微量元素",
                "#FFF1AC",
                "#221E1F",
            )
        )
        // Index 117. The sixteenth string "6.35±0.15(预测)" carries an uncertainty and a note,
        // another density value that does not parse as a number.
        items.add(
            Element(
                "85",
                "At",
                "砹",
                "ài",
                "Astatine",
                "210",
                "125",
                "[Xe]6s2\u00a06p5",
                "+5",
                "6",
                "p",
                "17",
                "主族",
                "302℃(575 K)",
                "962",
                "6.35±0.15(预测)",
                "固体",
                "无稳定同位素",
                "卤素",
                "1940",
                "戴尔·科森、肯尼斯·罗斯·麦肯齐和埃米利奥·塞格雷",
                "单质外表与碘相似，放射、活泼，地球中含量最小的天然元素",
                "#FFF1AC",
                "#AE4EF2",
            )
        )
        // Index 118 ends the seventeenth column. Its last two strings, "#CFE0F9" and "#B1B1B1",
        // appear on no other cell in either list.
        items.add(
            Element(
                "117",
                "Ts",
                "钿",
                "tián",
                "Tennessine",
                "294",
                "177",
                "[Rn]5f14 6d10 7s2 7p5",
                "-1",
                "7",
                "p",
                "17",
                "主族",
                "",
                "",
                "",
                "型态不明",
                "人工合成",
                "",
                "2010",
                "尤里·奥加涅相等人（杜布纳联合原子核研究所）",
                "卤族元素，人造 放射",
                "#CFE0F9",
                "#B1B1B1",
            )
        )
        // The eighteenth column has no padding: helium fills row 0 at index 17 * 7 = 119, and this
        // column runs from 119 to 125. The tenth and eleventh strings match hydrogen's, but the
        // twelfth is "18", and the fourteenth is a sentence rather than a temperature.
        items.add(
            Element(
                "2",
                "He",
                "氦",
                "hài",
                "Helium",
                "4.003",
                "2",
                "1s2",
                "0",
                "1",
                "s",
                "18",
                "0族",
                "标况下不凝固，至少25大气压才开始凝固",
                "-268.93",
                "0.0001785",
                "气体",
                "自然界",
                "稀有气体",
                "1868",
                "威廉·拉姆齐、皮·特奥多尔·克利夫和尼尔斯·朗勒特",
                "最难液化，稀有气体，由中国学者成功制得氦化合物氦化钠",
                "#FEC2CC",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "10",
                "Ne",
                "氖",
                "nǎi",
                "Neon",
                "20.18",
                "10",
                "[He]2s2 2p6",
                "0",
                "2",
                "p",
                "18",
                "0族",
                "-248.447℃(24.7 K)",
                "-188.12",
                "0.0009",
                "气体",
                "自然界",
                "稀有气体",
                "1898",
                "威廉·拉姆齐和莫里斯·斯格特",
                "稀有气体，用于光源",
                "#FEC2CC",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "18",
                "Ar",
                "氩",
                "yà",
                "Argon",
                "39.95",
                "22",
                "[Ne]3s2 3p6",
                "0",
                "3",
                "p",
                "18",
                "0族",
                "-189.19℃(84.0 K)",
                "-34.04",
                "0.001784",
                "气体",
                "自然界",
                "稀有气体",
                "1894",
                "约翰·斯特拉特和威廉·拉姆齐",
                "稀有气体，在空气中含量最多的稀有气体",
                "#FEC2CC",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "36",
                "Kr",
                "氪",
                "kè",
                "Krypton",
                "83.8",
                "48",
                "[Ar]4s2 4p6",
                "+2",
                "4",
                "p",
                "18",
                "0族",
                "-157.22℃(116 K)",
                "58.8",
                "0.00375",
                "气体",
                "自然界",
                "稀有气体",
                "1898",
                "威廉·拉姆齐和莫里斯·斯格特",
                "稀有气体，可与氟化合",
                "#FEC2CC",
                "#F8154E",
            )
        )
        items.add(
            Element(
                "54",
                "Xe",
                "氙",
                "xiān",
                "Xenon",
                "131.3",
                "78",
                "[Kr]5s2 5p6",
                "+4, +6, +8",
                "5",
                "p",
                "18",
                "0族",
                "-111.7℃(161 K)",
                "184.3",
                "0.0059",
                "气体",
                "自然界",
                "稀有气体",
                "1898",
                "威廉·拉姆齐和莫里斯·斯格特",
                "稀有气体，可与氟化合，可用于光源",
                "#FEC2CC",
                "#F8154E",
            )
        )
        // Index 124. Every "气体" cell in this list ends with "#F8154E". Radon follows that rule
        // even though its eighteenth string is "无稳定同位素", so the state, not the origin, decides the
        // last string here.
        items.add(
            Element(
                "86",
                "Rn",
                "氡",
                "dōng",
                "Radon",
                "222",
                "136",
                "[Xe]6s2\u00a06p6",
                "+2",
                "6",
                "p",
                "18",
                "0族",
                "-71℃(202.1 K)",
                "337",
                "0.00973",
                "气体",
                "无稳定同位素",
                "稀有气体",
                "1898",
                "弗里德里希·恩斯特·多恩",
                "放射性气体，镭射气",
                "#FEC2CC",
                "#F8154E",
            )
        )
        // Final cell, index 125 = 17 * 7 + 6. The third and ninth strings are empty and the
        // fifteenth, "80±30", carries an uncertainty.
        items.add(
            Element(
                "118",
                "Og",
                "",
                "ào",
                "Oganesson",
                "294",
                "176",
                "[Rn]5f14 6d10 7s2 7p6",
                "",
                "7",
                "p",
                "18",
                "0族",
                "",
                "80±30",
                "",
                "型态不明",
                "人工合成",
                "",
                "2002",
                "尤里·奥加涅相等人（杜布纳联合原子核研究所）",
                "人工合成的稀有气体元素，人造 放射",
                "#FEC2CC",
                "#AE4EF2",
            )
        )
        // Returns 126 cells, 18 columns of seven. Callers reach them only through getElements,
        // after the lazy property has wrapped this list.
        return items
    }


    // Two cells per column: each lanthanoid above the actinoid that follows it.
    private fun buildElementsOther(): List<Element> {
        // Cells are appended two per column, so index i falls in column i / 2 and row i % 2, both
        // zero-based. Row 0 holds the lanthanoid and row 1 the actinoid below it, across the same
        // 18 columns as the main table.
        val items = ArrayList<Element>()
        // Indices 0 and 1 leave the first column empty, so the series begins in the column
        // labelled "2".
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Index 2, row 0. Every lanthanoid here has "6" as the tenth string, "3" as the twelfth
        // and "#FF7B9A" as the 23rd, the same 23rd string as the "57-71" placeholder in the main
        // list.
        items.add(
            Element(
                "57",
                "La",
                "镧",
                "lán",
                "Lanthanum",
                "139",
                "82",
                "[Xe]5d1\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "920℃(1,190 K)",
                "1897",
                "6.146",
                "固体",
                "自然界",
                "镧系元素",
                "1838",
                "卡尔·古斯塔夫·莫桑德",
                "银白色金属，质软，活泼，必须保存于石蜡或矿物油中",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Index 3, row 1 under lanthanum. Every actinoid has "7" as the tenth string and "#F89C9C"
        // as the 23rd, matching the "89-103" placeholder.
        items.add(
            Element(
                "89",
                "Ac",
                "锕",
                "ā",
                "Actinium",
                "227",
                "138",
                "[Rn]6d1\u00a07s2",
                "+3",
                "7",
                "f",
                "3",
                "副族",
                "1,050℃(1,320 K)",
                "1737",
                "10.07",
                "固体",
                "无稳定同位素",
                "锕系元素",
                "1899",
                "安德烈·路易斯·德比耶纳",
                "放射性，能在暗处发光，空气中可被氧化，碱性较强",
                "#F89C9C",
                "#221E1F",
            )
        )
        // Index 4. The twenty-first string lists three people separated by ", ", another form of
        // that free-text position.
        items.add(
            Element(
                "58",
                "Ce",
                "铈",
                "shì",
                "Cerium",
                "140",
                "82",
                "[Xe]4f1 5d1 6s2",
                "+3, +4",
                "6",
                "f",
                "3",
                "副族",
                "798℃(1,071 K)",
                "3464",
                "6.689",
                "固体",
                "自然界",
                "镧系元素",
                "1803",
                "马丁·海因里希·克拉普罗特, 永斯·雅各布·贝采利乌斯, 威廉·希辛格",
                "银灰色稀土金属，用刀刮即可在空气中燃烧，用来制造打火石",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "90",
                "Th",
                "钍",
                "tǔ",
                "Thorium",
                "232",
                "142",
                "[Rn]6d2\u00a07s2",
                "+4",
                "7",
                "f",
                "3",
                "副族",
                "1,755℃(2,028 K)",
                "3198",
                "11.724",
                "固体",
                "自然界",
                "锕系元素",
                "1829",
                "永斯·雅各布·贝采利乌斯",
                "放射性，半衰期可长达上百亿年，可用于裂变",
                "#F89C9C",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "59",
                "Pr",
                "镨",
                "pǔ",
                "Praseodymium",
                "141",
                "82",
                "[Xe]4f3\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "931℃(1,204 K)",
                "3443",
                "6.64",
                "固体",
                "自然界",
                "镧系元素",
                "1885",
                "卡尔·奥尔·冯·韦耳斯拔",
                "银白色金属，质软，是用量较大的稀土元素",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "91",
                "Pa",
                "镤",
                "pú",
                "Protactinium",
                "231",
                "140",
                "[Rn]5f2\u00a06d1\u00a07s2",
                "+5",
                "7",
                "f",
                "3",
                "副族",
                "1,600℃(1,870 K)",
                "4788",
                "15.37",
                "固体",
                "无稳定同位素",
                "锕系元素",
                "1913",
                "奥斯瓦尔德·赫尔穆特·格林和卡西米尔·法扬斯",
                "放射性，镤231半衰期3万多年",
                "#F89C9C",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "60",
                "Nd",
                "钕",
                "nǚ",
                "Neodymium",
                "144",
                "82",
                "[Xe]4f4\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,016℃(1,289 K)",
                "3520",
                "7.01",
                "固体",
                "自然界",
                "镧系元素",
                "1885",
                "卡尔·奥尔·冯·韦耳斯拔",
                "化学性质较活泼，可在空气中点燃，磁性强，主要用作永磁材料",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Worked index: uranium is the fourth actinoid, so it sits in column 4 (zero-based), row
        // 1, at index 4 * 2 + 1 = 9, directly under neodymium at 8.
        items.add(
            Element(
                "92",
                "U",
                "铀",
                "yóu",
                "Uranium",
                "238",
                "148",
                "[Rn]5f3\u00a06d1\u00a07s2",
                "+3, +4, +6",
                "7",
                "f",
                "3",
                "副族",
                "1,132℃(1,405 K)",
                "4027",
                "19.05",
                "固体",
                "自然界",
                "锕系元素",
                "1789",
                "马丁·海因里希·克拉普罗特",
                "放射性，半衰期长达几十亿年，同位素铀235被用于制作原子弹",
                "#F89C9C",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "61",
                "Pm",
                "钷",
                "pǒ",
                "Promethium",
                "145",
                "84",
                "[Xe]4f5\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "931℃(1,204 K)",
                "3074",
                "7.264",
                "固体",
                "无稳定同位素",
                "镧系元素",
                "1942",
                "吴健雄、埃米利奥·吉诺·塞格雷和汉斯·阿尔布雷希特·贝特",
                "有放射性，用于β射线源、热源及原子电池等",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Index 11. This cell and every actinoid after it end with "#AE4EF2", while actinium,
        // thorium, protactinium and uranium end with "#221E1F".
        items.add(
            Element(
                "93",
                "Np",
                "镎",
                "ná",
                "Neptunium",
                "237",
                "144",
                "[Rn]5f4\u00a06d1\u00a07s2",
                "+5, +7",
                "7",
                "f",
                "3",
                "副族",
                "640℃(913 K)",
                "4131",
                "20.45",
                "固体",
                "无稳定同位素",
                "锕系元素",
                "1940",
                "埃德温·麦克米伦和菲利普·阿贝尔森",
                "放射，在铀矿中少量存在",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "62",
                "Sm",
                "钐",
                "shān",
                "Samarium",
                "150.5",
                "90",
                "[Xe]4f6\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,072℃(1,345 K)",
                "3000",
                "7.353",
                "固体",
                "自然界",
                "镧系元素",
                "1879",
                "保罗·埃米尔·勒科克·德布瓦博德兰",
                "银白色稀土金属，容易磁化却很难退磁",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Index 13. The twentieth string is the range "1940-1941" rather than a single year, so
        // reading that position as an integer fails here.
        items.add(
            Element(
                "94",
                "Pu",
                "钚",
                "bù",
                "Plutonium",
                "244",
                "150",
                "[Rn]5f6\u00a07s2",
                "+4, +6, +8",
                "7",
                "f",
                "3",
                "副族",
                "640℃(913 K)",
                "4000",
                "19.816",
                "固体",
                "自然界",
                "锕系元素",
                "1940-1941",
                "格伦·西奥多·西博格、阿瑟·瓦尔、约瑟夫·肯尼迪和埃德温·麦克米伦",
                "放射，在铀矿中少量存在，用于裂变核燃料",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "63",
                "Eu",
                "铕",
                "yǒu",
                "Europium",
                "152",
                "90",
                "[Xe]4f7\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "822℃(1,095 K)",
                "1794",
                "5.244",
                "固体",
                "自然界",
                "镧系元素",
                "1896",
                "尤金·德马尔赛",
                "稀土元素中最活泼的金属，能直接与空气和水反应，能放出红光",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "95",
                "Am",
                "镅",
                "méi",
                "Americium",
                "243",
                "148",
                "[Rn]5f7\u00a07s2",
                "+3, +5, +7, +8",
                "7",
                "f",
                "3",
                "副族",
                "994℃(1,267 K)",
                "3228",
                "13.67",
                "固体",
                "无稳定同位素",
                "锕系元素",
                "1944",
                "格伦·西奥多·西博格、拉尔夫·詹姆斯、莱昂·摩根和阿伯特·吉奥索",
                "人造 放射, 用于烟雾报警器中",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "64",
                "Gd",
                "钆",
                "gá",
                "Gadolinium",
                "157",
                "94",
                "[Xe]4f7 5d1 6s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,312℃(1,585 K)",
                "1529",
                "7.901",
                "固体",
                "自然界",
                "镧系元素",
                "1880",
                "让·查尔斯·加利萨尔·马里格纳克",
                "银白色金属，有磁性，未配对电子达到上限，用途较广",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "96",
                "Cm",
                "锔",
                "jú",
                "Curium",
                "247",
                "151",
                "[Rn]5f7\u00a06d1\u00a07s2",
                "+3, +6, +7",
                "7",
                "f",
                "3",
                "副族",
                "1,067℃(1,340 K)",
                "2607",
                "13.51",
                "固体",
                "无稳定同位素",
                "锕系元素",
                "1944",
                "格伦·西奥多·西博格、拉尔夫·詹姆斯和阿伯特·吉奥索",
                "人造 放射",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "65",
                "Tb",
                "铽",
                "tè",
                "Terbium",
                "159",
                "94",
                "[Xe]4f9\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,357℃(1,630 K)",
                "3273",
                "8.219",
                "固体",
                "自然界",
                "镧系元素",
                "1842",
                "卡尔·古斯塔夫·莫桑德",
                "银灰色稀土金属，通电时改变形状，用于打印机的打印头等精密设备",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "97",
                "Bk",
                "锫",
                "péi",
                "Berkelium",
                "247",
                "150",
                "[Rn]5f9\u00a07s2",
                "+3, +5",
                "7",
                "f",
                "3",
                "副族",
                "986℃(1,259 K)",
                "3110",
                "14.78",
                "固体",
                "无稳定同位素",
                "锕系元素",
                "1949",
                "斯坦利·汤普森、阿伯特·吉奥索和格伦·西奥多·西博格（加州大学伯克利分校）",
                "人造 放射",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "66",
                "Dy",
                "镝",
                "dī",
                "Dysprosium",
                "162.5",
                "98",
                "[Xe]4f10\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,407℃(1,680 K)",
                "3230",
                "8.551",
                "固体",
                "自然界",
                "镧系元素",
                "1886",
                "保罗·埃米尔·勒科克·德布瓦博德兰",
                "银白色稀土金属，硬度低，用于制造磁盘（尤其是机械硬盘）",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "98",
                "Cf",
                "锎",
                "kāi",
                "Californium",
                "251",
                "153",
                "[Rn]5f10\u00a07s2",
                "+3, +5",
                "7",
                "f",
                "3",
                "副族",
                "1,652℃(1,925 K)",
                "710",
                "15.1",
                "固体",
                "无稳定同位素",
                "锕系元素",
                "1950",
                "斯坦利·汤普森、肯尼斯·斯锥特、阿伯特·吉奥索和格伦·西奥多·西博格（加州大学伯克利分校）",
                "人造 放射，最贵金属",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "67",
                "Ho",
                "钬",
                "huǒ",
                "Holmium",
                "165",
                "98",
                "[Xe]4f11\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,470℃(1,740 K)",
                "2567",
                "8.795",
                "固体",
                "自然界",
                "镧系元素",
                "1878",
                "马克·德拉方丹",
                "银白色，质软，可用来制磁性材料",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Index 23. The sixteenth string is empty, and for fermium, mendelevium, nobelium and
        // lawrencium the fifteenth is empty too.
        items.add(
            Element(
                "99",
                "Es",
                "锿",
                "āi",
                "Einsteinium",
                "252",
                "153",
                "[Rn]5f11\u00a07s2",
                "+3",
                "7",
                "f",
                "3",
                "副族",
                "860℃(1,130 K)",
                "900",
                "",
                "固体",
                "人工合成",
                "锕系元素",
                "1952",
                "阿伯特·吉奥索等人（阿贡国家实验室、洛斯阿拉莫斯国家实验室和加州大学伯克利分校）",
                "人造 放射",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "68",
                "Er",
                "铒",
                "ěr",
                "Erbium",
                "167",
                "98",
                "[Xe]4f12\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,522℃(1,795 K)",
                "2720",
                "9.066",
                "固体",
                "自然界",
                "镧系元素",
                "1842",
                "卡尔·古斯塔夫·莫桑德",
                "银灰色，质软，可用来制特种合金，激光器等",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Index 25, row 1. The fifteenth and sixteenth strings are empty, so only the melting text
        // is available for this cell.
        items.add(
            Element(
                "100",
                "Fm",
                "镄",
                "fèi",
                "Fermium",
                "257",
                "157",
                "[Rn]5s12\u00a07s2",
                "+3",
                "7",
                "f",
                "3",
                "副族",
                "2,781℃(3,054 K)",
                "",
                "",
                "固体",
                "人工合成",
                "锕系元素",
                "1952",
                "阿伯特·吉奥索等人（阿贡国家实验室、洛斯阿拉莫斯国家实验室和加州大学伯克利分校）",
                "人造 放射",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "69",
                "Tm",
                "铥",
                "diū",
                "Thulium",
                "169",
                "100",
                "[Xe]4f13\u00a06s2",
                "+3",
                "6",
                "f",
                "3",
                "副族",
                "1,545℃(1,818 K)",
                "3230",
                "9.32",
                "固体",
                "自然界",
                "镧系元素",
                "1879",
                "皮·特奥多尔·克利夫",
                "银白色，质软，可用来制X射线源等",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "101",
                "Md",
                "钔",
                "mén",
                "Mendelevium",
                "258",
                "157",
                "[Rn]5f13\u00a07s2",
                "+3",
                "7",
                "f",
                "3",
                "副族",
                "1,521℃(1,794 K)",
                "",
                "",
                "固体",
                "人工合成",
                "锕系元素",
                "1955",
                "阿伯特·吉奥索、伯纳德·哈维、格雷戈里·肖邦、斯坦利·汤普森和格伦·西奥多·西博格",
                "人造 放射",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        items.add(
            Element(
                "70",
                "Yb",
                "镱",
                "yì",
                "Ytterbium",
                "173",
                "104",
                "[Xe]4f14\u00a06s2",
                "+2, +3",
                "6",
                "f",
                "3",
                "副族",
                "824℃(1,097 K)",
                "1950",
                "6.57",
                "固体",
                "自然界",
                "镧系元素",
                "1878",
                "让·查尔斯·加利萨尔·马里格纳克",
                "银白色，质软，可用来制特种合金，也用作激光材料等",
                "#FF7B9A",
                "#221E1F",
            )
        )
        items.add(
            Element(
                "102",
                "No",
                "锘",
                "nuò",
                "Nobelium",
                "259",
                "157",
                "[Rn]5f14\u00a07s2",
                "+2, +3",
                "7",
                "f",
                "3",
                "副族",
                "1,521℃(1,794 K)",
                "",
                "",
                "固体",
                "人工合成",
                "锕系元素",
                "1958",
                "阿伯特·吉奥索、罗多·西克兰、J·R·沃尔顿和格伦·西奥多·西博格",
                "人造 放射",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        // Index 30. Lutetium and lawrencium are the only cells in this list with "d" as the
        // eleventh string; every other real cell here uses "f".
        items.add(
            Element(
                "71",
                "Lu",
                "镥",
                "lǔ",
                "Lutetium",
                "175",
                "104",
                "[Xe]4f14 5d1 6s2",
                "+3",
                "6",
                "d",
                "3",
                "副族",
                "1,663℃(1,936 K)",
                "1196",
                "9.841",
                "固体",
                "自然界",
                "镧系元素",
                "1906",
                "乔治·于尔班和卡尔·奥尔·冯·韦耳斯拔",
                "银白色，质软，可用于核工业",
                "#FF7B9A",
                "#221E1F",
            )
        )
        // Last real cell, index 31 = 15 * 2 + 1, the bottom of the sixteenth column.
        items.add(
            Element(
                "103",
                "Lr",
                "铹",
                "láo",
                "Lawrencium",
                "260",
                "159",
                "[Rn]5f14\u00a07s2 7p1",
                "+3",
                "7",
                "d",
                "3",
                "副族",
                "2,961℃(3,234 K)",
                "",
                "",
                "固体",
                "人工合成",
                "锕系元素",
                "1961",
                "阿伯特·吉奥索、罗多·西克兰、阿尔蒙·拉希和罗伯特·拉蒂默",
                "人造 放射",
                "#F89C9C",
                "#AE4EF2",
            )
        )
        // Indices 32 to 35 form two empty columns that bring the list to 36 cells, 18 columns of
        // two.
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        items.add(Element("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""))
        // Returns the 36-cell list, which the lazy otherElements wraps read-only.
        return items
    }

    /**
     * Builds a new list on every call, holding each cached cell's copy() result in the same order,
     * and wraps it read-only. The first call also triggers the lazy build of the 126-cell table.
     * The index arithmetic of buildElements applies unchanged to the result.
     */
    fun getElements(): List<Element> {
        // Pre-sized to the cached list's size, 126, so the ArrayList never grows while being
        // filled.
        val copy = ArrayList<Element>(mainElements.size)
        // Walks the cells in stored order, keeping every blank and placeholder at its index;
        // skipping blanks here would shift the layout.
        for (element in mainElements) {
            copy.add(element.copy())
        }
        // The returned view rejects add, remove and set, and separate calls return separate lists.
        return Collections.unmodifiableList(copy)
    }

    /**
     * Looks up the given string in ElementsDataPreparer.PRESS_COLORS and returns the matching
     * entry.
     */
    fun getElementViewPressColor(color: String): String {
        // The elvis operator turns a missing entry into "", so the declared String result is never
        // null; callers test for an empty string instead.
        return ElementsDataPreparer.PRESS_COLORS[color] ?: ""
    }

    /**
     * Returns the cached 18-label list itself, not a copy. It is already unmodifiable, and
     * repeated calls return the same object.
     */
    fun getElementsNumbers(): List<String> {
        return numberLabels
    }

    /**
     * Same pattern as getElements, but over the 36-cell second table, so the result's indices
     * follow the two-rows-per-column layout, where index 9 is uranium.
     */
    fun getElementsOther(): List<Element> {
        // Pre-sized to the 36 cached cells so no regrowth happens while copying.
        val copy = ArrayList<Element>(otherElements.size)
        for (element in otherElements) {
            // Copies in stored order, keeping the two leading and four trailing blanks in place so
            // the series stays under the same column labels.
            copy.add(element.copy())
        }
        // Wrapped read-only like the main table's result; each call yields a separate list.
        return Collections.unmodifiableList(copy)
    }
}
