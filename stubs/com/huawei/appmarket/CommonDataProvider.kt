// Stand-in for Huawei AppGallery's install-attribution provider (content://com.huawei.appmarket.commondata, not on this
// device): answers the asked package's install times from the package manager, with no campaign track id. Tests register it.
package com.huawei.appmarket

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class CommonDataProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val pkg = selectionArgs?.firstOrNull() ?: return null
        val info = runCatching { context!!.packageManager.getPackageInfo(pkg, 0) }.getOrNull() ?: return null
        return MatrixCursor(arrayOf("packageName", "enterTime", "installTime", "downloadTime", "trackId")).apply {
            addRow(arrayOf(pkg, info.firstInstallTime, info.firstInstallTime, info.firstInstallTime, ""))
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
