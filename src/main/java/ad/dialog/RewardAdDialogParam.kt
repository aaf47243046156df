package ad.dialog

typealias RewardAdDialogParam = CommonRewardAdDialogParam
