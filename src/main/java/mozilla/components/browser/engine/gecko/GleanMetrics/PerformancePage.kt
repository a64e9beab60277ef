/*
 * Holds two lazily created timing-distribution metrics for the "performance.page" category, sent
 * in the "metrics" ping with PING lifetime and disabled set to false.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

internal object PerformancePage {
    @get:JvmName("nonBlankPaint")
    val nonBlankPaint: TimingDistributionMetricType by lazy {
        // MILLISECOND sets the unit that samples are reported in. Category plus name form the
        // metric's identifier, so changing either string makes it a separate metric.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.page",
                name = "non_blank_paint",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * As with nonBlankPaint, the lazy delegate builds this handle once on first access; Kotlin's
     * default lazy mode synchronizes that first build.
     */
    @get:JvmName("totalContentPageLoad")
    val totalContentPageLoad: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.page",
                name = "total_content_page_load",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
}
