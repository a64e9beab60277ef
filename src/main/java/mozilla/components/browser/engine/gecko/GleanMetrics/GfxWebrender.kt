/*
 * Declares three WebRender timing-distribution metrics in the "gfx.webrender" category, all sent
 * in the "metrics" ping and each built on first access. GleanGeckoMetricsMapping.getHistogram
 * returns these same instances for the Gecko names WR_FRAMEBUILD_TIME, WR_SCENEBUILD_TIME and
 * WR_SCENESWAP_TIME.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Because this is an object, each lazy property is one shared instance per process, so every
 * caller that reaches it directly or through the mapping records into the same metric.
 */
@Suppress("ClassName", "EnumNaming", "UndocumentedPublicClass", "UndocumentedPublicFunction")
object GfxWebrender {
    /**
     * Time spent by WebRender backend for frame building
     *
     * Generated from `gfx.webrender.framebuild_time`.
     */
    @get:JvmName("framebuildTime")
    val framebuildTime: TimingDistributionMetricType by lazy {
        // Kotlin's default lazy builds this once under a lock on first read. Lifetime.PING makes
        // Glean clear the collected data after the metrics ping is sent, and the metric carries a
        // millisecond time unit.
        TimingDistributionMetricType(
                CommonMetricData(
                category = "gfx.webrender",
                name = "framebuild_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND)
    }

    /**
     * Time spent by WebRender backend for scene building
     *
     * Generated from `gfx.webrender.scenebuild_time`.
     */
    @get:JvmName("scenebuildTime")
    val scenebuildTime: TimingDistributionMetricType by lazy {
        // Settings match framebuildTime exactly and only the name differs, so a change to ping,
        // lifetime or unit here leaves the three WebRender timings out of step unless it is
        // repeated in the other two.
        TimingDistributionMetricType(
                CommonMetricData(
                category = "gfx.webrender",
                name = "scenebuild_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND)
    }

    /**
     * Time spent by WebRender backend for scene swapping
     *
     * Generated from `gfx.webrender.sceneswap_time`.
     */
    @get:JvmName("sceneswapTime")
    val sceneswapTime: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
                CommonMetricData(
                category = "gfx.webrender",
                name = "sceneswap_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND)
    }
}
