// Page states a view model posts and the screens' state views show.
package com.welsalia.base.arch

enum class PageStateType { CONTENT, LOADING, EMPTY, ERROR }

/** How a list load was asked for: the first page, a pull to refresh, or the next page. */
enum class LoadType { FIRST, REFRESH, MORE }

data class PageState(val type: PageStateType, val msg: String? = null)
