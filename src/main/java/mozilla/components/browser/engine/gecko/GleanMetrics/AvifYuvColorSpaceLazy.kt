/*
 * Builds the labeled counter "avif.yuv_color_space" for the "metrics" ping with five labels,
 * including "unknown". As a Function0 it can serve as a lazy initializer, and each invoke() call
 * constructs a new LabeledMetricType.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifYuvColorSpaceLazy : Function0<LabeledMetricType<CounterMetric>> {
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "yuv_color_space",
        sendInPings = listOf("metrics"),
        subMetric = Avif.yuvColorSpaceLabel,
        labels = setOf("bt2020", "bt601", "bt709", "identity", "unknown")
    )
}
