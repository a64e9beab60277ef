/*
 * Declares timing-distribution metrics for JavaScript garbage-collection phases under the
 * javascript.gc category, each sent in the metrics ping with ping lifetime. Each metric object is
 * built lazily on first access, so nothing is constructed until a caller reads the property, and
 * later reads return that same instance. Callers record durations through the returned
 * TimingDistributionMetricType, and the TimeUnit passed with each one sets the resolution its
 * distribution stores.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object JavascriptGc {
  /**
   * JvmName keeps the Java getter named compactTime rather than getCompactTime, so Java callers
   * use the same name as Kotlin callers.
   */
  @get:JvmName("compactTime")
  val compactTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "compact_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  /**
   * Unlike compact, mark, prepare, slice, sweep and total, this metric records in microseconds, so
   * its values cannot be compared with the millisecond metrics without scaling.
   */
  @get:JvmName("markRootsTime")
  val markRootsTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "mark_roots_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MICROSECOND)
  }

  @get:JvmName("markTime")
  val markTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "mark_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  /**
   * This is also in microseconds, the second of the two finer-resolution metrics in this object.
   */
  @get:JvmName("minorTime")
  val minorTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "minor_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MICROSECOND)
  }

  @get:JvmName("prepareTime")
  val prepareTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "prepare_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  @get:JvmName("sliceTime")
  val sliceTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "slice_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  @get:JvmName("sweepTime")
  val sweepTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "sweep_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }

  /**
   * Lifetime.PING clears the accumulated distribution once the metrics ping is sent, so each ping
   * carries only the samples taken since the previous one.
   */
  @get:JvmName("totalTime")
  val totalTime: TimingDistributionMetricType by lazy {
    TimingDistributionMetricType(CommonMetricData(
      category = "javascript.gc",
      name = "total_time",
      sendInPings = listOf("metrics"),
      lifetime = Lifetime.PING,
      disabled = false
    ), TimeUnit.MILLISECOND)
  }
}
