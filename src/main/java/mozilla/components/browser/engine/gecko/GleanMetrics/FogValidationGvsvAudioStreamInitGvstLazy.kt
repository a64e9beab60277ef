/*
 * Builds the labeled counter "fog.validation.gvsv_audio_stream_init_gvst" with the single label
 * "inits". FogValidation passes this object to lazy, so invoke() runs once, even though each call
 * would construct a new instance.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object FogValidationGvsvAudioStreamInitGvstLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "fog.validation",
        lifetime = Lifetime.PING,
        name = "gvsv_audio_stream_init_gvst",
        sendInPings = listOf("metrics"),
        subMetric = FogValidation.gvsvAudioStreamInitGvstLabel,
        labels = setOf("inits")
    )
}
