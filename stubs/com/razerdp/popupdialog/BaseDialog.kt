// Stand-in for com.razerdp.popupdialog's BaseDialog (not served): a plain Dialog showing the data binding of its VB type
// argument (made with the binding class's static inflate); on create it calls k(), l() and m() in turn. j() is the binding.
package com.razerdp.popupdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

abstract class BaseDialog<VB : ViewDataBinding, D : BaseDialog<VB, D>>(context: Context) : Dialog(context) {
    private var binding: VB? = null

    fun j(): VB = binding!!

    abstract fun k()
    abstract fun l()
    abstract fun m()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(j().root)
        k()
        l()
        m()
    }
}
