package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * A category for all metrics embedded directly inside geckoview.
 */

object TestGleanGeckoview {
    /**
     * Test for showing that timing distributions in GeckoView are broken
     */
    @get:JvmName("streaming")
    val streaming by lazy {
        // With disabled set to true, samples recorded on this metric are not kept and it never
        // appears in the "metrics" ping. Nanosecond units give this one finer resolution than the
        // page-load metrics in PerformanceTime.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "test.glean.geckoview",
                name = "streaming",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = true
            ), TimeUnit.NANOSECOND,
        )
    }
}
