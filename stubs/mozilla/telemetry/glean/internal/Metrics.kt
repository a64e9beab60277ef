// Stand-in for the metrics SDK, which can't be had here: only what the metric definitions use.
package mozilla.telemetry.glean.internal

/** What identifies a metric and where it is sent; a disabled metric records nothing. */
data class CommonMetricData(
    val category: String,
    val name: String,
    val sendInPings: List<String>,
    val lifetime: Lifetime,
    val disabled: Boolean
)

/** A count that only grows. */
class CounterMetric(internal val meta: CommonMetricData) {
    private var value: Int? = null

    @Synchronized
    fun add(amount: Int = 1) {
        // Any amount is added in this stub; Glean ignores an amount below 1.
        if (!meta.disabled) value = (value ?: 0) + amount
    }

    /** The count recorded, or null when nothing was. */
    @Synchronized
    fun testGetValue(): Int? = value
}

/** A metric that holds the last value set, or null when nothing was. */
abstract class ScalarMetric<T : Any> internal constructor(private val meta: CommonMetricData) {
    @Volatile
    private var value: T? = null

    fun set(value: T) {
        if (!meta.disabled) this.value = value
    }

    /** The value set, or null when nothing was. */
    fun testGetValue(): T? = value
}

/** A flag that holds the last value set. */
class BooleanMetric(meta: CommonMetricData) : ScalarMetric<Boolean>(meta)

/** A text that holds the last value set. */
class StringMetric(meta: CommonMetricData) : ScalarMetric<String>(meta)

/** A whole number that holds the last value set. */
class QuantityMetric(meta: CommonMetricData) : ScalarMetric<Long>(meta)
