/*
 * Holds one lazily built Glean string metric for the WebRender mode, kept for the application
 * lifetime and sent in the metrics ping.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric

object GfxFeature {
    /**
     * Whether WebRender is "enabled", "disabled", or "software" (via WebRender software
     * emulation).
     */
    @get:JvmName("webrender")
    val webrender by lazy {
        // A string metric, so nothing here limits values to the three documented states.
        StringMetric(
            CommonMetricData(
                category = "gfx.feature",
                name = "webrender",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
}
