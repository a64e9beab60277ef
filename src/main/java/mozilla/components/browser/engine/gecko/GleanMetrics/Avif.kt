package mozilla.components.browser.engine.gecko.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.LabeledMetricType

/** For monitoring levels of AVIF usage, how AVIF images are encoded, and how and if the
decoder performs.
 **/
@Suppress("LargeClass", "LongParameterList")
internal object Avif {

    /** Label: `absent` *or* `present`

    Count of AVIF image loads with or without an a1lx box.
     **/
    internal val a1lxLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "a1lx",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Built lazily, so the labeled wrapper is only created the first time a label is read. The
     * counter `a1lxLabel` above is built eagerly with the object and serves as the template for
     * every per-label counter this wrapper hands out.
     */
    val a1lx: LabeledMetricType<CounterMetric> by lazy {
        // Category, name, lifetime and pings repeat the values in `a1lxLabel` and must stay
        // identical to them. Otherwise the wrapper and its sub-counters would describe different
        // metrics.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "a1lx",
            labels = setOf(
                "absent",
                "present"
            ),
            sendInPings = listOf("metrics"),
            subMetric = a1lxLabel,
        )
    }

    /** Label: `absent` *and* `present`

    Count of AVIF image loads with or without an a1op box.
     **/
    internal val a1opLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "a1op",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Same pattern as `a1lx`: a lazy wrapper over the eagerly built `a1opLabel` template. The two
     * are tied by the shared name "a1op".
     */
    val a1op: LabeledMetricType<CounterMetric> by lazy {
        // Only "absent" and "present" are declared, so any other label string passed to this
        // wrapper falls outside the fixed set.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "a1op",
            labels = setOf(
                "absent",
                "present"
            ),
            sendInPings = listOf("metrics"),
            subMetric = a1opLabel,
        )
    }

    /** Label: `absent` *and* `present`

    Count of AVIF image loads with or without an alpha channel.
     **/
    internal val alphaLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "alpha",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * The lazy wrapper for `alpha`. Its fields mirror `alphaLabel` so both refer to the
     * "avif.alpha" counter in the "metrics" ping.
     */
    val alpha: LabeledMetricType<CounterMetric> by lazy {
        // Lifetime.PING means the counts are cleared after each "metrics" ping is sent, so every
        // ping reports only the loads since the previous one.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "alpha",
            labels = setOf(
                "absent",
                "present"
            ),
            sendInPings = listOf("metrics"),
            subMetric = alphaLabel,
        )
    }

    /** Label: `abi_mismatch` *and* `corrupt_frame` *and* `error` *and*
    `incapable` *and* `invalid_param` *and* `mem_error` *and* `unsup_bitstream`
    *and* `unsup_feature`

    Count of AOM errors, by type of error, during AVIF decoding:
    - abi_mismatch: ABI version mismatch
    - corrupt_frame: AOM_CODEC_CORRUPT_FRAME
    - error: AOM codec error without more information
    - incapable: AOM codec lacks feature for stream
    - invalid_param: Invalid parameter
    - mem_error: Memory operation failed
    - unsup_bitstream: Unrecognized bitstream
    - unsup_feature: AOM encoded with feature incompatible with decoder
     **/
    internal val aomDecodeErrorLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "aom_decode_error",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * This is the widest error breakdown in the object, with eight labels. Adding a new error kind
     * means adding its label here and to the doc list above, or it will not count as a declared
     * label.
     */
    val aomDecodeError: LabeledMetricType<CounterMetric> by lazy {
        // The label strings are the exact keys callers pass, for example "corrupt_frame". The set
        // is unordered, so reordering these lines has no effect.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "aom_decode_error",
            labels = setOf(
                "abi_mismatch",
                "corrupt_frame",
                "error",
                "incapable",
                "invalid_param",
                "mem_error",
                "unsup_bitstream",
                "unsup_feature"
            ),
            sendInPings = listOf("metrics"),
            subMetric = aomDecodeErrorLabel,
        )
    }

    /** Label: `color_10` *and* `color_12` *and* `color_16` *and* `color_8` *and*
    `unknown`

    Count of overall image color depth in bits.
     **/
    internal val bitDepthLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "bit_depth",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Depth labels are strings rather than numbers, such as "color_8" or "color_10". A depth
     * outside 8, 10, 12 and 16 is meant to go to "unknown" rather than a new label.
     */
    val bitDepth: LabeledMetricType<CounterMetric> by lazy {
        // The set holds five labels: four depths plus "unknown".
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "bit_depth",
            labels = setOf(
                "color_10",
                "color_12",
                "color_16",
                "color_8",
                "unknown"
            ),
            sendInPings = listOf("metrics"),
            subMetric = bitDepthLabel,
        )
    }

    /** Label: `bt2020`
    *and* `bt470bg` *and* `bt470m` *and* `bt601` *and* `bt709` *and*
    `ebu3213` *and* `generic_film` *and* `reserved` *and* `reserved_13` *and*
    `reserved_14` *and* `reserved_15` *and* `reserved_16` *and* `reserved_17`
    *and* `reserved_18` *and* `reserved_19` *and* `reserved_20` *and*
    `reserved_21` *and* `reserved_3` *and* `reserved_rest` *and* `smpte240` *and*
    `smpte431` *and* `smpte432` *and* `unspecified` *and* `xyz`

    Count of color primaries values for colr via the CICP values.
     **/
    internal val cicpCpLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "cicp_cp",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * At 24 labels this is the largest set in the object. Each "reserved_N" keeps a separate count
     * for that code, while "reserved" and "reserved_rest" gather the others, so a caller must
     * choose one bucket per value to avoid double counting.
     */
    val cicpCp: LabeledMetricType<CounterMetric> by lazy {
        // `subMetric` points at `cicpCpLabel`. Every label in this set increments a copy of that
        // counter, sharing its category "avif" and name "cicp_cp".
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "cicp_cp",
            labels = setOf(
                "bt2020",
                "bt470bg",
                "bt470m",
                "bt601",
                "bt709",
                "ebu3213",
                "generic_film",
                "reserved",
                "reserved_13",
                "reserved_14",
                "reserved_15",
                "reserved_16",
                "reserved_17",
                "reserved_18",
                "reserved_19",
                "reserved_20",
                "reserved_21",
                "reserved_3",
                "reserved_rest",
                "smpte240",
                "smpte431",
                "smpte432",
                "unspecified",
                "xyz"
            ),
            sendInPings = listOf("metrics"),
            subMetric = cicpCpLabel,
        )
    }

    /** Label: `bt2020_cl` *and* `bt2020_ncl` *and* `bt470bg` *and* `bt601` *and*
    `bt709` *and* `chromat_cl` *and* `chromat_ncl` *and* `fcc` *and* `ictcp`
    *and* `identity` *and* `reserved` *and* `reserved_rest` *and* `smpte2085`
    *and* `smpte240` *and* `unspecified` *and* `ycgco`

    Count of color matrix coefficients values for colr via the CICP values.
     **/
    internal val cicpMcLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "cicp_mc",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * Matrix-coefficient counts use their own 16-label set, which is separate from the primaries
     * and transfer sets even where names overlap, such as "bt709". Labels are only compared within
     * one metric.
     */
    val cicpMc: LabeledMetricType<CounterMetric> by lazy {
        // The name "cicp_mc" must match `cicpMcLabel`. The wrapper and its template are two
        // objects, so a rename has to touch both.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "cicp_mc",
            labels = setOf(
                "bt2020_cl",
                "bt2020_ncl",
                "bt470bg",
                "bt601",
                "bt709",
                "chromat_cl",
                "chromat_ncl",
                "fcc",
                "ictcp",
                "identity",
                "reserved",
                "reserved_rest",
                "smpte2085",
                "smpte240",
                "unspecified",
                "ycgco"
            ),
            sendInPings = listOf("metrics"),
            subMetric = cicpMcLabel,
        )
    }

    /** Label: `bt2020_10bit` *and* `bt2020_12bit` *and* `bt470bg` *and* `bt470m`
    *and* `bt601` *and* `bt709` *and* `bt_1361` *and* `hlg` *and* `iec61966`
    *and* `linear` *and* `log_100` *and* `log_100_sqrt10` *and* `reserved` *and*
    `reserved_3` *and* `reserved_rest` *and* `smpte2084` *and* `smpte240` *and*
    `smpte428` *and* `srgb` *and* `unspecified`

    Count of transfer function values for colr via the CICP values.
     **/
    internal val cicpTcLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "cicp_tc",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * The transfer-characteristic set has 20 labels. "bt2020_10bit" and "bt2020_12bit" are
     * distinct labels and are counted separately.
     */
    val cicpTc: LabeledMetricType<CounterMetric> by lazy {
        // As with the other CICP metrics, "reserved_3" is split out from "reserved" and
        // "reserved_rest", and callers decide which of these a value lands in.
        LabeledMetricType<CounterMetric>(
            disabled = false,
            category = "avif",
            lifetime = Lifetime.PING,
            name = "cicp_tc",
            labels = setOf(
                "bt2020_10bit",
                "bt2020_12bit",
                "bt470bg",
                "bt470m",
                "bt601",
                "bt709",
                "bt_1361",
                "hlg",
                "iec61966",
                "linear",
                "log_100",
                "log_100_sqrt10",
                "reserved",
                "reserved_3",
                "reserved_rest",
                "smpte2084",
                "smpte240",
                "smpte428",
                "srgb",
                "unspecified"
            ),
            sendInPings = listOf("metrics"),
            subMetric = cicpTcLabel,
        )
    }

    /** Label: `absent` *and* `present`

    Count of AVIF image loads with or without a Clean Aperture (clap) property.
     **/
    internal val clapLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "clap",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A presence flag for clap, with the same two-label shape as the other box and property
     * counters in this object.
     */
    val clap: LabeledMetricType<CounterMetric> by lazy(AvifClapLazy)

    /** Label: `absent` *and* `both` *and* `icc` *and* `nclx`

    Count of AVIF image loads with or without a colr property.
     **/
    internal val colrLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "colr",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A counter for colr. Its fields mirror `colrLabel`, and it is created only on first
     * access.
     */
    val colr: LabeledMetricType<CounterMetric> by lazy(AvifColrLazy)

    /** Label: `success` *and* each failure reason, as `AvifDecodeResultLazy` lists them

    Count of AVIF decode results.
     **/
    internal val decodeResultLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "decode_result",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * The labels are those of `AvifDecodeResultLazy`. Callers must pass exactly these strings,
     * whatever the result being counted.
     */
    val decodeResult: LabeledMetricType<CounterMetric> by lazy(AvifDecodeResultLazy)

    /** Label: `aom` *and* `dav1d`

    Count of which decoder is used for AVIF images.
     **/
    internal val decoderLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "decoder",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * The declared labels are "aom" and "dav1d". Any decoder identifier recorded here has to
     * be one of these two strings to land in a declared label.
     */
    val decoder: LabeledMetricType<CounterMetric> by lazy(AvifDecoderLazy)

    /** Label: `absent` *and* `present`

    Count of whether AVIF usage includes grids or not.
     **/
    internal val gridLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "grid",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A presence counter for grid images. It is lazy like the others, so it is created only when
     * first read.
     */
    val grid: LabeledMetricType<CounterMetric> by lazy(AvifGridLazy)

    /** Label: `absent` *and* `present`

    Count of AVIF image loads with or without an ipro property.
     **/
    internal val iproLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "ipro",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A presence counter for ipro, mirroring `iproLabel`.
     */
    val ipro: LabeledMetricType<CounterMetric> by lazy(AvifIproLazy)

    /** Label: `absent` *and* `bitstream_mismatch` *and* `valid`

    Count of AVIF image loads with or without an ispe property.
     **/
    internal val ispeLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "ispe",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A counter for ispe, mirroring `ispeLabel`.
     */
    val ispe: LabeledMetricType<CounterMetric> by lazy(AvifIspeLazy)

    /** Label: `absent` *and* `present`

    Count of AVIF image loads with or without an lsel box.
     **/
    internal val lselLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "lsel",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A presence counter for lsel, mirroring `lselLabel`.
     */
    val lsel: LabeledMetricType<CounterMetric> by lazy(AvifLselLazy)

    /** Label: `avif` *and* `avis` *and* `other`

    Count of MIAF major brands present in AVIF images.
     **/
    internal val majorBrandLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "major_brand",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * The declared labels are "avif", "avis" and "other". A caller that records brand names would
     * have to map them onto these three strings.
     */
    val majorBrand: LabeledMetricType<CounterMetric> by lazy(AvifMajorBrandLazy)

    /** Label: `absent` *and* `invalid` *and* `nonsquare` *and* `square`

    Count of AVIF image loads with or without a pasp property.
     **/
    internal val paspLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "pasp",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A counter for pasp, mirroring `paspLabel`.
     */
    val pasp: LabeledMetricType<CounterMetric> by lazy(AvifPaspLazy)

    /** Label: `absent` *and* `bitstream_mismatch` *and* `valid`

    Count of AVIF image loads with or without a pixi property.
     **/
    internal val pixiLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "pixi",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A counter for pixi, mirroring `pixiLabel`.
     */
    val pixi: LabeledMetricType<CounterMetric> by lazy(AvifPixiLazy)

    /** Label: `absent` *and* `present`

    Count of whether AVIF usage includes image sequences or not.
     **/
    internal val sequenceLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "sequence",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * A presence counter for image sequences. Still images would record "absent".
     */
    val sequence: LabeledMetricType<CounterMetric> by lazy(AvifSequenceLazy)

    /** Label: `bt2020` *and* `bt601` *and* `bt709` *and* `identity` *and* `unknown`

    Count of YUV color space values per image.
     **/
    internal val yuvColorSpaceLabel = CounterMetric(
        CommonMetricData(
            category = "avif",
            name = "yuv_color_space",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )

    /**
     * The declared labels are those of `AvifYuvColorSpaceLazy`. Per-image values passed here must
     * be one of those strings to be counted under a declared label.
     */
    val yuvColorSpace: LabeledMetricType<CounterMetric> by lazy(AvifYuvColorSpaceLazy)

}
