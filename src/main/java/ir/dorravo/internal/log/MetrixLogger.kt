package ir.dorravo.internal.log

import android.util.Log
import ir.dorravo.internal.cpuExecutorService
import ir.dorravo.utils.common.Time
import java.util.concurrent.TimeUnit

/**
 * Writes the SDK's logs to logcat under the "Metrix" tag. Each level is used either directly,
 * `Mlog.warn(tag, message, ...)`, or as a builder, `Mlog.warn.message(...).withTag(...).log()`.
 */
open class MetrixLogger {
    val trace = Level(Log.VERBOSE)
    val debug = Level(Log.DEBUG)
    val info = Level(Log.INFO)
    val warn = Level(Log.WARN)
    val error = Level(Log.ERROR)
    val wtf = Level(Log.ASSERT)

    /** Items being aggregated, by aggregation key. */
    private val aggregations = mutableMapOf<String, AggregatedLogItem>()

    inner class Level(private val priority: Int) {
        fun message(message: String) = LogItem(priority).message(message)
        fun withTag(vararg tags: String) = LogItem(priority).withTag(*tags)

        operator fun invoke(tag: String, msg: String, vararg data: Pair<String, Any?>) =
            LogItem(priority).withTag(tag).message(msg).withData(*data).log()

        operator fun invoke(tag: String, msg: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
            LogItem(priority).withTag(tag).message(msg).withError(throwable).withData(*data).log()

        operator fun invoke(tag: String, throwable: Throwable, vararg data: Pair<String, Any?>) =
            LogItem(priority).withTag(tag).message(throwable.message.orEmpty()).withError(throwable).withData(*data).log()
    }

    open inner class LogItem(val priority: Int) {
        var message: String = ""
            private set
        val tags = mutableListOf<String>()
        val data = linkedMapOf<String, Any?>()
        var error: Throwable? = null
            private set
        private var showData = false
        private var aggregation: Triple<String, Time, (AggregatedLogItem) -> Unit>? = null

        fun message(message: String) = apply { this.message = message }
        fun withTag(vararg tags: String) = apply { this.tags += tags }
        fun withData(key: String, value: Any?) = apply { data[key] = value }
        fun withData(vararg pairs: Pair<String, Any?>) = apply { data.putAll(pairs) }
        fun withError(throwable: Throwable?) = apply { error = throwable }

        /** Writes the data entries to logcat too, not only the message. */
        fun logCatData() = apply { showData = true }

        /**
         * Items logged under the same [key] within [time] of the first are written once, as one
         * item that [aggregator] shapes from them.
         */
        fun aggregate(key: String, time: Time, aggregator: (AggregatedLogItem) -> Unit) =
            apply { aggregation = Triple(key, time, aggregator) }

        fun log() {
            val aggregation = aggregation
            if (aggregation == null) {
                write(this)
                return
            }
            val (key, time, aggregator) = aggregation
            synchronized(aggregations) {
                aggregations[key]?.let {
                    it.logs += this
                    return
                }
                aggregations[key] = AggregatedLogItem(this).also { it.logs += this }
            }
            cpuExecutorService.schedule({
                val item = synchronized(aggregations) { aggregations.remove(key) } ?: return@schedule
                if (item.logs.size == 1) write(this) else {
                    aggregator(item)
                    write(item)
                }
            }, time.toMillis(), TimeUnit.MILLISECONDS)
        }

        internal fun text(): String = buildString {
            if (tags.isNotEmpty()) append(tags.joinToString(prefix = "[", postfix = "] ", separator = ","))
            append(message)
            if (showData && data.isNotEmpty()) append("  ").append(data)
        }
    }

    /** The item written for a group of aggregated ones; [logs] holds the group. */
    inner class AggregatedLogItem(first: LogItem) : LogItem(first.priority) {
        val logs = mutableListOf<LogItem>()

        init {
            withTag(*first.tags.toTypedArray())
            message(first.message)
            withData(*first.data.toList().toTypedArray())
        }
    }

    private fun write(item: LogItem) {
        try {
            Log.println(item.priority, "Metrix", item.text())
            item.error?.let { Log.println(item.priority, "Metrix", Log.getStackTraceString(it)) }
        } catch (e: RuntimeException) {
            // android.util.Log is not available outside Android; logging is skipped there.
        }
    }
}
