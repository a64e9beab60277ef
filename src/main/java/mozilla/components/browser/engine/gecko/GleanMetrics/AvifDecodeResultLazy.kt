/*
 * Builds the labeled counter "avif.decode_result", sent in the "metrics" ping with PING lifetime
 * and Avif.decodeResultLabel as its sub-metric. As a Function0 it can serve as a lazy initializer.
 */
package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

internal object AvifDecodeResultLazy : Function0<LabeledMetricType<CounterMetric>> {
    /**
     * Each call returns a new object. Of the 29 allowed labels, only "success" is not one of the
     * 28 outcome names listed alphabetically beside it.
     */
    override fun invoke() = LabeledMetricType<CounterMetric>(
        disabled = false,
        category = "avif",
        lifetime = Lifetime.PING,
        name = "decode_result",
        sendInPings = listOf("metrics"),
        subMetric = Avif.decodeResultLabel,
        labels = setOf("a1lx_essential", "a1op_no_essential", "alpha_y_bpc_mismatch", "alpha_y_sz_mismatch", "construction_method", "decode_error", "frame_size_changed", "ftyp_not_first", "image_item_type", "invalid_cicp", "invalid_parse_status", "ispe_mismatch", "item_loc_not_found", "item_type_missing", "lsel_no_essential", "missing_brand", "multiple_moov", "no_image", "no_item_data_box", "no_moov", "no_primary_item", "out_of_memory", "parse_error", "pipe_init_error", "render_size_mismatch", "size_overflow", "success", "txform_no_essential", "write_buffer_error")
    )
}
