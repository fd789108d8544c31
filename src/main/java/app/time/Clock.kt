package app.time

/** Wall clock, replaceable in tests. */
fun interface Clock {
    fun nowMillis(): Long

    companion object {
        /** The device clock. */
        val SYSTEM: Clock = Clock { System.currentTimeMillis() }
    }
}
