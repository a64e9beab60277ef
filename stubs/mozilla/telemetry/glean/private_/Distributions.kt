// Stand-in for the metrics SDK, which can't be had here: only what the metric definitions use.
package mozilla.telemetry.glean.private_

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.HistogramType
import mozilla.telemetry.glean.internal.MemoryUnit
import mozilla.telemetry.glean.internal.TimeUnit
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToLong

/** A metric that takes the samples of an engine histogram. */
interface HistogramBase {
    fun accumulateSamples(samples: LongArray)
}

/**
 * What a distribution recorded: the count in each bucket, keyed by the bucket's start, and the sum
 * and count of all samples.
 */
data class DistributionData(val values: Map<Long, Long>, val sum: Long, val count: Long)

/**
 * Keeps the samples of one distribution, each multiplied by [unit] and, where [bucketOf] gives a
 * bucket, counted in it. A disabled metric keeps nothing.
 */
internal class Recorder(
    private val meta: CommonMetricData,
    private val unit: Long,
    private val bucketOf: (Long) -> Long? = { null }
) {
    private val values = sortedMapOf<Long, Long>()
    private var sum = 0L
    private var count = 0L

    @Synchronized
    fun accumulate(samples: LongArray) {
        if (meta.disabled) return
        for (sample in samples) {
            // Negative samples are kept in this stub; Glean discards them.
            val value = sample * unit
            bucketOf(value)?.let { values.merge(it, 1L, Long::plus) }
            sum += value
            count++
        }
    }

    @Synchronized
    fun value(): DistributionData? =
        if (count == 0L) null else DistributionData(values.toMap(), sum, count)
}

/** Durations, taken in [timeUnit] and held in nanoseconds. */
class TimingDistributionMetricType(meta: CommonMetricData, timeUnit: TimeUnit) : HistogramBase {
    /**
     * This stub buckets nothing here, so values stays empty; Glean buckets timing and memory
     * samples.
     */
    private val recorder = Recorder(meta, timeUnit.nanoseconds)

    override fun accumulateSamples(samples: LongArray) = recorder.accumulate(samples)

    /** The distribution recorded, in nanoseconds, or null when nothing was. */
    fun testGetValue(): DistributionData? = recorder.value()
}

/** Sizes, taken in [memoryUnit] and held in bytes. */
class MemoryDistributionMetricType(meta: CommonMetricData, memoryUnit: MemoryUnit) : HistogramBase {
    private val recorder = Recorder(meta, memoryUnit.bytes)

    override fun accumulateSamples(samples: LongArray) = recorder.accumulate(samples)

    /** The distribution recorded, in bytes, or null when nothing was. */
    fun testGetValue(): DistributionData? = recorder.value()
}

/**
 * Values counted in [bucketCount] buckets: the first starts at 0, the others from [rangeMin] up to
 * [rangeMax], spaced as [histogramType] says. A value past [rangeMax] counts in the last bucket.
 */
class CustomDistributionMetricType(
    meta: CommonMetricData,
    rangeMin: Long,
    rangeMax: Long,
    bucketCount: Long,
    histogramType: HistogramType
) : HistogramBase {
    private val starts = LongArray(bucketCount.toInt()).also { starts ->
        // An exponential range is spaced on a log scale, which starts at 1 when rangeMin is 0.
        val linear = histogramType == HistogramType.LINEAR
        val low = if (linear) rangeMin.toDouble() else ln(maxOf(rangeMin, 1L).toDouble())
        val high = if (linear) rangeMax.toDouble() else ln(rangeMax.toDouble())
        for (i in 1 until starts.size) {
            val point = low + (high - low) * (i - 1) / (starts.size - 2)
            starts[i] = maxOf((if (linear) point else exp(point)).roundToLong(), starts[i - 1] + 1)
        }
    }
    private val recorder = Recorder(meta, 1L) { value -> starts.last { it <= value } }

    override fun accumulateSamples(samples: LongArray) = recorder.accumulate(samples)

    /** The distribution recorded, with the count in each bucket, or null when nothing was. */
    fun testGetValue(): DistributionData? = recorder.value()
}
