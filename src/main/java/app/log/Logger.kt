/*
 * Level-filtering logger base: log forwards to the subclass's print only at or above the
 * configured level.
 */
package app.log

import org.koin.core.logger.Level

abstract class Logger(val level: Level) {
    abstract fun print(level: Level, msg: String)

    fun log(lvl: Level, msg: String) {
        if (this.level <= lvl) print(lvl, msg)
    }

    fun debug(msg: String) = log(Level.DEBUG, msg)

    fun isEnabled(lvl:Level) = level.ordinal<=lvl.ordinal
}
