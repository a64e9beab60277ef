/*
 * Declares two Glean timing distributions for content painting in category gfx.content. Both are
 * built lazily and sent in the metrics ping with PING lifetime, so their samples reset after each
 * send.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/** Measures related to content painting. */
internal object GfxContent {

    /** Time for a full paint to complete, in milliseconds. */
    @get:JvmName("fullPaintTime")
    public val fullPaintTime: TimingDistributionMetricType by lazy {
        // This is kept apart from paintTime under its own name, full_paint_time, so full-paint
        // samples are distributed separately.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "gfx.content",
                name = "full_paint_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /** Paint time, in milliseconds. */
    @get:JvmName("paintTime")
    public val paintTime: TimingDistributionMetricType by lazy {
        // Its unit is MILLISECOND, the same as fullPaintTime, so the two distributions share a
        // time unit.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "gfx.content",
                name = "paint_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
}
