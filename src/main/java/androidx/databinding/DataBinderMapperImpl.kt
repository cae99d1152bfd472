// The app's data binder mapper: the binding class of each data binding layout, so DataBindingUtil can
// inflate, bind and set content views. Layouts of other packages' bindings are found by their tag's name.
package androidx.databinding

import android.view.View
import com.peltenor.onlineelectricitybillmanager.BR
import com.peltenor.onlineelectricitybillmanager.R
import com.peltenor.onlineelectricitybillmanager.databinding.*

class DataBinderMapperImpl : DataBinderMapper() {

    // Maps a layout id to the constructor of its binding class, taking the component and the
    // inflated root view. getDataBinder checks this table before it searches by name, so a layout
    // whose binding class name does not follow from the layout name is found only here. For
    // example, dialog_meter_reading maps to DialogHydropowerInfoBinding, while the name search
    // would look for DialogMeterReadingBinding.
    private val binders = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.activity_camera to ::ActivityCameraBindingImpl,
        R.layout.activity_login to ::ActivityLoginBinding,
        R.layout.activity_main to ::ActivityMainBinding,
        R.layout.dialog_cancel_invitation to ::DialogCancelInvitationBinding,
        R.layout.dialog_count to ::DialogCountBinding,
        R.layout.dialog_delete_tip to ::DialogDeleteTipBinding,
        R.layout.dialog_edit_benefactor to ::DialogEditBenefactorBinding,
        R.layout.dialog_enter_readings to ::DialogEnterReadingsBinding,
        R.layout.dialog_family_steam to ::DialogFamilySteamBinding,
        R.layout.dialog_initation_family_members to ::DialogInitationFamilyMembersBinding,
        R.layout.dialog_message_board to ::DialogMessageBoardBinding,
        R.layout.dialog_meter_reading to ::DialogHydropowerInfoBinding,
        R.layout.dialog_no_permission to ::DialogNoPermissionBinding,
        R.layout.dialog_ocr_recognition_dialog to ::DialogOcrRecognitionDialogBinding,
        R.layout.dialog_select_calendar to ::DialogSelectCalendarBinding,
        R.layout.dialog_update_nick_name to ::DialogUpdateNickNameBinding,
        R.layout.dialog_utility_bill to ::DialogUtilityBillBinding,
        R.layout.dialog_vip_reduced to ::DialogVipReducedBindingImpl,
        R.layout.fragment_ai_chat to ::FragmentAiChatBinding,
        R.layout.fragment_all_message to ::FragmentAllMessageBinding,
        R.layout.fragment_analysis to ::FragmentAnalysisBinding,
        R.layout.fragment_family to ::FragmentFamilyBindingImpl,
        R.layout.fragment_family_pay to ::FragmentFamilyPayBindingImpl,
        R.layout.fragment_fee_count to ::FragmentFeeCountBinding,
        R.layout.fragment_history to ::FragmentHistoryBinding,
        R.layout.fragment_home to ::FragmentHomeBindingImpl,
        R.layout.fragment_message to ::FragmentMessageBinding,
        R.layout.item_all_message to ::ItemAllMessageBindingImpl,
        R.layout.item_family_message to ::ItemFamilyMessageBindingImpl,
        R.layout.item_family_steam to ::ItemFamilySteamBindingImpl,
        R.layout.item_family_steam_dialog to ::ItemFamilySteamDialogBindingImpl,
        R.layout.item_history to ::ItemHistoryBindingImpl,
        R.layout.item_hydropower_history_dialog to ::ItemHydropowerHistoryDialogBindingImpl,
        R.layout.item_message to ::ItemMessageBindingImpl,
        R.layout.item_multi_table_management to ::ItemMultiTableManagementBindingImpl,
    )

    // Returns null when the view's tag is missing, is not a String, or does not start with
    // "layout/". A tag that does start with "layout/" but does not match the layout throws
    // IllegalArgumentException. Otherwise it tries the table, then a search by class name over
    // PACKAGES.
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val tag = view.tag as? String ?: return null
        // This runs before the prefix check, so layoutId must name an existing resource even for
        // views whose tag is not a layout tag.
        val name = view.resources.getResourceEntryName(layoutId)
        if (!tag.startsWith("layout/")) return null
        // Only the single-root form "<name>_0" is accepted. For example, fragment_home needs
        // "layout/fragment_home_0", and "layout/fragment_home_1" throws.
        require(tag == "layout/${name}_0") { "The tag for $name is invalid. Received: $tag" }
        binders[layoutId]?.let { return it(bindingComponent, view) }
        // Each underscore-separated piece gets its first letter upper-cased, then "Binding" is
        // appended. For example, "fragment_family_pay" becomes "FragmentFamilyPayBinding". An
        // empty piece, as from a double underscore, adds nothing.
        val cls = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        // Packages are tried in list order, and within each package the "Impl" class before the
        // bare name. The first concrete class found is used.
        for (pkg in PACKAGES) for (suffix in listOf("Impl", "")) {
            // A class that cannot be loaded is skipped rather than failing the lookup.
            val c = runCatching { Class.forName("$pkg.databinding.$cls$suffix") }.getOrNull() ?: continue
            // Abstract classes cannot be instantiated, so the search moves on to the next
            // candidate.
            if (java.lang.reflect.Modifier.isAbstract(c.modifiers)) continue
            // The class must have a public (DataBindingComponent, View) constructor.
            // NoSuchMethodException or a constructor failure is not caught here and propagates to
            // the caller.
            return c.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(bindingComponent, view) as ViewDataBinding
        }
        // Null when no package has a loadable, concrete class of that name.
        return null
    }

    // Layouts with several root views are never bound by this mapper: the result is always null.
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int {
        // Strips the "layout/" prefix and the last "_" suffix, so "layout/fragment_home_0" gives
        // "fragment_home". A null tag or a tag with another prefix returns 0. A tag with no
        // underscore keeps its whole remainder.
        val name = tag?.takeIf { it.startsWith("layout/") }?.removePrefix("layout/")?.substringBeforeLast('_') ?: return 0
        // Looks up the static int field of that name on R.layout by reflection. A missing field or
        // any reflection failure gives 0.
        return runCatching { R.layout::class.java.getField(name).getInt(null) }.getOrDefault(0)
    }

    // Ids with no entry in BR_NAMES give null.
    override fun convertBrIdToString(localId: Int): String? = BR_NAMES[localId]

    companion object {
        /**
         * Order matters: the app package is searched first, so its binding class wins over a
         * same-named class in the other packages.
         */
        private val PACKAGES = listOf("com.peltenor.onlineelectricitybillmanager", "com.welsalia.common", "com.welsalia.phonelogin")
        /**
         * Pairs each BR constant with its own name. An id added to BR but not here converts to
         * null.
         */
        private val BR_NAMES = mapOf(
            BR._all to "_all", BR.item to "item", BR.items to "items", BR.page to "page",
            BR.viewModel to "viewModel", BR.vipViewModel to "vipViewModel",
        )
    }
}
