/*
 * Declares three Glean distributions in the "performance.clone.deserialize" category, one each of
 * the custom, memory and timing kinds. All three go into the "metrics" ping with PING lifetime and
 * are created lazily on first access.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.HistogramType
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.MemoryUnit
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.MemoryDistributionMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object PerformanceCloneDeserialize {
    /**
     * Exponential buckets grow in width geometrically across 1 to 2147483646, so 50 buckets still
     * resolve small counts finely; samples outside the range fall into the edge buckets.
     */
    @get:JvmName("items")
    val items: CustomDistributionMetricType by lazy { CustomDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "performance.clone.deserialize",
            lifetime = Lifetime.PING,
            name = "items",
            sendInPings = listOf("metrics"),
        ),
        rangeMin = 1L,
        rangeMax = 2147483646L,
        bucketCount = 50L,
        histogramType = HistogramType.EXPONENTIAL
    ) }
    /**
     * With MemoryUnit.BYTE, samples are taken as raw byte counts; accumulating 4096 records 4096
     * bytes.
     */
    @get:JvmName("size")
    val size: MemoryDistributionMetricType by lazy { MemoryDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "performance.clone.deserialize",
            lifetime = Lifetime.PING,
            name = "size",
            sendInPings = listOf("metrics"),
        ),
        MemoryUnit.BYTE
    ) }
    /**
     * Explicit samples passed to this metric are read as microseconds, which is finer than the
     * millisecond network timings.
     */
    @get:JvmName("time")
    val time: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "performance.clone.deserialize",
            lifetime = Lifetime.PING,
            name = "time",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MICROSECOND
    ) }
}
