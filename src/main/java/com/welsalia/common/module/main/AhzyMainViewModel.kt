// View model base of the main screen.
package com.welsalia.common.module.main

import android.app.Application
import com.welsalia.base.arch.ArchViewModel

open class AhzyMainViewModel(app: Application) : ArchViewModel(app)
