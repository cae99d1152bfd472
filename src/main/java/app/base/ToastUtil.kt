// View model base of the screens: toasts on the main thread, start hooks the screens call, launchers.
package app.base

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.base.coroutine.CoroutineCallbacks
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The start hooks run in the order init, initData, loadDetail, loadFirstPage on every start call.
 * BaseFragment calls start at the end of each onViewCreated, so a recreated view runs them again.
 */
open class ToastUtil : ViewModel() {

    open fun init() {}
    open fun initData() {}
    open fun loadDetail() {}
    open fun loadFirstPage() {}

    /** Runs the start hooks once the screen's view exists. */
    fun start() {
        init()
        initData()
        loadDetail()
        loadFirstPage()
    }

    fun showToast(msg: String?) = show(msg)

    fun String.toast() = show(this)

    /**
     * The coroutine's lifetime and error handling come from ViewModelLauncher; the caller attaches
     * callbacks to the returned CoroutineCallbacks.
     */
    fun <T> launchCatching(block: suspend CoroutineScope.() -> T): CoroutineCallbacks<T> =
        ViewModelLauncher.launch(this, block)

    companion object {
        /** Application context, set by the screens when they attach. */
        @Volatile
        var context: Context? = null
        // Created on first use, bound to the main looper, so toasts from background threads are
        // posted there.
        private val main by lazy { Handler(Looper.getMainLooper()) }

        // Falls back to the Application registered in Koin. Any failure of that lookup, such as
        // Koin not being started, gives null.
        private fun appContext(): Context? = context
            ?: runCatching { KoinJavaComponent.get<Application>(Application::class.java) }.getOrNull()

        @JvmStatic
        fun show(context: Context?, msg: String?) {
            // With no usable context the toast is dropped silently.
            val ctx = context?.applicationContext ?: appContext() ?: return
            // The first explicit context is also cached, so later show(msg) calls without a
            // context can still display.
            if (context != null && Companion.context == null) Companion.context = ctx
            // A toast is shown directly on the main thread and posted to it from any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
            } else {
                main.post { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
            }
        }

        @JvmStatic
        fun show(msg: String?) = show(null, msg)
    }
}
