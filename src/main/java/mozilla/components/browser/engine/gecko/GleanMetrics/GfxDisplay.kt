/*
 * Defines Glean quantity metrics for the number of attached displays and the primary display's
 * height and width. All three go in the metrics ping with user lifetime, and each metric object is
 * built only when its property is first read.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric

object GfxDisplay {
    /**
     * The number of attached displays.
     */
    @get:JvmName("count")
    val count by lazy {
        // The lazy delegate builds this metric once, on the first read of count; category and name
        // together identify it as gfx.display.count.
        QuantityMetric(
            CommonMetricData(
                category = "gfx.display",
                name = "count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
    /**
     * The primary display's height.
     */
    @get:JvmName("primaryHeight")
    val primaryHeight by lazy {
        // Reported as gfx.display.primary_height.
        QuantityMetric(
            CommonMetricData(
                category = "gfx.display",
                name = "primary_height",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
    /**
     * The primary display's width.
     */
    @get:JvmName("primaryWidth")
    val primaryWidth by lazy {
        // Reported as gfx.display.primary_width.
        QuantityMetric(
            CommonMetricData(
                category = "gfx.display",
                name = "primary_width",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
}
