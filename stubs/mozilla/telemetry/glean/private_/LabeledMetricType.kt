// Stand-in for the metrics SDK, which can't be had here: only what the metric definitions use.
package mozilla.telemetry.glean.private_

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime

/** Where a label outside the declared [LabeledMetricType.labels] is counted. */
private const val OTHER_LABEL = "__other__"

/**
 * One metric per label, made from the [subMetric] template on first use and kept. A label outside
 * [labels] shares the one metric for undeclared labels.
 */
class LabeledMetricType<T>(
    val disabled: Boolean,
    val category: String,
    val lifetime: Lifetime,
    val name: String,
    val labels: Set<String>? = null,
    val sendInPings: List<String>,
    val subMetric: T
) {
    private val metrics = HashMap<String, T>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    operator fun get(label: String): T =
        metrics.getOrPut(if (labels == null || label in labels) label else OTHER_LABEL) {
            // Only counter templates work here, unlike Glean's labeled metrics.
            CounterMetric((subMetric as CounterMetric).meta.copy(disabled = disabled)) as T
        }
}
