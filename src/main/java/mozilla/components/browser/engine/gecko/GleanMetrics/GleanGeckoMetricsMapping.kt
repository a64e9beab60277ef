/*
 * Translates Gecko telemetry identifiers into the Glean metric objects that take their data, with
 * one lookup per metric kind: histograms, categorical histograms, boolean scalars, string scalars
 * and quantity scalars. Each lookup is a string switch that returns a shared metric instance held
 * by a metrics object, or null when the name is not mapped. A caller therefore chooses the
 * function by the kind of value it holds and gets null for anything not collected. Histogram names
 * are upper-case Gecko IDs, while scalar names are dotted lower-case keys. No state is kept, so
 * the functions can be called in any order.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.BooleanMetric
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.private_.HistogramBase
import mozilla.telemetry.glean.private_.LabeledMetricType

// It maps Gecko Telemetry identifiers to metric types
@Suppress("ClassName", "EnumNaming", "UndocumentedPublicClass", "UndocumentedPublicFunction")
object GleanGeckoMetricsMapping {
    /**
     * Matching is exact and case sensitive. For example, getHistogram("WR_FRAMEBUILD_TIME")
     * returns GfxWebrender.framebuildTime, but "wr_framebuild_time" or a scalar key such as
     * "gfx.headless" returns null. The return type is HistogramBase, so every mapped property,
     * such as the TimingDistributionMetricType values in GfxWebrender, must be usable as one.
     */
    fun getHistogram(geckoMetricName: String): HistogramBase? {
        // Any Gecko name not listed falls through to else and yields null, so supporting a new
        // histogram means adding a branch here. A name listed twice would only ever resolve to its
        // first branch.
        return when (geckoMetricName) {
            "PERF_REQUEST_ANIMATION_CALLBACK_NON_PAGELOAD_MS" ->
                PerformanceResponsiveness.reqAnimFrameCallback
            "FX_NUMBER_OF_UNIQUE_SITE_ORIGINS_PER_DOCUMENT" ->
                Geckoview.perDocumentSiteOrigins
            "PERF_PAGE_LOAD_TIME_FROM_RESPONSESTART_MS" ->
                PerformancePageload.loadTimeResponsestart
            "JS_PAGELOAD_GC_MS" ->
                JavascriptPageload.gcTime
            "CHECKERBOARD_DURATION" ->
                GfxCheckerboard.duration
            "JS_PAGELOAD_BASELINE_COMPILE_MS" ->
                JavascriptPageload.baselineCompileTime
            "PERF_PAGE_LOAD_TIME_MS" ->
                PerformancePageload.loadTime
            "CONTENT_FRAME_TIME_WITHOUT_RESOURCE_UPLOAD" ->
                GfxContentFrameTime.withoutResourceUpload
            "PERF_FIRST_CONTENTFUL_PAINT_FROM_RESPONSESTART_MS" ->
                PerformancePageload.fcpResponsestart
            "TIME_TO_DOM_CONTENT_LOADED_START_MS" ->
                PerformanceTime.domContentLoadedStart
            "TIME_TO_DOM_CONTENT_LOADED_END_MS" ->
                PerformanceTime.domContentLoadedEnd
            "SCROLL_PRESENT_LATENCY" ->
                Gfx.scrollPresentLatency
            "JS_PAGELOAD_EXECUTION_MS" ->
                JavascriptPageload.executionTime
            "HTTP_PAGE_OPEN_TO_FIRST_FROM_CACHE_V2" ->
                Network.firstFromCache
            "HTTP_PAGE_DNS_ISSUE_TIME" ->
                Network.dnsStart
            "TIME_TO_RESPONSE_START_MS" ->
                PerformanceTime.responseStart
            "GV_STARTUP_RUNTIME_MS" ->
                Geckoview.startupRuntime
            "DESERIALIZE_BYTES" ->
                PerformanceCloneDeserialize.size
            "DESERIALIZE_ITEMS" ->
                PerformanceCloneDeserialize.items
            "KEYPRESS_PRESENT_LATENCY" ->
                PerformanceInteraction.keypressPresentLatency
            "WEBFONT_DOWNLOAD_TIME_AFTER_START" ->
                Network.fontDownloadEnd
            "JS_PAGELOAD_XDR_ENCODING_MS" ->
                JavascriptPageload.xdrEncodeTime
            "MOUSEUP_FOLLOWED_BY_CLICK_PRESENT_LATENCY" ->
                PerformanceInteraction.mouseupClickPresentLatency
            "TIME_TO_DOM_INTERACTIVE_MS" ->
                PerformanceTime.domInteractive
            "CONTENT_FRAME_TIME" ->
                GfxContentFrameTime.fromPaint
            "CONTENT_FRAME_TIME_VSYNC" ->
                GfxContentFrameTime.fromVsync
            "NETWORK_CACHE_V2_HIT_TIME_MS" ->
                Network.cacheHitTime
            "HTTP_PAGE_TCP_CONNECTION_2" ->
                Network.tcpConnection
            "GC_MARK_ROOTS_US" ->
                JavascriptGc.markRootsTime
            "GC_MS" ->
                JavascriptGc.totalTime
            "DESERIALIZE_US" ->
                PerformanceCloneDeserialize.time
            "GV_PAGE_LOAD_MS" ->
                Geckoview.pageLoadTime
            "PERF_REQUEST_ANIMATION_CALLBACK_PAGELOAD_MS" ->
                PerformancePageload.reqAnimFrameCallback
            "PERF_DOM_CONTENT_LOADED_FROM_RESPONSESTART_MS" ->
                PerformancePageload.dclResponsestart
            "CHECKERBOARD_PEAK" ->
                GfxCheckerboard.peakPixelCount
            "TIME_TO_LOAD_EVENT_END_MS" ->
                PerformanceTime.loadEventEnd
            "PERF_DOM_CONTENT_LOADED_MS" ->
                PerformancePageload.dcl
            "GV_CONTENT_PROCESS_LIFETIME_MS" ->
                Geckoview.contentProcessLifetime
            "TIME_TO_LOAD_EVENT_START_MS" ->
                PerformanceTime.loadEventStart
            "TIME_TO_DOM_COMPLETE_MS" ->
                PerformanceTime.domComplete
            "CONTENT_FRAME_TIME_WITHOUT_UPLOAD" ->
                GfxContentFrameTime.withoutUpload
            "GC_MINOR_US" ->
                JavascriptGc.minorTime
            "GC_SLICE_MS" ->
                JavascriptGc.sliceTime
            "TIME_TO_NON_BLANK_PAINT_MS" ->
                PerformancePage.nonBlankPaint
            "PERF_FIRST_CONTENTFUL_PAINT_MS" ->
                PerformancePageload.fcp
            "FX_NUMBER_OF_UNIQUE_SITE_ORIGINS_ALL_TABS" ->
                Geckoview.documentSiteOrigins
            "CONTENT_PAINT_TIME" ->
                GfxContent.paintTime
            "TELEMETRY_TEST_STREAMING" ->
                TestGleanGeckoview.streaming
            "JS_PAGELOAD_PARSE_MS" ->
                JavascriptPageload.parseTime
            "GC_PREPARE_MS" ->
                JavascriptGc.prepareTime
            "JS_PAGELOAD_PROTECT_MS" ->
                JavascriptPageload.protectTime
            "JS_PAGELOAD_DELAZIFICATION_MS" ->
                JavascriptPageload.delazificationTime
            "CONTENT_FRAME_TIME_WITH_SVG" ->
                GfxContentFrameTime.withSvg
            "CHECKERBOARD_POTENTIAL_DURATION" ->
                GfxCheckerboard.potentialDuration
            "HTTP_PAGE_DNS_LOOKUP_TIME" ->
                Network.dnsEnd
            "WR_FRAMEBUILD_TIME" ->
                GfxWebrender.framebuildTime
            "GV_PAGE_RELOAD_MS" ->
                Geckoview.pageReloadTime
            "WR_SCENESWAP_TIME" ->
                GfxWebrender.sceneswapTime
            "GC_COMPACT_MS" ->
                JavascriptGc.compactTime
            "TOTAL_CONTENT_PAGE_LOAD_TIME" ->
                PerformancePage.totalContentPageLoad
            "FX_TAB_SWITCH_COMPOSITE_E10S_MS" ->
                PerformanceInteraction.tabSwitchComposite
            "WR_SCENEBUILD_TIME" ->
                GfxWebrender.scenebuildTime
            "GC_SWEEP_MS" ->
                JavascriptGc.sweepTime
            "CHECKERBOARD_SEVERITY" ->
                GfxCheckerboard.severity
            "GV_PAGE_LOAD_PROGRESS_MS" ->
                Geckoview.pageLoadProgressTime
            "GC_MARK_MS" ->
                JavascriptGc.markTime
            "COMPOSITE_TIME" ->
                Gfx.compositeTime
            "CONTENT_FULL_PAINT_TIME" ->
                GfxContent.fullPaintTime
            "HTTP_PAGE_TLS_HANDSHAKE" ->
                Network.tlsHandshake
            else -> null
        }
    }

    /**
     * Categorical histograms map to a LabeledMetricType of CounterMetric, which gives one counter
     * per label rather than one distribution. Names from the other lookups return null here; for
     * example, "CHECKERBOARD_DURATION" is found only by getHistogram.
     */
    fun getCategoricalMetric(geckoMetricName: String): LabeledMetricType<CounterMetric>? {
        // Most branches target Avif, but the Glean property cannot be derived from the Gecko name.
        // For example, "GVSV_AUDIO_STREAM_INITS" goes to FogValidation.gvsvAudioStreamInitGvst, so
        // each pairing must be written out.
        return when (geckoMetricName) {
            "AVIF_ALPHA" ->
                Avif.alpha
            "AVIF_BIT_DEPTH" ->
                Avif.bitDepth
            "GVSV_AUDIO_STREAM_INITS" ->
                FogValidation.gvsvAudioStreamInitGvst
            "MEDIA_AUDIO_BACKEND" ->
                MediaAudio.backend
            "AVIF_YUV_COLOR_SPACE" ->
                Avif.yuvColorSpace
            "CONTENT_FRAME_TIME_REASON" ->
                GfxContentFrameTime.reason
            "MEDIA_AUDIO_INIT_FAILURE" ->
                MediaAudio.initFailure
            "AVIF_CICP_CP" ->
                Avif.cicpCp
            "AVIF_CICP_MC" ->
                Avif.cicpMc
            "AVIF_CICP_TC" ->
                Avif.cicpTc
            "AVIF_DECODE_RESULT" ->
                Avif.decodeResult
            "AVIF_A1LX" ->
                Avif.a1lx
            "AVIF_A1OP" ->
                Avif.a1op
            "AVIF_CLAP" ->
                Avif.clap
            "AVIF_COLR" ->
                Avif.colr
            "AVIF_GRID" ->
                Avif.grid
            "AVIF_IPRO" ->
                Avif.ipro
            "AVIF_ISPE" ->
                Avif.ispe
            "AVIF_LSEL" ->
                Avif.lsel
            "AVIF_PASP" ->
                Avif.pasp
            "AVIF_PIXI" ->
                Avif.pixi
            "AVIF_AOM_DECODE_ERROR" ->
                Avif.aomDecodeError
            "AVIF_DECODER" ->
                Avif.decoder
            else -> null
        }
    }

    /**
     * Only "gfx.headless" is mapped, to GfxStatus.headless; every other key, including one that
     * differs only in case, returns null.
     */
    fun getBooleanScalar(geckoMetricName: String): BooleanMetric? {
        return when (geckoMetricName) {
            "gfx.headless" ->
                GfxStatus.headless
            else -> null
        }
    }

    /**
     * Keys use Gecko's dotted scalar form. For example, "gfx.adapter.vendor_id" maps to
     * GfxAdapterPrimary.vendorId and "gecko.build_id" maps to Geckoview.buildId. Every target is a
     * StringMetric, so IDs, dates and versions are all recorded as text.
     */
    fun getStringScalar(geckoMetricName: String): StringMetric? {
        // Keys sharing the "gfx.adapter." prefix all land in GfxAdapterPrimary, but matching is
        // per whole key, not per prefix. An unlisted key such as "gfx.adapter.foo" still returns
        // null.
        return when (geckoMetricName) {
            "gfx.adapter.subsystem_id" ->
                GfxAdapterPrimary.subsystemId
            "gfx.feature.webrender" ->
                GfxFeature.webrender
            "gfx.adapter.driver_date" ->
                GfxAdapterPrimary.driverDate
            "gfx.adapter.vendor_id" ->
                GfxAdapterPrimary.vendorId
            "gecko.version" ->
                Geckoview.version
            "gfx.last_compositor_gecko_version" ->
                GfxStatus.lastCompositorGeckoVersion
            "gfx.adapter.device_id" ->
                GfxAdapterPrimary.deviceId
            "gfx.adapter.description" ->
                GfxAdapterPrimary.description
            "gfx.compositor" ->
                GfxStatus.compositor
            "gfx.adapter.driver_version" ->
                GfxAdapterPrimary.driverVersion
            "gfx.adapter.driver_files" ->
                GfxAdapterPrimary.driverFiles
            "gfx.adapter.driver_vendor" ->
                GfxAdapterPrimary.driverVendor
            "gecko.build_id" ->
                Geckoview.buildId
            else -> null
        }
    }

    /**
     * The four keys here map to QuantityMetric, which holds a single integer value rather than
     * text. For example, "gfx.display.primary_width" maps to GfxDisplay.primaryWidth.
     */
    fun getQuantityScalar(geckoMetricName: String): QuantityMetric? {
        // "gfx.adapter.ram" goes to GfxAdapterPrimary, like the adapter keys in getStringScalar.
        // Adapter data is therefore split between the two functions by value type, and looking up
        // a key in the wrong one returns null.
        return when (geckoMetricName) {
            "gfx.display.count" ->
                GfxDisplay.count
            "gfx.display.primary_width" ->
                GfxDisplay.primaryWidth
            "gfx.adapter.ram" ->
                GfxAdapterPrimary.ram
            "gfx.display.primary_height" ->
                GfxDisplay.primaryHeight
            else -> null
        }
    }

}
