package com.peltenor.onlineelectricitybillmanager.module.family

import common.ErrorToaster

inline fun FamilyViewModel.showError(e: Throwable) = ErrorToaster.show(e.message.orEmpty())
