/*
 * Serves two confirm clicks behind one listener. The public constructors fix kind to 0 for
 * deleting a family member or 1 for a test channel config, and pack their arguments into untyped
 * slots that onClick casts back. Kind 0 acts only after a second confirmation dialog; kind 1 may
 * store the config, then always dismisses the dialog and relaunches the splash activity.
 */
package com.peltenor.onlineelectricitybillmanager.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.data.entity.WdFamMemberDetailVo
import com.welsalia.common.ChannelHelper
import com.welsalia.common.TestConfig
import com.welsalia.common.module.AhzySplashActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.squareup.moshi.Moshi
import bindingdialog.bindDialog
import helper.SpHelper
import kotlin.jvm.internal.Ref
import logging.LogHelper
import org.koin.java.KoinJavaComponent

/**
 * 删除成员确认及测试配置确认的点击事件
 */
class ActionClickListener private constructor(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val dialog: Dialog?
) :
    View.OnClickListener {

    constructor(
        activity: FragmentActivity,
        detail: WdFamMemberDetailVo,
        onDelete: (() -> Unit)?,
        dialog: Dialog?
    ) : this(0, activity, detail, onDelete, dialog)

    constructor(
        channel: Ref.ObjectRef<String?>,
        appState: Ref.ObjectRef<String?>,
        dialog: Dialog?,
        activity: AhzySplashActivity
    ) : this(1, channel, appState, activity, dialog)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // delete member
                val activity = arg1 as FragmentActivity
                val detail = arg2 as WdFamMemberDetailVo
                val onDelete = arg3 as (() -> Unit)?
                bindDialog(DeleteDialogConfig(detail.memberName) {
                    onDelete?.invoke()
                    dialog?.dismiss()
                }).show(activity)
            }
            else -> {
                // test config
                val channel = arg1 as Ref.ObjectRef<String?>
                val appState = arg2 as Ref.ObjectRef<String?>
                val activity = arg3 as AhzySplashActivity
                LogHelper.log("test config, channel: ${channel.element}, appState: ${appState.element}")
                // Saving is skipped only when both values are null or empty; one non-empty value
                // is enough.
                if (!channel.element.isNullOrEmpty() || !appState.element.isNullOrEmpty()) {
                    //将渠道值和appstate保存到本地
                    val config = ChannelHelper.config
                    val testConfig = TestConfig(channel.element, appState.element)
                    val application = config.app
                    // The config is applied and persisted only in the test environment; elsewhere
                    // nothing is stored, but the relaunch still happens.
                    if (ChannelHelper.currentEnv(application) == "test") {
                        config.testConfig = testConfig
                        KoinJavaComponent.get<Moshi>(Moshi::class.java)
                            .adapter(TestConfig::class.java).toJson(testConfig)?.let {
                                SpHelper.put(application, "testConfig", it)
                            }
                    }
                }
                dialog?.dismiss()
                AhzySplashActivity.relaunch(activity)
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
