// Applies the tab config block and the interstitial ad type to a tab builder.
package com.welsalia.common.widget

class TabConfigApplier(
    private val block: AhzyTabBuild2.TabConfig.() -> Unit,
    private val tabs: AhzyTabBuild2,
    private val type: AhzyTabBuild2.TabSelectInterstitialAdType,
) : (AhzyTabBuild2.TabConfig) -> Unit {
    override fun invoke(config: AhzyTabBuild2.TabConfig) {
        config.block()
        tabs.adType = type
    }
}
