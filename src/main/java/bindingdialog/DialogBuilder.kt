// The one builder of bound dialogs: a new HostFragment set up by the given block.
package bindingdialog

import androidx.databinding.ViewDataBinding

fun <B : ViewDataBinding> bindDialog(block: HostFragment<B>.() -> Unit): HostFragment<B> = HostFragment<B>().apply(block)
