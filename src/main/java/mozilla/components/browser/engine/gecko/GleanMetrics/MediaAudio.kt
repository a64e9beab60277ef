/*
 * Declares two labeled Glean counters in the "media.audio" category. Both are sent in the
 * "metrics" ping and are cleared each time that ping is sent, because their lifetime is PING. Each
 * public labeled metric pairs with a private CounterMetric that has the same category, name,
 * lifetime and ping, and passes it as the per-label sub-metric. The labeled wrappers are built
 * lazily on first access.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

object MediaAudio {
    /**
     * Unlabeled counter template for backend; its metadata repeats backend's so every per-label
     * counter carries the same identity.
     */
    private val backendLabel = CounterMetric(CommonMetricData(
        disabled = false,
        category = "media.audio",
        lifetime = Lifetime.PING,
        name = "backend",
        sendInPings = listOf("metrics"),
        
    ))
    /**
     * Only these fourteen labels are accepted; Glean records any other label under its shared
     * "__other__" bucket rather than creating a new one.
     */
    val backend: LabeledMetricType<CounterMetric> by lazy { LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "media.audio",
        lifetime = Lifetime.PING,
        name = "backend",
        sendInPings = listOf("metrics"),
        
        subMetric = backendLabel,
        labels = setOf("aaudio", "alsa", "audiounit", "audiounit_rust", "jack", "opensl", "oss", "pulse", "pulse_rust", "sndio", "sun", "unknown", "wasapi", "winmm")
    ) }
    /**
     * Template counter for initFailure, kept private so callers go through the labeled wrapper.
     */
    private val initFailureLabel = CounterMetric(CommonMetricData(
        disabled = false,
        category = "media.audio",
        lifetime = Lifetime.PING,
        name = "init_failure",
        sendInPings = listOf("metrics"),
        
    ))
    /**
     * With two labels, initFailure["first"].add() and initFailure["other"].add() keep independent
     * counts under one metric name.
     */
    val initFailure: LabeledMetricType<CounterMetric> by lazy { LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "media.audio",
        lifetime = Lifetime.PING,
        name = "init_failure",
        sendInPings = listOf("metrics"),
        
        subMetric = initFailureLabel,
        labels = setOf("first", "other")
    ) }
}
