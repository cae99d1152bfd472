// Photo reading: Home's OCR dialog opens the camera screen; a photo of the meter on the camera stand-in is
// read, and the reading prefills the meter dialog when Home resumes. A photo without digits asks for another one.
package com.peltenor.onlineelectricitybillmanager.home

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import camera.StandInCamera
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.DialogEnterReadingsBinding
import com.peltenor.onlineelectricitybillmanager.databinding.DialogOcrRecognitionDialogBinding
import com.peltenor.onlineelectricitybillmanager.module.camera.CameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

class PhotoReadingTest : HomeBase() {

    @After
    fun clearScene() {
        StandInCamera.scene = null
        // a reading left here would open the meter dialog on a later test's Home resume
        CameraActivity.scanResult = null
    }

    @Test
    fun photoReadingPrefillsTheMeterDialog() {
        startHome()
        click(b.llOcr)
        val ocr = dialog<DialogOcrRecognitionDialogBinding>()
        click(ocr.llTake)
        assertFalse(showing(ocr))
        val (screen, intent) = nextScreen()
        assertEquals(CameraActivity::class.java.name, screen)
        main.pause()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        val shutter = camera.findViewById<android.view.View>(R.id.imageTakePhoto)

        click(shutter)
        waitFor("nothing read") { toast() == "未识别到读数，请重新拍照" }
        assertFalse(camera.isFinishing)

        StandInCamera.scene = Bitmap.createBitmap(640, 240, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            Canvas(this).drawText("1234.5", 60f, 170f, Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 120f; color = Color.BLACK })
        }
        click(shutter)
        waitFor("read") { camera.isFinishing }
        main.resume()
        val d = dialog<DialogEnterReadingsBinding>()
        assertEquals(listOf("1234.5", LocalDate.now().toString()), listOf(d.edtReading, d.tvTime).map { it.text.toString() })
        assertEquals(null, CameraActivity.scanResult)
    }
}
