/*
 * Declares four Glean distribution metrics for checkerboarding in category gfx.checkerboard: two
 * timing distributions for durations and two custom distributions for pixel count and severity.
 * All four use PING lifetime and the metrics ping, so accumulated samples are cleared once that
 * ping is sent and each ping covers only its own interval. Each handle is built lazily on first
 * access.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.HistogramType
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/** All measures related to Gecko checkerboarding. */
internal object GfxCheckerboard {

    /** Timing distribution of checkerboarding duration, in milliseconds. */
    @get:JvmName("duration")
    public val duration: TimingDistributionMetricType by lazy {
        // This records many elapsed times as a distribution rather than a single value, with
        // MILLISECOND given as the time unit for its samples.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "gfx.checkerboard",
                name = "duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /** Exponential distribution of the peak checkerboarded pixel count. */
    @get:JvmName("peakPixelCount")
    public val peakPixelCount: CustomDistributionMetricType by lazy {
        // The positional arguments are range minimum 1, maximum 66355200, bucket count 50 and
        // exponential bucketing. Bucket widths grow with the value, so small pixel counts land in
        // narrow buckets and large counts share wide ones.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "gfx.checkerboard",
                name = "peak_pixel_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            1L,
            66355200L,
            50L,
            HistogramType.EXPONENTIAL
        )
    }

    /** Timing distribution of potential checkerboarding duration, in milliseconds. */
    @get:JvmName("potentialDuration")
    public val potentialDuration: TimingDistributionMetricType by lazy {
        // This has the same shape as duration but its own identifier,
        // gfx.checkerboard.potential_duration, so the two sets of samples never mix.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "gfx.checkerboard",
                name = "potential_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /** Exponential distribution of checkerboarding severity. */
    @get:JvmName("severity")
    public val severity: CustomDistributionMetricType by lazy {
        // This uses the same bucketing as peakPixelCount but with the upper bound raised to
        // 1073741824, so the 50 exponential buckets spread over a wider range and each is coarser.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "gfx.checkerboard",
                name = "severity",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            1L,
            1073741824L,
            50L,
            HistogramType.EXPONENTIAL
        )
    }
}
