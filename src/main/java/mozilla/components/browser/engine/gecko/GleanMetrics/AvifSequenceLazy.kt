/*
 * Builds the labeled counter "avif.sequence" for the "metrics" ping with the labels "absent" and
 * "present". As a Function0 it can act as a lazy initializer, and each invoke() call constructs a
 * new instance.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifSequenceLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "sequence",
        sendInPings = listOf("metrics"),
        subMetric = Avif.sequenceLabel,
        labels = setOf("absent", "present")
    )
}
