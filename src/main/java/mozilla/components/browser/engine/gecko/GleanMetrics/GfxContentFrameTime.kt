package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.HistogramType
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.LabeledMetricType

/**
 * Each metric is built on first access through `lazy`, so none is constructed until it is recorded
 * or read. Category, name and ping must stay in step with the registry that defines these metrics,
 * or the data is filed under the wrong key.
 */
object GfxContentFrameTime {
    /**
     * Time for the compositor to complete the frame starting from the end of the paint
     */
    @get:JvmName("fromPaint")
    val fromPaint by lazy {
        // Exponential buckets give fine resolution near 1 and coarse resolution towards 5000, so
        // fast frames are told apart while slow outliers share wide buckets. Values above 5000
        // fall into the top bucket.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "gfx.content.frame_time",
                name = "from_paint",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            rangeMin = 1L,
            rangeMax = 5000L,
            bucketCount = 50L,
            histogramType = HistogramType.EXPONENTIAL
        )
    }
    /**
     * Time for the compositor to complete the frame starting from the point it observes the vsync
     */
    @get:JvmName("fromVsync")
    val fromVsync by lazy {
        // Unlike the other frame-time metrics, this one uses 100 linear buckets between 8 and 792.
        // That gives each bucket an even width of about (792 - 8) / 100 ≈ 8 units, so bucket
        // widths do not grow with the value.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "gfx.content.frame_time",
                name = "from_vsync",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            rangeMin = 8L,
            rangeMax = 792L,
            bucketCount = 100L,
            histogramType = HistogramType.LINEAR
        )
    }
    /**
     * Template counter for the labeled metric below. It is private so that callers count through
     * `reason` and a label, never through this unlabeled instance.
     */
    private val reasonLabel = CounterMetric(
        CommonMetricData(
            category = "gfx.content.frame_time",
            name = "reason",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
    /**
     * Reason why the "gfx.content.frame_time.from_vsync" has been incremented
     *
     * Labeled by what utilization tier the `on_time` and `slow_composite` fall under
     *  * `no_vsync_no_id` - There is no vsync and there is no composite id
     *  * `no_vsync` - There is no available vsync
     *  * `missed_composite` - The current composite missed compared to the last composite
     *  * `on_time` - The current composite was on time (<=25% utilization time)
     *  * `missed_composite_low` - The current composite missed but was low utilization time
     * (>25% && <50%)
     *  * `missed_composite_mid` - The current composite missed but was mid utilization time
     * (>50% && <75%)
     *  * `missed_composite_long` - The current composite missed but was long utilization time
     * (>75% && <100%)
     *  * `slow_composite` - The current composite was over 100% utilization time
     */
    val reason by lazy {
        // Only the eight labels in this set are recognized. Changing this set without changing the
        // registry definition makes the recorded labels disagree with the schema.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "gfx.content.frame_time",
            lifetime = Lifetime.PING,
            name = "reason",
            labels = setOf("missed_composite", "missed_composite_long", "missed_composite_low", "missed_composite_mid", "no_vsync", "no_vsync_no_id", "on_time", "slow_composite"),
            sendInPings = listOf("metrics"),
            /* subMetric = */ reasonLabel
        )
    }
    /**
     * Time for the compositor to complete the frame with at least 1 SVG image in the display list
     */
    @get:JvmName("withSvg")
    val withSvg by lazy {
        // Uses the same range, bucket count and histogram type as `fromPaint`, so the two
        // distributions can be compared bucket for bucket.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "gfx.content.frame_time",
                name = "with_svg",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            rangeMin = 1L,
            rangeMax = 5000L,
            bucketCount = 50L,
            histogramType = HistogramType.EXPONENTIAL
        )
    }
    /**
     * Time for the compositor to complete the frame if there is no resource uploads on the
     * channel
     */
    @get:JvmName("withoutResourceUpload")
    val withoutResourceUpload by lazy {
        // Keeps the 1..5000 exponential layout shared with the other frame-time distributions.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "gfx.content.frame_time",
                name = "without_resource_upload",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            rangeMin = 1L,
            rangeMax = 5000L,
            bucketCount = 50L,
            histogramType = HistogramType.EXPONENTIAL
        )
    }
    /**
     * Time for the compositor to complete the frame without any upload from the main thread to
     * the compositor thread
     */
    @get:JvmName("withoutUpload")
    val withoutUpload by lazy {
        // Keeps the 1..5000 exponential layout shared with the other frame-time distributions.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "gfx.content.frame_time",
                name = "without_upload",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            rangeMin = 1L,
            rangeMax = 5000L,
            bucketCount = 50L,
            histogramType = HistogramType.EXPONENTIAL
        )
    }
}
