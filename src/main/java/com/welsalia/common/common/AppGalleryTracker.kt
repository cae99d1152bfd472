/*
 * Reads an install-attribution record for this package from an app-market content provider, only
 * when the channel is "huawei", and returns its track id or null. The cursor fields and, if the id
 * parses as JSON, several of its keys are logged.
 */
package com.welsalia.common.common

import android.net.Uri
import com.welsalia.common.AhzyApplication
import com.welsalia.common.ChannelHelper
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

object AppGalleryTracker {
    // Reads the AppGallery attribution record for this package (Huawei channel only)
    @JvmStatic
    fun getAppGalleryTrackId(context: AhzyApplication): String? {
        val channel = ChannelHelper.getChannel(context)
        if (channel != "huawei")
            return null
        val uri =
            Uri.parse("content://com.huawei.appmarket.commondata/item/5")
        // The package name is the selection argument. A null cursor makes the call return null,
        // and use closes the cursor.
        return context.contentResolver.query(
            uri,
            null,
            null,
            arrayOf(context.packageName), null
        )?.use { cursor ->
            var trackId: String? = null
            val hasRecord = cursor.moveToFirst()
            Logger.debug("packageName= ${context.packageName}")
            // The track id sits at index 4, so a record with at least five columns is needed. With
            // no record or only four columns, the result stays null.
            if (hasRecord && cursor.columnCount > 4) {
                Logger.debug("enter AppGallery time = ${cursor.getString(1)}")
                Logger.debug("installed time = ${cursor.getString(2)}")
                Logger.debug("download time = ${cursor.getString(3)}")
                Logger.debug("track id = ${cursor.getString(4)}")
                trackId = cursor.getString(4)
            } else {
                Logger.error("AppGallery not support")
            }
            trackId
        }?.also {
            // This block only logs. Because it is an also block, the id is returned unchanged
            // whether or not it is valid JSON.
            if (!it.isNullOrEmpty())
                try {
                    val json = JSONObject(it)
                    Logger.debug("json channel id = ${json.getString("channel")}")
                    Logger.debug("json callback = ${json["callback"]}")
                    Logger.debug("json taskid = ${json["taskid"]}")
                    Logger.debug("json subTaskId = ${json["subTaskId"]}")
                    Logger.debug("json RTAID = ${json["RTAID"]}")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
        }
    }
}
