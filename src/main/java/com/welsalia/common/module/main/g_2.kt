// View model base of the main screen.
package com.welsalia.common.module.main

import android.app.Application
import com.welsalia.base.arch.i_2

open class g_2(app: Application) : i_2(app)
