/*
 * Builds the labeled counter "avif.colr" for the "metrics" ping with four labels. As a Function0
 * it can act as a lazy initializer, and each invoke() call constructs a new LabeledMetricType.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifColrLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "colr",
        sendInPings = listOf("metrics"),
        subMetric = Avif.colrLabel,
        labels = setOf("absent", "both", "icc", "nclx")
    )
}
