/*
 * Declares Glean metric handles that describe the primary graphics adapter: nine metrics, eight
 * strings and one quantity, all in category gfx.adapter.primary and all sent in the metrics ping
 * with USER lifetime. Each handle is built lazily, so no metric object is constructed until its
 * property is first read, and Kotlin's default lazy initialisation is synchronised. Callers record
 * values through the returned StringMetric or QuantityMetric. The JvmName annotations make the
 * Java getters match the property names, for example description() rather than getDescription().
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringMetric

/** Information about the primary graphics adapter. */
internal object GfxAdapterPrimary {

    /** The adapter description. */
    @get:JvmName("description")
    public val description: StringMetric by lazy {
        // Glean identifies this metric by category plus name, gfx.adapter.primary.description.
        // USER lifetime keeps the stored value across metrics pings instead of clearing it after
        // each send.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "description",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The device ID. */
    @get:JvmName("deviceId")
    public val deviceId: StringMetric by lazy {
        // The Kotlin property deviceId maps to the snake_case name device_id, so the reported
        // identifier is gfx.adapter.primary.device_id. Renaming the property alone does not change
        // what is reported.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "device_id",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The driver date. */
    @get:JvmName("driverDate")
    public val driverDate: StringMetric by lazy {
        // This is held as a plain string with no date type or parsing applied here, so the
        // caller's text is what gets recorded.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "driver_date",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The driver files. */
    @get:JvmName("driverFiles")
    public val driverFiles: StringMetric by lazy {
        // Several files must be packed into one string by the caller, because a StringMetric holds
        // one value and a later set replaces an earlier one.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "driver_files",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The driver vendor. */
    @get:JvmName("driverVendor")
    public val driverVendor: StringMetric by lazy {
        // Like every metric in this object, this is sent only in the metrics ping, because
        // sendInPings lists that ping alone.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "driver_vendor",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The driver version. */
    @get:JvmName("driverVersion")
    public val driverVersion: StringMetric by lazy {
        // The version is text rather than a number, so no ordering or comparison of versions
        // happens here.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "driver_version",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The adapter RAM. */
    @get:JvmName("ram")
    public val ram: QuantityMetric by lazy {
        // This is the only QuantityMetric in this object. It records an integer count rather than
        // text, and this definition carries no unit, so the caller decides what the number means.
        QuantityMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "ram",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The subsystem ID. */
    @get:JvmName("subsystemId")
    public val subsystemId: StringMetric by lazy {
        // This is a separate identifier from deviceId and vendorId,
        // gfx.adapter.primary.subsystem_id, so the values never overwrite each other.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "subsystem_id",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }

    /** The vendor ID. */
    @get:JvmName("vendorId")
    public val vendorId: StringMetric by lazy {
        // Its shape matches the other string metrics here; only the name vendor_id sets it apart.
        StringMetric(
            CommonMetricData(
                category = "gfx.adapter.primary",
                name = "vendor_id",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.USER,
                disabled = false
            )
        )
    }
}
