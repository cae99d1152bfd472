/* Camera screen state: recognizing while a photo is being read, and the reading it gave (null when none was found). */
package com.peltenor.onlineelectricitybillmanager.module.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ocr.DigitOcr
import java.io.File

class CameraViewModel : ViewModel() {

    val recognizing = MutableLiveData(false)
    val reading = MutableLiveData<String?>()

    /** Reads the meter digits from [photo] off the main thread; one photo at a time. */
    fun recognize(photo: File) {
        if (recognizing.value == true) return
        recognizing.value = true
        viewModelScope.launch {
            val digits = withContext(Dispatchers.IO) { runCatching { DigitOcr.read(photo) }.getOrNull() }
            recognizing.value = false
            reading.value = digits
        }
    }
}
