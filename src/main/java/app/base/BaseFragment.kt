// Fragment base: inflates the data binding named by B, creates the view model VM and runs the screen hooks.
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.peltenor.onlineelectricitybillmanager.BR
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend BaseFragment, directly or through other classes, with concrete class type
 * arguments. The binding class and the view model class are read from those arguments at runtime.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws a
     * NullPointerException outside that span.
     */
    private var mBinding: B? = null
    private var mViewModel: VM? = null
    /**
     * Kept per fragment instance, so it survives view recreation, and onResumeOnce runs at most
     * once.
     */
    private var resumedOnce = false

    @get:JvmName("binding")
    val binding: B get() = mBinding!!

    /**
     * Created on first access through a ViewModelProvider scoped to this fragment, using the
     * second type argument, and then cached.
     */
    @get:JvmName("viewModel")
    val viewModel: VM
        get() = mViewModel ?: ViewModelProvider(this).get(typeArgument<VM>(1)).also { mViewModel = it }

    fun getBinding(): B = binding
    fun getViewModel(): VM = viewModel

    @Suppress("UNCHECKED_CAST")
    private fun <T> typeArgument(index: Int): Class<T> {
        var type: Class<*>? = javaClass
        while (type != null) {
            val sup = type.genericSuperclass
            if (sup is ParameterizedType && sup.rawType == BaseFragment::class.java) {
                return sup.actualTypeArguments[index] as Class<T>
            }
            type = type.superclass
        }
        // Reached when no class in the chain names BaseFragment with type arguments, as with a raw
        // subclass.
        throw IllegalStateException("No type arguments on ${javaClass.name}")
    }

    /** Layout of binding class a.b.databinding.FragmentHomeBinding is a.b.R.layout.fragment_home. */
    private fun layoutId(): Int {
        val cls = typeArgument<B>(0)
        // "FragmentFamilyPayBinding" becomes "FragmentFamilyPay", then "Fragment_Family_Pay", then
        // "fragment_family_pay". An underscore is added only after a lowercase letter or a digit,
        // so "ABTestBinding" becomes "abtest", not "a_b_test".
        val name = cls.simpleName.removeSuffix("Binding")
            .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        val pkg = cls.name.substringBeforeLast(".databinding.")
        // R$layout is loaded from the binding's own package. A missing class or field throws here,
        // during onCreateView.
        return Class.forName("$pkg.R\$layout").getField(name).getInt(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first fragment to attach gives ToastUtil its application context.
        if (ToastUtil.context == null) ToastUtil.context = context.applicationContext
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached to the container here; the fragment manager adds the returned
        // view itself.
        val b: B = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mBinding = b
        // The view's lifecycle is used, so LiveData observed by the layout stops when the view is
        // destroyed, not when the fragment is.
        b.lifecycleOwner = viewLifecycleOwner
        onCreateView()
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        // Layouts without a page or viewModel variable ignore these calls, since setVariable then
        // just returns false. Touching viewModel here also creates the view model.
        b.setVariable(BR.page, this)
        b.setVariable(BR.viewModel, viewModel)
        // Every hook runs in this fixed order on each view creation, so they run again after the
        // view is recreated.
        initBinding()
        bindBinding()
        bindViewModel()
        initView()
        initViews()
        setupViews()
        setupChart()
        initRecyclerView()
        setupRecyclerView()
        setupRecyclerViews()
        setupScrollLoading()
        setupSwipeRefresh()
        setupListeners()
        initListeners()
        observeData()
        observeViewModel()
        observeMessages()
        observeList()
        initData()
        loadData()
        refreshData()
        // Applies the values set by the hooks now, instead of on the next frame.
        b.executePendingBindings()
        (viewModel as? ToastUtil)?.start()
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            onResumeOnce()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; the binding getter throws
        // until the next onCreateView.
        mBinding = null
    }

    /** Title shown by the hosting screen's head bar, from the first title hook that gives one. */
    fun pageTitle(): String? = getTitle() ?: getPageTitle() ?: toolbarTitle()

    /**
     * pageTitle takes getTitle first, then getPageTitle, then toolbarTitle. getSubtitle is not
     * part of that chain.
     */
    open fun getTitle(): String? = null
    open fun getPageTitle(): String? = null
    open fun getSubtitle(): String? = null
    open fun toolbarTitle(): String? = null

    open fun onCreateView() {}
    open fun onResumeOnce() {}
    open fun initBinding() {}
    open fun bindBinding() {}
    open fun bindViewModel() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setupChart() {}
    open fun initRecyclerView() {}
    open fun setupRecyclerView() {}
    open fun setupRecyclerViews() {}
    open fun setupScrollLoading() {}
    open fun setupSwipeRefresh() {}
    open fun setupListeners() {}
    open fun initListeners() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeMessages() {}
    open fun observeList() {}
    open fun initData() {}
    open fun loadData() {}
    open fun refreshData() {}
}
