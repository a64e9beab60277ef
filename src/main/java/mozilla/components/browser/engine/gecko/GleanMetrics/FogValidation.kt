/*
 * Holds a labeled counter and the plain counter it is built on. Reading gvsvAudioStreamInitGvst
 * runs its initializer once, which reads gvsvAudioStreamInitGvstLabel back from this object.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

object FogValidation {
    /**
     * Labeled counter with the single label "inits", created on first access.
     */
    val gvsvAudioStreamInitGvst: LabeledMetricType<CounterMetric> by lazy(FogValidationGvsvAudioStreamInitGvstLazy)

    /**
     * This counter's category and name match the labeled metric's. It is set during object
     * initialization and is only read once the lazy delegate first runs, so the initializer never
     * sees it unset.
     */
    internal val gvsvAudioStreamInitGvstLabel = CounterMetric(
        CommonMetricData(
            category = "fog.validation",
            name = "gvsv_audio_stream_init_gvst",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
}
