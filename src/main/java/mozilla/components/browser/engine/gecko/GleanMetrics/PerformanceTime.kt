package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

/**
 * API for the time metrics for the page load
 */
object PerformanceTime {
    /**
     * Time taken for when the current document's readiness changes to complete anytime
     * between the moment the hosting document is considered loaded and the moment it is fully loaded
     */
    @get:JvmName("domComplete")
    val domComplete by lazy {
        // Built only on first access through the lazy delegate, so the metric object is created
        // when the first page timing is recorded rather than when the object loads. All metrics
        // here share the "performance.time" category, the "metrics" ping, PING lifetime and
        // millisecond units, so samples are grouped together.
        TimingDistributionMetricType(
            CommonMetricData(
            category = "performance.time",
            name = "dom_complete",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
            ), TimeUnit.MILLISECOND,
        )
    }
    /**
     * Time taken for when the current document's readiness changes to `interactive`
     * anytime between the moment the user agent finishes parsing the hosting document
     * and the moment its subresources (such as scripts, images, stylesheets, and frames) are fully loaded
     */

    @get:JvmName("domContentLoadedEnd")
    val domContentLoadedEnd by lazy {
        // Category plus name identifies the metric. Two entries with the same pair would report
        // into the same metric, so a new entry needs a distinct name.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.time",
                name = "dom_content_loaded_end",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND,
        )
    }

    /**
     * Time taken for when the current document's readiness changes to `interactive`
     * anytime between the moment the user agent finishes parsing the hosting document
     * and the moment its subresources (such as scripts, images, stylesheets, and frames) are fully loaded
     * This is before the end of the [PerformanceTime.domContentLoadedEnd] when the window's
     * content loaded start, and the window's content loaded end event is queued for execution
     */
    @get:JvmName("domContentLoadedStart")
    val domContentLoadedStart by lazy {
        // Uses the same unit as domContentLoadedEnd, which lets the start and end samples be
        // compared directly. A sample of 120 here and one of 135 there means 15 ms passed between
        // the two events.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.time",
                name = "dom_content_loaded_start",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND,
        )
    }

    /**
     * Time taken for when the current document's readiness changes to `interactive`
     * anytime between the moment the user agent finishes parsing the hosting document
     * and the moment its subresources (such as scripts, images, stylesheets, and frames) are fully loaded
     * This is before the start of the [PerformanceTime.domContentLoadedStart] when the
     * window's content loaded start.
     */
    @get:JvmName("domInteractive")
    val domInteractive by lazy {
        // Samples are recorded in milliseconds. Any span shorter than one millisecond falls into
        // the lowest bucket and can't be told apart from a zero-length span.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.time",
                name = "dom_interactive",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND,
        )
    }

    /**
     * Time taken for when the load event of the current document has completed
     */
    @get:JvmName("loadEventEnd")
    val loadEventEnd by lazy {
        // PING lifetime means recorded samples are cleared each time the "metrics" ping is sent,
        // so each ping carries only the samples gathered since the previous one.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.time",
                name = "load_event_end",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND,
        )
    }

    /**
     * Time taken for when the load event of the current document has started
     * This is before the end of the [PerformanceTime.loadEventEnd]
     */
    @get:JvmName("loadEventStart")
    val loadEventStart by lazy {
        // Stays enabled like the other entries here. Setting disabled to true, as
        // TestGleanGeckoview.streaming does, would drop its samples from the ping.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.time",
                name = "load_event_start",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND,
        )
    }

    /**
     * Immediately before the user agent starts reading the HTTP response,
     * in milliseconds, after removing any application cache
     * This is later then the navigation's [PerformanceTime.domContentLoadedStart]
     * and before the window's [PerformanceTime.loadEventStart].
     */
    @get:JvmName("responseStart")
    val responseStart by lazy {
        // Recorded in milliseconds like every entry in this object. Changing the unit would change
        // how all stored values for this metric are read.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "performance.time",
                name = "response_start",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ), TimeUnit.MILLISECOND,
        )
    }
}
