package databinding

/** The view binding of layout fragment_yee_coin_charge (app.ui.binding6.FragmentYeeCoinChargeBinding) under the name its screen imports. */
typealias FragmentYeeCoinChargeBinding = app.ui.binding6.FragmentYeeCoinChargeBinding
