/*
 * Fetches three device identifiers from the SDK's Main entry point on the main thread, each behind
 * its own Mutex so that concurrent callers are handled one at a time per identifier. querySmId
 * sends a pipe-separated query built from the encoded device id and the caller's text. getOaid and
 * getDeviceLabel turn the SDK's listener callbacks into suspending results. Failures and empty
 * answers are reported through ThinkingDataHelper.track instead of being thrown.
 */
package com.welsalia.common.common

import android.app.Application
import cn.shuzilm.core.Listener
import cn.shuzilm.core.Main
import com.welsalia.common.ChannelHelper
import com.welsalia.common.util.IdEncoder
import delegate.PersistentStringDelegate
import device.DeviceIdHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import org.koin.java.KoinJavaComponent

object SmIdManager {
    /**
     * Only querySmId assigns this, and it starts as the empty string, so it stays empty until a
     * query returns text.
     */
    var smId: String by PersistentStringDelegate("")
        private set
    private var deviceLabelCache: String? = null
    private var oaid: String? = null

    private val smIdLock = Mutex()
    private val deviceLabelLock = Mutex()
    private val oaidLock = Mutex()

    suspend fun querySmId(customInfo: String) = smIdLock.withLock {
        withContext(Dispatchers.Main) {
            Main.setConfig("pkglist", "1")
            val ahzyApplication = KoinJavaComponent.get<Application>(Application::class.java)
            val channel = ChannelHelper.getChannel(ahzyApplication)
            val deviceId = DeviceIdHelper.getDeviceId(ahzyApplication)
            val query = Main.getQueryID(
                ahzyApplication,
                channel,
                "YOUR_SM_APP_KEY|" + IdEncoder.encode(deviceId) + "|$customInfo",
                true
            )
            // On a null or empty answer the previous smId is kept and returned, after the SDK's
            // trace info is tracked.
            if (!query.isNullOrEmpty()) {
                smId = query
            } else {
                ThinkingDataHelper.track("sm_id", Main.getTraceInfo(ahzyApplication))
            }
            return@withContext smId
        }
    }

    suspend fun getOaid(): String {
        // This is a fast path that takes no lock. The second check inside the lock stops two
        // callers that both saw null from querying twice.
        if (oaid != null) return oaid!!
        return oaidLock.withLock {
            if (oaid != null) return oaid!!

            val application = KoinJavaComponent.get<Application>(Application::class.java)
            withContext(Dispatchers.Main) {
                return@withContext suspendCancellableCoroutine<String> { cont ->
                    try {
                        Main.getOpenAnmsID(application, object : Listener {
                            override fun handler(value: String) {
                                Logger.debug("suspendGetOAID: $value")
                                if (value.isEmpty()) {
                                    ThinkingDataHelper.track("oaid", "empty")
                                }
                                // Any delivered value, even an empty one, is cached, so later
                                // calls return it at once. The catch path leaves oaid null, so a
                                // later call tries again.
                                oaid = value
                                cont.resume(value)
                            }
                        })
                    } catch (e: Throwable) {
                        ThinkingDataHelper.track("oaid", e.stackTraceToString())
                        cont.resume("")
                    }
                }
            }
        }
    }

    /**
     * Nothing is cached here, so each call asks the SDK again, one caller at a time.
     */
    suspend fun getDeviceLabel() = deviceLabelLock.withLock {
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<String> { cont ->
                try {
                    Main.getDeviceLabel(1, DeviceLabelListener(cont))
                } catch (e: Throwable) {
                    ThinkingDataHelper.track("sm_device_label", e.stackTraceToString())
                    cont.resume("")
                }

            }
        }
    }
}
