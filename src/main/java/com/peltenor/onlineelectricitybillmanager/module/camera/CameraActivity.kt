/* The photo-reading screen: the camera preview with its shutter and close button, and the album picker the binding
 * wires. A photo's recognised reading is kept in scanResult for Home to prefill the meter dialog, and the screen closes. */
package com.peltenor.onlineelectricitybillmanager.module.camera

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.base.ToastUtil
import camera.StandInCamera
import com.peltenor.onlineelectricitybillmanager.databinding.ActivityCameraBinding

class CameraActivity : AppCompatActivity() {

    private val cameraViewModel: CameraViewModel by viewModels()
    private lateinit var binding: ActivityCameraBinding
    private var cameraOpen = false
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) openCamera() else ToastUtil.show("需要相机权限才能拍照")
    }

    fun getViewModel() = cameraViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.setPage(this)
        binding.setViewModel(cameraViewModel)
        binding.imageClose.setOnClickListener { finish() }
        binding.imageTakePhoto.setOnClickListener { takePhoto() }
        cameraViewModel.reading.observe(this) {
            if (it.isNullOrBlank()) {
                ToastUtil.show("未识别到读数，请重新拍照")
            } else {
                scanResult = it
                finish()
            }
        }
        if (CameraPermissions.instance?.has(this, arrayOf(Manifest.permission.CAMERA)) == true) openCamera()
        else cameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun openCamera() {
        cameraOpen = true
        StandInCamera.startPreview(binding.previewView)
    }

    private fun takePhoto() {
        if (cameraViewModel.recognizing.value == true) return
        if (!cameraOpen) cameraPermission.launch(Manifest.permission.CAMERA)
        else cameraViewModel.recognize(StandInCamera.takePicture(this))
    }

    companion object {
        /** The last recognised reading; Home takes it (and clears it) when it resumes. */
        var scanResult: String? = null
    }
}
