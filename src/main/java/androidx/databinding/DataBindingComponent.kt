// The app's data binding component: the layouts use only static binding adapters, so it has no members.
package androidx.databinding

interface DataBindingComponent
