/*
 * Builds the labeled counter "avif.ispe" for the "metrics" ping with three labels, including
 * "bitstream_mismatch". As a Function0 it can serve as a lazy initializer, and each invoke()
 * constructs a new instance.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifIspeLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "ispe",
        sendInPings = listOf("metrics"),
        subMetric = Avif.ispeLabel,
        labels = setOf("absent", "bitstream_mismatch", "valid")
    )
}
