/*
 * Builds the labeled counter "avif.pasp" for the "metrics" ping with four labels, including
 * "nonsquare" and "invalid". As a Function0 it can act as a lazy initializer, and each invoke()
 * constructs a new instance.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifPaspLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "pasp",
        sendInPings = listOf("metrics"),
        subMetric = Avif.paspLabel,
        labels = setOf("absent", "invalid", "nonsquare", "square")
    )
}
