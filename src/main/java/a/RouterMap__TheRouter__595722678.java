package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__595722678 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    public static final String ROUTERMAP0 = "[{\"path\":\"/user/about\",\"className\":\"com.solvotec.user.about.AboutAppActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/account\",\"className\":\"com.solvotec.user.account.AccountActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/anti_harass\",\"className\":\"com.solvotec.user.anti_harass.AntiHarassActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/app_lang\",\"className\":\"com.solvotec.user.lang.AppLangActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/authenticate_name\",\"className\":\"com.solvotec.user.account.authentication.AuthenticationActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/bind_more_login_methods_dialog\",\"className\":\"com.solvotec.user.account.safe.BindMoreLoginMethodDialogActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/bind_phone\",\"className\":\"com.solvotec.user.account.bind.BindPhoneActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/blacklist\",\"className\":\"com.solvotec.user.blacklist.BlacklistActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/buy_vip\",\"className\":\"com.solvotec.user.vip.BuyVipActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/celebrity_identity_card\",\"className\":\"com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/close_teen_mode\",\"className\":\"com.solvotec.user.teen_mode.CloseTeenModeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/common_choose_contact\",\"className\":\"com.solvotec.user.contact.CommonChooseContactActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/dark_model\",\"className\":\"com.solvotec.user.setting.dark.DarkModelSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/delete_account\",\"className\":\"com.solvotec.user.account.delete.DeleteAccountActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/delete_account_reason\",\"className\":\"com.solvotec.user.account.delete.DeleteAccountReasonActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/edit_nickname\",\"className\":\"com.solvotec.user.edit.EditNicknameActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/edit_profile\",\"className\":\"com.solvotec.user.edit.EditProfileActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/edit_user_alias\",\"className\":\"com.solvotec.user.alias.EditUserAliasActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/fans\",\"className\":\"com.solvotec.user.follower.FansActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/float_window\",\"className\":\"com.solvotec.user.float_window.FloatWindowSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/follow\",\"className\":\"com.solvotec.user.follow.FollowActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/forget_teen_mode_pwd\",\"className\":\"com.solvotec.user.teen_mode.ForgetTeenModePwdActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/gift_wall_detail_activity\",\"className\":\"com.solvotec.user.homepage.gift_wall.detail.PrinoLiaDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/history_avatar_preview\",\"className\":\"com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/homepage\",\"className\":\"com.solvotec.user.mine.HomepageActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/homepage_gift_wall_gift_detail\",\"className\":\"com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/homepage_vip\",\"className\":\"com.solvotec.user.vip.homepage.HomepageVipActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/modify_teen_mode_pwd\",\"className\":\"com.solvotec.user.teen_mode.pwd.ModifyTeenModePwdActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/moment_blacklist\",\"className\":\"com.solvotec.user.moment_blacklist.MomentBlackListActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/more_setting\",\"className\":\"com.solvotec.user.setting.more.MoreSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/my_noble\",\"className\":\"com.solvotec.user.noble.MyNobleActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/noble_identity\",\"className\":\"com.solvotec.user.noble.identity.NobleIdentityCardDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/noble_upgrade_dialog\",\"className\":\"com.solvotec.user.noble.upgrade.NobleUpgradeDialogActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/notification\",\"className\":\"com.solvotec.user.notification.PushNotificationActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/other_homepage\",\"className\":\"com.solvotec.user.homepage.OtherHomepageActivityV2\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/report\",\"className\":\"com.solvotec.user.report.ReportActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/set_teen_mode_pwd\",\"className\":\"com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/set_translate_lang\",\"className\":\"com.solvotec.user.translate.SetTranslateLangActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/setting\",\"className\":\"com.solvotec.user.setting.SettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/teen_mode\",\"className\":\"com.solvotec.user.teen_mode.TeenModeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/test\",\"className\":\"com.solvotec.user.test.TestActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/tourist_place\",\"className\":\"com.solvotec.user.tourist.UpdateTouristPlaceActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/update_avatar\",\"className\":\"com.solvotec.user.edit.avatar.UpdateAvatarActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/update_hobbies\",\"className\":\"com.solvotec.user.edit.hobbies.UpdateHobbiesActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/update_introduce\",\"className\":\"com.solvotec.user.edit.introduce.UpdateIntroduceActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/update_site\",\"className\":\"com.solvotec.user.city.UpdateSiteActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/update_user_lang\",\"className\":\"com.solvotec.user.edit.lang.UpdateUserLangActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/verify_bind_phone_code\",\"className\":\"com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/verify_phone\",\"className\":\"com.solvotec.user.account.bind.VerifyPhoneActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/vip_authority_info\",\"className\":\"com.solvotec.user.vip.VipAuthorityInfoFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/user/visitor_list\",\"className\":\"com.solvotec.user.visitor.UserVisitorsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "51";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
RouteRegistry.register(new RouteItem("/user/about","com.solvotec.user.about.AboutAppActivity","",""));
RouteRegistry.register(new RouteItem("/user/account","com.solvotec.user.account.AccountActivity","",""));
RouteRegistry.register(new RouteItem("/user/anti_harass","com.solvotec.user.anti_harass.AntiHarassActivity","",""));
RouteRegistry.register(new RouteItem("/user/app_lang","com.solvotec.user.lang.AppLangActivity","",""));
RouteRegistry.register(new RouteItem("/user/authenticate_name","com.solvotec.user.account.authentication.AuthenticationActivity","",""));
RouteRegistry.register(new RouteItem("/user/bind_more_login_methods_dialog","com.solvotec.user.account.safe.BindMoreLoginMethodDialogActivity","",""));
RouteRegistry.register(new RouteItem("/user/bind_phone","com.solvotec.user.account.bind.BindPhoneActivity","",""));
RouteRegistry.register(new RouteItem("/user/blacklist","com.solvotec.user.blacklist.BlacklistActivity","",""));
RouteRegistry.register(new RouteItem("/user/buy_vip","com.solvotec.user.vip.BuyVipActivity","",""));
RouteRegistry.register(new RouteItem("/user/celebrity_identity_card","com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity","",""));
RouteRegistry.register(new RouteItem("/user/close_teen_mode","com.solvotec.user.teen_mode.CloseTeenModeActivity","",""));
RouteRegistry.register(new RouteItem("/user/common_choose_contact","com.solvotec.user.contact.CommonChooseContactActivity","",""));
RouteRegistry.register(new RouteItem("/user/dark_model","com.solvotec.user.setting.dark.DarkModelSettingActivity","",""));
RouteRegistry.register(new RouteItem("/user/delete_account","com.solvotec.user.account.delete.DeleteAccountActivity","",""));
RouteRegistry.register(new RouteItem("/user/delete_account_reason","com.solvotec.user.account.delete.DeleteAccountReasonActivity","",""));
RouteRegistry.register(new RouteItem("/user/edit_nickname","com.solvotec.user.edit.EditNicknameActivity","",""));
RouteRegistry.register(new RouteItem("/user/edit_profile","com.solvotec.user.edit.EditProfileActivity","",""));
RouteRegistry.register(new RouteItem("/user/edit_user_alias","com.solvotec.user.alias.EditUserAliasActivity","",""));
RouteRegistry.register(new RouteItem("/user/fans","com.solvotec.user.follower.FansActivity","",""));
RouteRegistry.register(new RouteItem("/user/float_window","com.solvotec.user.float_window.FloatWindowSettingActivity","",""));
RouteRegistry.register(new RouteItem("/user/follow","com.solvotec.user.follow.FollowActivity","",""));
RouteRegistry.register(new RouteItem("/user/forget_teen_mode_pwd","com.solvotec.user.teen_mode.ForgetTeenModePwdActivity","",""));
RouteRegistry.register(new RouteItem("/user/gift_wall_detail_activity","com.solvotec.user.homepage.gift_wall.detail.PrinoLiaDetailActivity","",""));
RouteRegistry.register(new RouteItem("/user/history_avatar_preview","com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity","",""));
RouteRegistry.register(new RouteItem("/user/homepage","com.solvotec.user.mine.HomepageFragmentV2","",""));
RouteRegistry.register(new RouteItem("/user/self_homepage","com.solvotec.user.mine.HomepageActivity","",""));
RouteRegistry.register(new RouteItem("/user/upload_log","com.solvotec.user.log.SubmitLogActivity","",""));
RouteRegistry.register(new RouteItem("/user/hide_online_setting","com.solvotec.user.setting.online.HiddenOnlineSettingActivity","",""));
RouteRegistry.register(new RouteItem("/user/homepage_gift_wall_gift_detail","com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog","",""));
RouteRegistry.register(new RouteItem("/user/homepage_vip","com.solvotec.user.vip.homepage.HomepageVipActivity","",""));
RouteRegistry.register(new RouteItem("/user/modify_teen_mode_pwd","com.solvotec.user.teen_mode.pwd.ModifyTeenModePwdActivity","",""));
RouteRegistry.register(new RouteItem("/user/moment_blacklist","com.solvotec.user.moment_blacklist.MomentBlackListActivity","",""));
RouteRegistry.register(new RouteItem("/user/more_setting","com.solvotec.user.setting.more.MoreSettingActivity","",""));
RouteRegistry.register(new RouteItem("/user/my_noble","com.solvotec.user.noble.MyNobleActivity","",""));
RouteRegistry.register(new RouteItem("/user/noble_identity","com.solvotec.user.noble.identity.NobleIdentityCardDialog","",""));
RouteRegistry.register(new RouteItem("/user/noble_upgrade_dialog","com.solvotec.user.noble.upgrade.NobleUpgradeDialogActivity","",""));
RouteRegistry.register(new RouteItem("/user/notification","com.solvotec.user.notification.PushNotificationActivity","",""));
RouteRegistry.register(new RouteItem("/user/other_homepage","com.solvotec.user.homepage.OtherHomepageActivityV2","",""));
RouteRegistry.register(new RouteItem("/user/report","com.solvotec.user.report.ReportActivity","",""));
RouteRegistry.register(new RouteItem("/user/set_teen_mode_pwd","com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity","",""));
RouteRegistry.register(new RouteItem("/user/set_translate_lang","com.solvotec.user.translate.SetTranslateLangActivity","",""));
RouteRegistry.register(new RouteItem("/user/setting","com.solvotec.user.setting.SettingActivity","",""));
RouteRegistry.register(new RouteItem("/user/teen_mode","com.solvotec.user.teen_mode.TeenModeActivity","",""));
RouteRegistry.register(new RouteItem("/user/test","com.solvotec.user.test.TestActivity","",""));
RouteRegistry.register(new RouteItem("/user/tourist_place","com.solvotec.user.tourist.UpdateTouristPlaceActivity","",""));
RouteRegistry.register(new RouteItem("/user/update_avatar","com.solvotec.user.edit.avatar.UpdateAvatarActivity","",""));
RouteRegistry.register(new RouteItem("/user/update_hobbies","com.solvotec.user.edit.hobbies.UpdateHobbiesActivity","",""));
RouteRegistry.register(new RouteItem("/user/update_introduce","com.solvotec.user.edit.introduce.UpdateIntroduceActivity","",""));
RouteRegistry.register(new RouteItem("/user/update_site","com.solvotec.user.city.UpdateSiteActivity","",""));
RouteRegistry.register(new RouteItem("/user/update_user_lang","com.solvotec.user.edit.lang.UpdateUserLangActivity","",""));
RouteRegistry.register(new RouteItem("/user/verify_bind_phone_code","com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity","",""));
RouteRegistry.register(new RouteItem("/user/verify_phone","com.solvotec.user.account.bind.VerifyPhoneActivity","",""));
RouteRegistry.register(new RouteItem("/user/vip_authority_info","com.solvotec.user.vip.VipAuthorityInfoFragment","",""));
RouteRegistry.register(new RouteItem("/user/visitor_list","com.solvotec.user.visitor.UserVisitorsActivity","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
