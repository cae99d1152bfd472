// Feedback page: content and contact fields; quick taps on its title with the fixed values switch on engineering mode.
package com.welsalia.common.module.mine.feedback

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.module.ai.AiChatClickListener
import com.welsalia.base.arch.ArchViewModel
import com.welsalia.common.module.base2.CommonFragment2

/**
 * Holds the two fields' texts. Both start empty, and only the EditText watchers in
 * FeedbackFragment.field write them.
 */
class FeedbackViewModel(app: Application) : ArchViewModel(app) {
    val content = MutableLiveData("")
    val contact = MutableLiveData("")
}

class FeedbackFragment : CommonFragment2() {

    /** Times of the latest taps, oldest first. */
    val clickTimes = LongArray(5)

    /**
     * Scoped to this fragment through ViewModelProvider, so the typed texts outlive a
     * configuration change.
     */
    private val vm by lazy { ViewModelProvider(this).get(FeedbackViewModel::class.java) }

    override fun getViewModel(): FeedbackViewModel = vm

    override fun pageTitle() = "意见反馈"

    /**
     * The body is built in code: a vertical column with 32px padding on each side, holding a title
     * line and two full-width input fields.
     */
    override fun createBody(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val body = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        body.addView(TextView(context).apply {
            text = "请描述您的问题或建议"
            setOnClickListener(AiChatClickListener(this@FeedbackFragment, 3))
        })
        body.addView(field(context, "反馈内容", vm.content), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        body.addView(field(context, "联系方式", vm.contact), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        return body
    }

    /**
     * Binds one way: the field starts with the LiveData's text, then each edit writes back. Later
     * changes to the LiveData do not reach the field.
     */
    private fun field(context: android.content.Context, hint: String, value: MutableLiveData<String>) = EditText(context).apply {
        this.hint = hint
        // setText runs before the watcher is added, so filling the field does not echo back into
        // the LiveData.
        setText(value.value)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as "", so this path never puts null into the LiveData.
                value.value = s?.toString().orEmpty()
            }
        })
    }
}
