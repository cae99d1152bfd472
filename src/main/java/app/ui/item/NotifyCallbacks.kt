// What NotifyAdapter runs when an invitation row's accept or reject button is tapped.
package app.ui.item

import com.peltenor.onlineelectricitybillmanager.data.entity.NotifyItemVo

typealias AcceptCallback = (NotifyItemVo) -> Unit
typealias RejectCallback = (NotifyItemVo) -> Unit
