/*
 * Builds the labeled counter "avif.major_brand" for the "metrics" ping with the labels "avif",
 * "avis" and "other". As a Function0 it can act as a lazy initializer, and each invoke()
 * constructs a new instance.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifMajorBrandLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "major_brand",
        sendInPings = listOf("metrics"),
        subMetric = Avif.majorBrandLabel,
        labels = setOf("avif", "avis", "other")
    )
}
