/*
 * Builds the labeled counter "avif.lsel" for the "metrics" ping with the labels "absent" and
 * "present". As a Function0 it can serve as a lazy initializer, and each invoke() constructs a new
 * instance.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifLselLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "lsel",
        sendInPings = listOf("metrics"),
        subMetric = Avif.lselLabel,
        labels = setOf("absent", "present")
    )
}
