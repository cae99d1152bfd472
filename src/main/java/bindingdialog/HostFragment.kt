// The bound dialog host: a DialogFragment that inflates its layout through data binding, places and sizes its window,
// then runs its init action with the binding and the live Dialog.
package bindingdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Every setting must be made before show. The layout and action are read in onCreateView and
 * onViewCreated, and the window settings on each onStart.
 */
class HostFragment<B : ViewDataBinding> : DialogFragment() {
    /**
     * The layout inflated through DataBindingUtil; it must be a data binding layout whose binding
     * class is B.
     */
    var layoutId = 0
    /**
     * Runs on every view creation, after the outside-touch setting is applied, so it can change
     * the dialog further.
     */
    var action: ((B, Dialog) -> Unit)? = null
    /** Fractions of the screen; 0 leaves the size to the layout and theme. */
    var widthScale = 0f
    var heightScale = 0f
    /** 1: the window drops its decor padding, so a scale of 1 reaches the screen edges. */
    var sizeMode = 0
    private var gravityValue = Gravity.CENTER
    private var windowAlphaValue = 1f
    /**
     * A negative value leaves the theme's dim. Any value of 0 or more is applied and turns on
     * FLAG_DIM_BEHIND.
     */
    private var dimAmountValue = -1f
    private var animValue = true
    private var outsideCancelableValue = true
    private var binding: B? = null

    fun setGravity(gravity: Int) { gravityValue = gravity }
    fun setWidthPercent(percent: Float) { widthScale = percent }
    fun setHeightPercent(percent: Float) { heightScale = percent }
    fun setWindowAlpha(alpha: Float) { windowAlphaValue = alpha }
    fun setDimAmount(amount: Float) { dimAmountValue = amount }
    fun setAnim(anim: Boolean) { animValue = anim }
    fun setOutsideCancelable(cancelable: Boolean) { outsideCancelableValue = cancelable }

    /**
     * The fragment tag is always "HostFragment", whatever the layout.
     */
    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, javaClass.simpleName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = requireDialog()
        dialog.setCanceledOnTouchOutside(outsideCancelableValue)
        // binding is non-null here because onCreateView always sets it first.
        action?.invoke(binding!!, dialog)
    }

    override fun onStart() {
        super.onStart()
        // Skipped when the dialog has no window. The settings below are applied again on every
        // start.
        val window = dialog?.window ?: return
        // A transparent window background leaves the layout's own background as the only one
        // drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (sizeMode == 1) window.decorView.setPadding(0, 0, 0, 0)
        val metrics = resources.displayMetrics
        // For example, widthScale 0.8 on a 1080-pixel-wide screen gives 864 pixels, with the
        // height left at WRAP_CONTENT when heightScale is 0. When both are 0, the size is not
        // touched.
        if (widthScale > 0 || heightScale > 0) window.setLayout(
            if (widthScale > 0) (metrics.widthPixels * widthScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (heightScale > 0) (metrics.heightPixels * heightScale).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(gravityValue)
        val attrs = window.attributes
        attrs.alpha = windowAlphaValue
        if (dimAmountValue >= 0) {
            attrs.dimAmount = dimAmountValue
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        window.attributes = attrs
        // Animations 0 removes the window's enter and exit animations.
        if (!animValue) window.setWindowAnimations(0)
    }
}
