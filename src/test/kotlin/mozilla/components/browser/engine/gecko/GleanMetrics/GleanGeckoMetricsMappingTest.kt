/*
 * Checks that GleanGeckoMetricsMapping turns an engine metric name into the metric object it
 * should feed, for histograms, categorical histograms and boolean, string and quantity scalars.
 * Each test fetches a metric through a lookup, records on what it returns and reads the result
 * back from the object that defines the metric, so a pass shows both are the same instance. Metric
 * objects keep their values between tests, so where two tests write one metric, the later reads
 * compare differences.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/**
 * Plays the engine's part: each metric is looked up by its engine name, recorded through what the
 * lookup returns, and read back from the metric object it is defined in.
 */
class GleanGeckoMetricsMappingTest {

    @Test
    fun `a histogram name reaches its timing, custom or memory distribution`() {
        // GC_MS is shared with the unit test below, so only what this test adds is compared.
        val before = JavascriptGc.totalTime.testGetValue()
        GleanGeckoMetricsMapping.getHistogram("GC_MS")!!.accumulateSamples(longArrayOf(3, 4))
        // Samples come in milliseconds and are held in nanoseconds: 3 + 4 ms gives 7_000_000 ns
        // over two samples.
        val total = JavascriptGc.totalTime.testGetValue()!!
        assertEquals(7_000_000L, total.sum - (before?.sum ?: 0L))
        assertEquals(2L, total.count - (before?.count ?: 0L))

        GleanGeckoMetricsMapping.getHistogram("FX_NUMBER_OF_UNIQUE_SITE_ORIGINS_PER_DOCUMENT")!!
            .accumulateSamples(longArrayOf(0, 500))
        // Each sample is counted under the largest bucket start at or below it, while the sum
        // keeps the raw values: 0 lands in bucket 0, 500 in bucket 100, and the sum is 500.
        val origins = Geckoview.perDocumentSiteOrigins.testGetValue()!!
        assertEquals(mapOf(0L to 1L, 100L to 1L), origins.values)
        assertEquals(500L, origins.sum)

        GleanGeckoMetricsMapping.getHistogram("DESERIALIZE_BYTES")!!.accumulateSamples(longArrayOf(1024))
        // A memory unit of bytes multiplies by 1, so the sum equals the sample.
        assertEquals(1024L, PerformanceCloneDeserialize.size.testGetValue()!!.sum)
    }

    @Test
    fun `a categorical histogram name reaches its labeled counter`() {
        val backend = GleanGeckoMetricsMapping.getCategoricalMetric("MEDIA_AUDIO_BACKEND")!!
        backend["pulse"].add()
        backend["pulse"].add()
        backend["alsa"].add()
        // Per-label counters are made on first use and kept, so both adds to pulse reach one
        // counter and give 2.
        assertEquals(2, MediaAudio.backend["pulse"].testGetValue())
        assertEquals(1, MediaAudio.backend["alsa"].testGetValue())
    }

    @Test
    fun `avif decode results and decoders count under their own labels`() {
        GleanGeckoMetricsMapping.getCategoricalMetric("AVIF_DECODE_RESULT")!!["success"].add()
        GleanGeckoMetricsMapping.getCategoricalMetric("AVIF_DECODER")!!["dav1d"].add()
        for (metric in listOf(Avif.decodeResult, Avif.decoder)) {
            // A counter reads null until something is added, so this shows neither add reached the
            // counter for an undeclared label.
            assertNull(metric["undeclared"].testGetValue())
        }
        assertEquals(1, Avif.decodeResult["success"].testGetValue())
        assertEquals(1, Avif.decoder["dav1d"].testGetValue())
    }

    @Test
    fun `a boolean scalar holds the value set`() {
        GleanGeckoMetricsMapping.getBooleanScalar("gfx.headless")!!.set(true)
        assertEquals(true, GfxStatus.headless.testGetValue())
    }

    @Test
    fun `a string scalar holds the value set`() {
        GleanGeckoMetricsMapping.getStringScalar("gecko.version")!!.set("120.0")
        assertEquals("120.0", Geckoview.version.testGetValue())
    }

    @Test
    fun `a quantity scalar holds the value set`() {
        GleanGeckoMetricsMapping.getQuantityScalar("gfx.display.count")!!.set(2L)
        assertEquals(2L, GfxDisplay.count.testGetValue())
    }

    @Test
    fun `each histogram keeps its own unit and a disabled one keeps nothing`() {
        val totalBefore = JavascriptGc.totalTime.testGetValue()?.sum ?: 0L
        GleanGeckoMetricsMapping.getHistogram("GC_MARK_ROOTS_US")!!.accumulateSamples(longArrayOf(2_000))
        GleanGeckoMetricsMapping.getHistogram("GC_MS")!!.accumulateSamples(longArrayOf(2))
        // Only this test writes this metric, so it is compared whole; 2_000 µs becomes 2_000_000
        // ns, the same as 2 ms below.
        assertEquals(2_000_000L, JavascriptGc.markRootsTime.testGetValue()!!.sum)
        assertEquals(2_000_000L, JavascriptGc.totalTime.testGetValue()!!.sum - totalBefore)

        GleanGeckoMetricsMapping.getHistogram("TELEMETRY_TEST_STREAMING")!!.accumulateSamples(longArrayOf(5))
        // A disabled metric records no count, so its value stays null.
        assertNull(TestGleanGeckoview.streaming.testGetValue())
    }

    @Test
    fun `each lookup answers null for a name it does not know`() {
        assertNull(GleanGeckoMetricsMapping.getHistogram("NO_SUCH_HISTOGRAM"))
        // Lookups are kept apart by kind: a known histogram name is still unknown as a categorical
        // metric.
        assertNull(GleanGeckoMetricsMapping.getCategoricalMetric("GC_MS"))
        assertNull(GleanGeckoMetricsMapping.getBooleanScalar("gfx.no_such_flag"))
        assertNull(GleanGeckoMetricsMapping.getStringScalar("gecko.no_such_string"))
        assertNull(GleanGeckoMetricsMapping.getQuantityScalar("gfx.no_such_count"))
    }
}
