/*
 * Defines the GeckoView engine's Glean telemetry metrics as properties of a singleton object,
 * which callers use to record values that Glean later submits. Every metric here uses category
 * "geckoview", is sent only in the "metrics" ping, and is enabled. Two string metrics hold
 * identifying text with user lifetime. The timing and custom distributions hold measurements with
 * ping lifetime, so they reset after each submission. Each property builds its metric object
 * through `lazy` only when first read, so no calls have to happen in any order, and the properties
 * share no state.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.HistogramType
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.CustomDistributionMetricType
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object Geckoview {

    /**
     * Geckoview build ID.
     */
    @get:JvmName("buildId")
    val buildId by lazy {
        // USER lifetime keeps the stored string across pings and app restarts until it is set
        // again, so writing the build ID once per run is enough for every "metrics" ping to carry
        // it.
        StringMetric(
            CommonMetricData(
                category = "geckoview",
                name = "build_id",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /**
     * Distribution of how long a content process stays alive, in milliseconds.
     */
    @get:JvmName("contentProcessLifetime")
    val contentProcessLifetime by lazy {
        // The millisecond time unit fixes the resolution at which samples are stored. PING
        // lifetime means the accumulated samples are cleared once the "metrics" ping that carries
        // them is sent.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "geckoview",
                name = "content_process_lifetime",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

    /**
     * Distribution of the number of unique site origins across documents.
     */
    @get:JvmName("documentSiteOrigins")
    val documentSiteOrigins by lazy {
        // Counts are sorted into 50 buckets between 0 and 100 whose widths grow exponentially, so
        // small origin counts are told apart more finely than counts near 100. Values above
        // rangeMax are not dropped but end up in the top range of the histogram.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "geckoview",
                name = "document_site_origins",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            rangeMin = 0, rangeMax = 100, bucketCount = 50,
            histogramType = HistogramType.EXPONENTIAL
        )
    }

    /**
     * Distribution of page load progress time.
     */
    @get:JvmName("pageLoadProgressTime")
    val pageLoadProgressTime by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "geckoview",
                name = "page_load_progress_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

    /**
     * Distribution of time it took the page to finish loading.
     */
    @get:JvmName("pageLoadTime")
    val pageLoadTime by lazy {
        // Kept apart from pageReloadTime so that first loads and reloads form separate
        // distributions.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "geckoview",
                name = "page_load_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

    /**
     * Distribution of time it took the page to finish reloading.
     */
    @get:JvmName("pageReloadTime")
    val pageReloadTime by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "geckoview",
                name = "page_reload_time",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

    /**
     * Distribution of the number of unique site origins per document.
     */
    @get:JvmName("perDocumentSiteOrigins")
    val perDocumentSiteOrigins by lazy {
        // Uses the same range, bucket count and histogram type as documentSiteOrigins, so the two
        // distributions can be compared bucket for bucket.
        CustomDistributionMetricType(
            CommonMetricData(
                category = "geckoview",
                name = "per_document_site_origins",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            rangeMin = 0, rangeMax = 100, bucketCount = 50,
            histogramType = HistogramType.EXPONENTIAL
        )
    }

    /**
     * Distribution of time spent on startup.
     */
    @get:JvmName("startupRuntime")
    val startupRuntime by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "geckoview",
                name = "startup_runtime",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }

    /**
     * Geckoview version.
     */
    @get:JvmName("version")
    val version by lazy {
        // Same USER lifetime as buildId, so the version string persists between pings until it is
        // overwritten.
        StringMetric(
            CommonMetricData(
                category = "geckoview",
                name = "version",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
}
