// Page fragment that can close its screen.
package com.welsalia.base.arch

abstract class BaseArchPage : ArchFragment() {
    open fun onCloseClick() {
        activity?.finish()
    }
}
