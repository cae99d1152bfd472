// In-memory logs the debug tools list: slow frames, HTTP exchanges and ad events, newest first.
package com.welsalia.common.util.log

open class LogStore<T> {
    private val items = mutableListOf<T>()

    @Synchronized
    fun add(item: T) {
        items.add(0, item)
        if (items.size > MAX) items.removeAt(items.lastIndex)
    }

    @Synchronized
    fun all(): List<T> = items.toList()

    @Synchronized
    fun clear() = items.clear()

    companion object {
        const val MAX = 500
    }
}

object JankLogStore : LogStore<String>()

object HttpLogStore : LogStore<String>()

/** An ad event: its type (开屏, 插屏, 激励视频, 信息流), its result (成功, 失败) and a detail line. */
data class AdLogRecord(val type: String, val result: String, val detail: String) {
    override fun toString() = "[$type][$result] $detail"
}

object AdLogStore : LogStore<AdLogRecord>()
