/*
 * Declares timing-distribution metrics for JavaScript work during page load under the
 * javascript.pageload category, all in milliseconds, sent in the metrics ping and reset with each
 * ping. Each property builds its metric lazily on first read and then returns that same instance,
 * so callers need no setup step or call order before recording.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object JavascriptPageload {
  @get:JvmName("baselineCompileTime")
  val baselineCompileTime: TimingDistributionMetricType by lazy {
    // Changing the category, name or unit changes what the metrics ping reports, so anything keyed
    // on javascript.pageload.baseline_compile_time would see a different metric.
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.pageload",
      name = "baseline_compile_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  @get:JvmName("delazificationTime")
  val delazificationTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.pageload",
      name = "delazification_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  @get:JvmName("executionTime")
  val executionTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.pageload",
      name = "execution_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  /**
   * Glean identifies a metric by its category plus name, so this gc_time is reported separately
   * from every javascript.gc timing.
   */
  @get:JvmName("gcTime")
  val gcTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.pageload",
      name = "gc_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  @get:JvmName("parseTime")
  val parseTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.pageload",
      name = "parse_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  @get:JvmName("protectTime")
  val protectTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.pageload",
      name = "protect_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  /**
   * disabled = false means samples are accepted, and setting it to true would make recording calls
   * on this metric do nothing.
   */
  @get:JvmName("xdrEncodeTime")
  val xdrEncodeTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.pageload",
      name = "xdr_encode_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }
}
