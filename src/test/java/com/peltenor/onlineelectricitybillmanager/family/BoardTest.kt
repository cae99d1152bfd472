// Message board: a message posted from Family's board dialog, the board on Family, and all messages paged
// (a short page ends the paging, a full one lets the bottom of the list append the next, asked for once).
package com.peltenor.onlineelectricitybillmanager.family

import android.widget.EditText
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.app.MyApplication
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.message.AllMessageFragment
import com.welsalia.common.util.log.HttpLogStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BoardTest : FamilyTestBase() {

    private fun allMessages(family: FamilyFragment): AllMessageFragment {
        click(family.requireView(), "全部")
        return hosted(main)
    }

    @Test
    fun postedMessageShowsOnTheBoardAndInAllMessages() {
        signIn()
        openMain()
        val family = tab<FamilyFragment>(3)
        // posting needs the app's manager flag and Family's group, which come back on separate requests
        waitFor("manager and group") { MyApplication.getAppViewModel().hasPermission && family.viewModel.groupId != 0L }
        click(family.requireView(), "写留言")
        val board = dialog(main, R.layout.dialog_message_board)
        board.findViewById<EditText>(R.id.edtMessage).setText("  今晚吃饺子 ")
        tap(board.findViewById(R.id.llSure))
        waitToast("留言成功")
        assertTrue(texts(row(family.binding.recyclerViewBoard, "今晚吃饺子")).contains("用户0001"))
        assertEquals("今晚吃饺子", call { getFamBoardList(family.viewModel.groupId, 1, 20) }.messages.single().content)

        val all = allMessages(family)
        waitFor("first page") { all.adapter.itemCount == 1 }
        assertFalse(all.viewModel.hasMore)
    }

    @Test
    fun allMessagesAppendsTheNextPageAtTheBottom() {
        signIn()
        val gid = call { initFamilyGroup() }.familyGroupId
        for (i in 1..25) call { postBoardMessage(gid, "留言$i") }
        openMain()
        // the list pages the group the app saved when its own init came back
        waitFor("group saved") { MyApplication.getAppViewModel().getFamilyGroupId() != 0L }
        val all = allMessages(tab(3))
        val list = all.binding.recyclerView
        waitFor("first page") { all.adapter.itemCount == 20 }
        assertTrue(all.viewModel.hasMore)
        HttpLogStore.clear()
        // the bottom is reached twice before the next page comes back: that page is asked for once
        list.scrollBy(0, 100000)
        list.scrollBy(0, -1)
        list.scrollBy(0, 1)
        waitFor("second page") { all.adapter.itemCount == 25 }
        list.scrollToPosition(24)
        waitFor("last row") { texts(list).contains("留言1") }
        assertFalse(all.viewModel.hasMore)
        assertEquals(2, all.viewModel.currentPage)
        assertEquals(1, HttpLogStore.all().count { "page=2&" in it })
    }
}
