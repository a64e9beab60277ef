package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric

/**
 * All three metrics have USER lifetime, so a value survives restarts until it is overwritten.
 */
object GfxStatus {
    /**
     * The compositor currently in-use.
     */
    @get:JvmName("compositor")
    val compositor by lazy {
        StringMetric(
            CommonMetricData(
                category = "gfx.status",
                name = "compositor",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
    /**
     * Whether a headless compositor is in-use and presentation layer compositor is disabled.
     *
     * This will be true when the browser is headless:
     * - Marionette is running
     * - `--headless` command line argument is in-use
     *
     * This indicates if the associated window is being drawn to the screen or onscreen at all
     */
    @get:JvmName("headless")
    val headless by lazy {
        // An unset value is reported as absent rather than false.
        BooleanMetric(
            CommonMetricData(
                category = "gfx.status",
                name = "headless",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
    /**
     * The last compositor used when Firefox was closed.
     */
    @get:JvmName("lastCompositorGeckoVersion")
    val lastCompositorGeckoVersion by lazy {
        // Persisted across restarts by the USER lifetime, which lets the value stay available
        // after the browser is closed and reopened.
        StringMetric(
            CommonMetricData(
                category = "gfx.status",
                name = "last_compositor_gecko_version",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
}
