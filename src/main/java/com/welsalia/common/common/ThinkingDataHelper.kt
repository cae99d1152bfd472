/*
 * Reports an analytics event with one value (ThinkingData is not served; events go to the log).
 */
package com.welsalia.common.common

import logging.Logger

object ThinkingDataHelper {
    fun track(event: String, value: String?) {
        Logger.debug("track $event: $value")
    }
}
