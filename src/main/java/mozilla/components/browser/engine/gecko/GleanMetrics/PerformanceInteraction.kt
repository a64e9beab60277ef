/*
 * Declares three timing-distribution metrics in the "performance.interaction" category. Each is
 * built on first read through a lazy delegate and reused for the rest of the process. Callers
 * record durations on these handles, and Glean stores them in the "metrics" ping. Because of PING
 * lifetime, the stored samples are cleared once that ping is sent. The three blocks differ only in
 * their name string, so a new metric here would copy a block and change just that string.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

internal object PerformanceInteraction {
    /**
     * JvmName keeps the Java getter as keypressPresentLatency() rather than
     * getKeypressPresentLatency(), so Java and Kotlin callers use the same name.
     */
    @get:JvmName("keypressPresentLatency")
    val keypressPresentLatency: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.interaction",
                name = "keypress_present_latency",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("mouseupClickPresentLatency")
    val mouseupClickPresentLatency: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.interaction",
                name = "mouseup_click_present_latency",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("tabSwitchComposite")
    val tabSwitchComposite: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.interaction",
                name = "tab_switch_composite",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
}
