/*
 * Defines two Glean timing distributions for graphics work as lazily built properties of a
 * singleton object. Both use category "gfx", the "metrics" ping, PING lifetime and millisecond
 * resolution, so their samples reset after each submission.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object Gfx {

    /**
     * Distribution of composite time in ms.
     */
    @get:JvmName("compositeTime")
    val compositeTime by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "gfx",
                name = "composite_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

    /**
     * Distribution of scroll to present latency in ms.
     */
    @get:JvmName("scrollPresentLatency")
    val scrollPresentLatency by lazy {
        // Built separately from compositeTime, so scroll latency samples never mix with composite
        // durations.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "gfx",
                name = "scroll_present_latency",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
}
