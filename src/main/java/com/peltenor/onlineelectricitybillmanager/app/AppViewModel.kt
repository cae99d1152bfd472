/*
 * App-wide state the screens share: login state, the signed-in user, the family group init result, the chosen family
 * group (live and saved) and whether the user may manage it.
 * Signing in inits the user's family group; logout clears it all.
 */
package com.peltenor.onlineelectricitybillmanager.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api.ApiConfig
import api.ApiManager
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamilyGroupInitVo
import com.peltenor.onlineelectricitybillmanager.module.main.onFamilyGroupInit
import com.peltenor.onlineelectricitybillmanager.module.main.onFamilyGroupInitError
import com.welsalia.base.arch2.ViewModelLauncher
import com.welsalia.common.data.bean.User

class AppViewModel(app: Application) : AndroidViewModel(app) {
    private val sp = app.getSharedPreferences("app_state", Context.MODE_PRIVATE)
    private val apiManager = ApiManager()

    val loginState = MutableLiveData(false)
    val userInfo = MutableLiveData<User?>()
    val familyGroupInitVo = MutableLiveData<WdFamilyGroupInitVo?>()

    /** The family group chosen on a screen. */
    @get:JvmName("familyGroupIdLive")
    val familyGroupId = MutableLiveData<Long>()

    /** Whether the user may manage the saved family group (its creator, or a member with full permission). */
    var hasPermission = false
        private set

    init {
        loginState.observeForever { if (it == true) initFamilyGroup(null) }
    }

    fun getFamilyGroupId(): Long = sp.getLong("family_group_id", 0L)

    /** Saves the current family group and looks up the user's permission in it. */
    fun saveFamilyGroupId(id: Long) {
        sp.edit().putLong("family_group_id", id).apply()
        ViewModelLauncher.launch(this) { apiManager.api().getFamilyGroupList() }.onSuccess { list ->
            if (id == getFamilyGroupId()) {
                hasPermission = list.firstOrNull { it.familyGroupId == id }?.let { it.role == 0 || it.permission == 1 } ?: false
            }
        }
    }

    /** Inits the signed-in user's family group and stores the result. */
    fun initFamilyGroup(onComplete: (() -> Unit)?) {
        ViewModelLauncher.launch(this) { apiManager.api().initFamilyGroup() }
            .onSuccess { onFamilyGroupInit(this@AppViewModel, onComplete, it) }
            .onError { onFamilyGroupInitError(onComplete, it) }
    }

    /** Signs out: drops the token and the user's state; MainActivity restarts on the login state's change. */
    fun logout() {
        ApiConfig.token = null
        sp.edit().remove("family_group_id").apply()
        hasPermission = false
        userInfo.value = null
        familyGroupInitVo.value = null
        loginState.value = false
    }
}
