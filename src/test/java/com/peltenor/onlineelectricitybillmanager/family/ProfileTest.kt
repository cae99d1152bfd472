// Profile and settings: user name, nickname (update dialog) and avatar on Family; the settings screen.
package com.peltenor.onlineelectricitybillmanager.family

import android.widget.EditText
import api.ApiConfig
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.module.family.FamilyFragment
import com.peltenor.onlineelectricitybillmanager.module.setting.SettingFragment
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The nickname and avatar are set through the account API before MainActivity starts, and the test
 * then edits the nickname in the UI and signs out from settings.
 */
class ProfileTest : FamilyTestBase() {
    // A 1x1 PNG.
    private val avatar = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

    @Test
    fun nicknameAvatarAndSettings() {
        signIn()
        val ahzy = ApiConfig.create(AhzyApi::class.java)
        runBlocking { ahzy.updateUserInfo("阿明", avatar) }
        openMain()
        val family = tab<FamilyFragment>(3)
        val view = family.requireView()
        waitFor("profile") { texts(view).containsAll(listOf("阿明", "用户0001")) }
        waitFor("avatar") { family.binding.imageSelectPicture.drawable != null }

        click(view, "阿明")
        val edit = dialog(main, R.layout.dialog_update_nick_name)
        // The nickname is entered with spaces on both sides, and the server later returns it
        // without them, so the text is trimmed before it is saved.
        edit.findViewById<EditText>(R.id.edtNickName).setText(" 小明 ")
        tap(edit.findViewById(R.id.llSure))
        waitToast("昵称修改成功")
        waitFor("nickname shown") { texts(view).contains("小明") }
        val user = runBlocking { ahzy.getUserInfo() }
        // The avatar is expected unchanged, so the nickname update did not overwrite the stored
        // avatarUrl.
        assertEquals("小明" to avatar, user.nickName to user.avatarUrl)

        click(view, "设置")
        val settings = hosted<SettingFragment>(main)
        val screen = settings.requireView()
        // The account line shows the nickname, two spaces, and the signed-in phone number.
        waitFor("account") { texts(screen).contains("账号：小明  13800000001") }
        click(screen, "退出登录")
        // Logging out clears the client's token and finishes the host activity.
        assertNull(ApiConfig.token)
        assertTrue(settings.requireActivity().isFinishing)
    }
}
