/*
 * Declares a single lazily created timing distribution, "req_anim_frame_callback" in the
 * "performance.responsiveness" category. It is recorded in milliseconds and sent in the "metrics"
 * ping, and PING lifetime clears its data after each send.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

internal object PerformanceResponsiveness {
    @get:JvmName("reqAnimFrameCallback")
    val reqAnimFrameCallback: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.responsiveness",
                name = "req_anim_frame_callback",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
}
