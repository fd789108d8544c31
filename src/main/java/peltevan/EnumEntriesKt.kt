package peltevan

/**
 * Wraps [entries] in a read-only [EnumEntries] list.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
