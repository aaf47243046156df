package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__949286293 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/wallet/bind_alipay_account\",\"className\":\"com.solvotec.wallet.bind.BindAlipayAccountActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/bound_alipay_account\",\"className\":\"com.solvotec.wallet.bind.BoundAlipayAccountActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/confirm_withdraw_amount\",\"className\":\"com.solvotec.wallet.withdraw.apply.ConfirmWithdrawAmountActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/confirm_withdraw_info\",\"className\":\"com.solvotec.wallet.withdraw.apply.ConfirmWithdrawInfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/discount_package\",\"className\":\"com.solvotec.wallet.discount.DiscountPackageActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/home\",\"className\":\"com.solvotec.wallet.home.WalletActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/withdraw\",\"className\":\"com.solvotec.wallet.withdraw.summary.WithdrawSummaryActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/withdraw_record\",\"className\":\"com.solvotec.wallet.withdraw.record.WithdrawRecordActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/wallet/yee_coin_charge\",\"className\":\"com.solvotec.wallet.coin.charge.YeeCoinChargeDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "9";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/wallet/bind_alipay_account","com.solvotec.wallet.bind.BindAlipayAccountActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/bound_alipay_account","com.solvotec.wallet.bind.BoundAlipayAccountActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/confirm_withdraw_amount","com.solvotec.wallet.withdraw.apply.ConfirmWithdrawAmountActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/confirm_withdraw_info","com.solvotec.wallet.withdraw.apply.ConfirmWithdrawInfoActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/discount_package","com.solvotec.wallet.discount.DiscountPackageActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/home","com.solvotec.wallet.home.WalletActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/withdraw","com.solvotec.wallet.withdraw.summary.WithdrawSummaryActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/withdraw_record","com.solvotec.wallet.withdraw.record.WithdrawRecordActivity","",""));
RouteRegistry.register(new RouteItem("/wallet/yee_coin_charge","com.solvotec.wallet.coin.charge.YeeCoinChargeDialog","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
