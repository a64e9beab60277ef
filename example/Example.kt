package example

import mozilla.components.browser.engine.gecko.GleanMetrics.GleanGeckoMetricsMapping
import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.MemoryDistributionMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * Plays the engine's part: reads lines `<kind> <name> <values…>` from standard input, records the
 * values on the metric that GleanGeckoMetricsMapping gives for the name, and prints what it holds.
 */
fun main() {
    for (line in generateSequence(::readLine)) {
        // Dropping empty words lets runs of spaces separate fields, so "a  b" gives two words.
        val words = line.split(' ').filter(String::isNotEmpty)
        if (words.size < 2) continue
        val (kind, name) = words
        println("$name: " + (record(kind, name, words.drop(2)) ?: "not mapped"))
    }
}

/**
 * Records [values] through the lookup for [kind] and tells what the metric now holds, or null when
 * the lookup doesn't know [name].
 */
private fun record(kind: String, name: String, values: List<String>): String? = when (kind) {
    "histogram" -> GleanGeckoMetricsMapping.getHistogram(name)?.let { metric ->
        metric.accumulateSamples(values.map(String::toLong).toLongArray())
        // The lookup's type only accumulates, so reading back needs the concrete distribution
        // type.
        val data = when (metric) {
            is TimingDistributionMetricType -> metric.testGetValue()
            is CustomDistributionMetricType -> metric.testGetValue()
            is MemoryDistributionMetricType -> metric.testGetValue()
            else -> null
        }
        "sum ${data?.sum ?: 0}, count ${data?.count ?: 0}"
    }
    "categorical" -> GleanGeckoMetricsMapping.getCategoricalMetric(name)?.let { metric ->
        values.forEach { metric[it].add() }
        // Each label is printed once with its total, e.g. "a a b" on fresh counters gives "a 2, b
        // 1".
        values.distinct().joinToString { "$it ${metric[it].testGetValue()}" }
    }
    "boolean" -> GleanGeckoMetricsMapping.getBooleanScalar(name)?.let {
        // Throws when no value follows the name; any word but "true", in any case, sets false.
        it.set(values.first().toBoolean())
        "${it.testGetValue()}"
    }
    "string" -> GleanGeckoMetricsMapping.getStringScalar(name)?.let {
        it.set(values.joinToString(" "))
        "${it.testGetValue()}"
    }
    "quantity" -> GleanGeckoMetricsMapping.getQuantityScalar(name)?.let {
        it.set(values.first().toLong())
        "${it.testGetValue()}"
    }
    else -> null
}
