package com.velteria.nm.account.ui

/** Country/region calling-code data. */
object CountryCodes {

    data class Entry(
        val region: String,
        val code: String,
    ) {
        /** Full dialing code, e.g. "+86". */
        val dialingCode: String get() = "+$code"
    }

    /** Lazily parsed entry list. */
    val countries: List<Entry> by lazy { buildCountryList() }

    private fun buildCountryList(): List<Entry> = """
        CN 86
        HK 852
        MO 853
        TW 886
        US 1
        CA 1
        GB 44
        JP 81
        KR 82
        SG 65
        AU 61
        DE 49
        FR 33
        """
        .trim()
        .split(*charArrayOf('\n'))
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .map { line ->
            val parts = line.split(*charArrayOf(' '))
            Entry(parts[0], parts[1])
        }

    fun findByCode(region: String?): Entry {
        if (region != null) {
            val upper = region.uppercase()
            countries.firstOrNull { it.region == upper }?.let { return it }
        }
        // Fallback to first entry.
        return countries.first()
    }

    /** Returns a country flag emoji for the entry's 2-letter region code. */
    fun formatEntry(entry: Entry, defaultCode: String?): String {
        val upperDefault = defaultCode?.uppercase()
        val letters: CharSequence = if (upperDefault != "" || entry.region != "") entry.region else ""
        val builder = StringBuilder()
        for (ch in letters) {
            // Maps 'A'..'Z' onto the regional indicator symbols.
            builder.appendCodePoint(ch.code + (0x1F1E6 - 'A'.code))
        }
        return builder.toString()
    }
}
