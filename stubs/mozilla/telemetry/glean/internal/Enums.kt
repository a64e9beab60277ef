// Stand-in for the metrics SDK, which can't be had here: only what the metric definitions use.
package mozilla.telemetry.glean.internal

/** How long a recorded value is kept: until its ping is sent, the app restarts, or always. */
enum class Lifetime { PING, APPLICATION, USER }

/** The unit a timing distribution takes its samples in, with its size in nanoseconds. */
enum class TimeUnit(internal val nanoseconds: Long) {
    /**
     * Glean also has second, minute, hour and day units.
     */
    NANOSECOND(1L),
    MICROSECOND(1_000L),
    MILLISECOND(1_000_000L)
}

/** The unit a memory distribution takes its samples in, with its size in bytes. */
enum class MemoryUnit(internal val bytes: Long) { BYTE(1L) }

/** How a custom distribution spaces its buckets between its range's ends. */
enum class HistogramType { LINEAR, EXPONENTIAL }
