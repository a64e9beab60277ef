/*
 * Groups seven Glean timing distributions in the "network" category, all declared in milliseconds.
 * All seven go into the "metrics" ping with PING lifetime, so their samples are cleared whenever
 * that ping is sent. Each property is built lazily, and Kotlin's default lazy is synchronized, so
 * concurrent first accesses still yield one instance. Every getter carries @get:JvmName, so Java
 * callers use a method named exactly like the property instead of the usual get-prefixed form. No
 * property depends on another, so they can be used in any order.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private_.TimingDistributionMetricType

object Network {
    /**
     * Recorded as network.cache_hit_time; Java sees the getter as cacheHitTime() instead of
     * getCacheHitTime().
     */
    @get:JvmName("cacheHitTime")
    val cacheHitTime: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "network",
            lifetime = Lifetime.PING,
            name = "cache_hit_time",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MILLISECOND
    ) }
    /**
     * dns_end is its own distribution; nothing here links its samples to dns_start.
     */
    @get:JvmName("dnsEnd")
    val dnsEnd: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "network",
            lifetime = Lifetime.PING,
            name = "dns_end",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MILLISECOND
    ) }
    /**
     * Recorded as network.dns_start, with the same unit, ping and lifetime as dns_end.
     */
    @get:JvmName("dnsStart")
    val dnsStart: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "network",
            lifetime = Lifetime.PING,
            name = "dns_start",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MILLISECOND
    ) }
    /**
     * Recorded as network.first_from_cache; its samples are kept apart from cache_hit_time.
     */
    @get:JvmName("firstFromCache")
    val firstFromCache: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "network",
            lifetime = Lifetime.PING,
            name = "first_from_cache",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MILLISECOND
    ) }
    /**
     * Recorded as network.font_download_end.
     */
    @get:JvmName("fontDownloadEnd")
    val fontDownloadEnd: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "network",
            lifetime = Lifetime.PING,
            name = "font_download_end",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MILLISECOND
    ) }
    /**
     * Recorded as network.tcp_connection.
     */
    @get:JvmName("tcpConnection")
    val tcpConnection: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "network",
            lifetime = Lifetime.PING,
            name = "tcp_connection",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MILLISECOND
    ) }
    /**
     * Recorded as network.tls_handshake, the last of the seven millisecond distributions.
     */
    @get:JvmName("tlsHandshake")
    val tlsHandshake: TimingDistributionMetricType by lazy { TimingDistributionMetricType(
        CommonMetricData(
            disabled = false,
            category = "network",
            lifetime = Lifetime.PING,
            name = "tls_handshake",
            sendInPings = listOf("metrics"),
        ),
        timeUnit = TimeUnit.MILLISECOND
    ) }
}
