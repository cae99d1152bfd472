/*
 * Accepts a home overview value, possibly null, and does nothing with it.
 */
package com.peltenor.onlineelectricitybillmanager.module.home

import com.peltenor.onlineelectricitybillmanager.data.entity.WdHomeOverviewVo

val HomeOverviewCallback: (WdHomeOverviewVo?) -> Unit = {}
