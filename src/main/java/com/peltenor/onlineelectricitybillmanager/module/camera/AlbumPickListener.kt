/* Takes the photo picked in the album to recognition on the camera page. */
package com.peltenor.onlineelectricitybillmanager.module.camera

import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class AlbumPickListener(private val page: CameraActivity) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(result: ArrayList<LocalMedia>) {
        val path = result.firstOrNull()?.availablePath ?: return
        page.getViewModel().recognize(File(path))
    }
}
