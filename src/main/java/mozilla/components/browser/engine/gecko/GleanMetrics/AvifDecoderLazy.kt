/*
 * Builds the labeled counter "avif.decoder" for the "metrics" ping with the labels "aom" and
 * "dav1d". As a Function0 it can serve as a lazy initializer, and each invoke() constructs a new
 * instance.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifDecoderLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "decoder",
        sendInPings = listOf("metrics"),
        subMetric = Avif.decoderLabel,
        labels = setOf("aom", "dav1d")
    )
}
