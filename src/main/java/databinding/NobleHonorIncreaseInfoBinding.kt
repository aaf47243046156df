package databinding

/** The view binding of layout noble_honor_increase_info (app.ui.binding6.NobleHonorIncreaseInfoBinding) under the name its screen imports. */
typealias NobleHonorIncreaseInfoBinding = app.ui.binding6.NobleHonorIncreaseInfoBinding
