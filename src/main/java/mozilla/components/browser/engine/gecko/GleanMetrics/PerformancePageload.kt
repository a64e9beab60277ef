/*
 * Defines seven timing-distribution metrics in the "performance.pageload" category, each created
 * on first access by a synchronized lazy delegate and reused afterward. Three names, dcl, fcp and
 * load_time, each have a matching "_responsestart" variant with the same settings, so each pair
 * differs only in its name string. All of them report in milliseconds to the "metrics" ping with
 * PING lifetime, so accumulated samples are cleared after each send.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

internal object PerformancePageload {
    /**
     * JvmName fixes the JVM getter to dcl() instead of getDcl(), so Java callers use the same name
     * as Kotlin.
     */
    @get:JvmName("dcl")
    val dcl: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.pageload",
                name = "dcl",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * This is a separate metric from dcl. The name string, not the property name, identifies it in
     * the ping, so renaming only the Kotlin property leaves the reported data unchanged.
     */
    @get:JvmName("dclResponsestart")
    val dclResponsestart: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.pageload",
                name = "dcl_responsestart",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * With disabled set to false, samples recorded on this handle are kept; with true, Glean would
     * drop them.
     */
    @get:JvmName("fcp")
    val fcp: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.pageload",
                name = "fcp",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("fcpResponsestart")
    val fcpResponsestart: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.pageload",
                name = "fcp_responsestart",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("loadTime")
    val loadTime: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.pageload",
                name = "load_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("loadTimeResponsestart")
    val loadTimeResponsestart: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.pageload",
                name = "load_time_responsestart",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * This uses the same name string as PerformanceResponsiveness.reqAnimFrameCallback, but the
     * category differs, so Glean treats the two as distinct metrics with separate data.
     */
    @get:JvmName("reqAnimFrameCallback")
    val reqAnimFrameCallback: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.pageload",
                name = "req_anim_frame_callback",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }
}
