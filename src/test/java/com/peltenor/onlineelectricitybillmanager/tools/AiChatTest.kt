// AI chat: a typed question and the two preset questions are shown with the AI service's reply; an empty one is refused.
package com.peltenor.onlineelectricitybillmanager.tools

import com.peltenor.onlineelectricitybillmanager.AppTest
import com.peltenor.onlineelectricitybillmanager.module.ai.AiChatFragment
import navigation.ActivityRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class AiChatTest : AppTest() {
    @Test
    fun typedAndPresetQuestionsGetReplies() {
        // Home's AI entry starts the chat screen through the router.
        ActivityRouter(RuntimeEnvironment.getApplication()).start(AiChatFragment::class.java)
        val b = (follow().hosted() as AiChatFragment).binding
        fun conversation() = texts(b.recyclerView)

        b.edtMessage.setText("  ")
        b.tvSend.performClick()
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast())
        assertEquals(0, b.recyclerView.adapter!!.itemCount)

        // The list shows the latest rows: the question asked and, once the service answers, its reply.
        fun lastTwo(what: String, ok: (List<String>) -> Boolean) {
            waitFor(what) { b.recyclerView.adapter!!.itemCount % 2 == 0 && ok(conversation().takeLast(2)) }
        }
        val question = "本月用电120度，电价0.55元，电费多少？"
        b.edtMessage.setText(question)
        b.tvSend.performClick()
        lastTwo("reply") { it == listOf(question, "按用量120度、单价0.55元/度计算，电费约为66.00元（电费 = 用量 × 单价）。") }
        assertEquals("", b.edtMessage.text.toString())

        b.tv1.performClick()
        lastTwo("preset 1 reply") { it == listOf("怎样估算我家每月的电费？", "估算电费：电费 = 用量 × 单价。告诉我本月用了多少度和每度的价格，我帮你算出结果。") }

        b.tv2.performClick()
        lastTwo("preset 2 reply") { it.size == 2 && it[0] == "有哪些节约用水的好办法？" && it[1].startsWith("节约用水：") }
        assertEquals(6, b.recyclerView.adapter!!.itemCount)
    }
}
