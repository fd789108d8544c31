package peltevan

import java.io.Serializable

/*
 * Read-only list backed by the entries array of an enum class.
 * Membership and index are resolved through the entry's ordinal.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {

    /**
     * Entry count of the backing array, fixed for the life of the list.
     */
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        // Rejects indices outside 0 until size before the array is read.
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    /**
     * Identity check on the ordinal slot rejects an entry of another enum type that has the same
     * ordinal.
     */
    override fun contains(element: T): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: T): Int = entries.getOrNull(element.ordinal).let {
        if (it === element) element.ordinal else -1
    }

    /**
     * Entries are unique, so the first and last index are always equal.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
