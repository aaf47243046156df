/*
 * Runs four startup steps, each over a fixed list of classes: a hands a Context and one TaskFlow
 * to the addFlowTask of eleven ServiceProvider classes, b hands one object to the autowiredInject
 * of 113 Autowired helpers, c calls addRoute on eighteen RouterMap classes, and d builds new
 * instances of a's eleven ServiceProvider classes and passes each to privateAddInterceptor on
 * TheRouter.getRouterInject(). Every call has its own try/catch on Throwable, so a failing target
 * only prints a stack trace and the rest still run. No method returns a result or reports failure.
 * Besides the class list that a and d share, the four methods share no state, and nothing here
 * sets the order in which a caller invokes them.
 */
package a

import taskflow.TaskFlow

import android.content.Context

import androidx.annotation.Keep

import com.therouter.TheRouter

object TheRouterServiceProvideInjecter {
    @Keep
    @JvmField
    var asm = true

    //添加任务
    @JvmStatic
    fun a(context: Context?, digraph: TaskFlow) {
        // Gives the same context and the same TaskFlow reference to each of the eleven providers
        // in turn, so all of them work against one shared digraph. context is declared nullable
        // and is passed on without a check. How a provider handles null is its own concern, and if
        // it throws, the catch below absorbs it.
        try {
            // addFlowTask is called on the class itself, with no instance created. d, by contrast,
            // constructs these same eleven classes.
            ServiceProvider__TheRouter__1140976843.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            // Catching Throwable rather than Exception also traps Errors, such as
            // NoClassDefFoundError when a class cannot be loaded at run time. The trace goes to
            // standard error, and control falls through to the next try.
            e.printStackTrace()
        }
        // Each try stands alone. If the first provider throws partway, anything it already did to
        // digraph stays in place, and this second provider still runs with the same digraph.
        // Nothing here rolls back a partial step.
        try {
            ServiceProvider__TheRouter__1204567096.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            ServiceProvider__TheRouter__1345959155.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            ServiceProvider__TheRouter__1611225807.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            ServiceProvider__TheRouter__1814121200.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A failure does not shift the order of what follows. If the sixth entry throws, the
        // seventh through eleventh still run in sequence with the same context and digraph.
        try {
            ServiceProvider__TheRouter__1833950770.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            ServiceProvider__TheRouter__1984478700.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // The entries follow text order of the names, not numeric order. 319634570 comes after
            // 1984478700 because '3' sorts after '1', and 37322999 comes after 319634570 because
            // its second character '7' sorts after '1'.
            ServiceProvider__TheRouter__319634570.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            ServiceProvider__TheRouter__37322999.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            ServiceProvider__TheRouter__673590534.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // a returns normally after this last try, whether none or all eleven calls failed. Only
        // the printed traces show which ones threw.
        try {
            ServiceProvider__TheRouter__756024535.addFlowTask(context, digraph)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    //自动注入的目标
    @JvmStatic
    fun b(instance: Any?) {
        // Passes the one instance, unchanged and without a check, to each of the 113
        // autowiredInject helpers in sequence. Nothing here compares the instance's type with a
        // helper's target, so every helper is called on every call to b. If a helper throws for an
        // instance it does not handle, or for null, the catch prints that and moves on.
        try {
            // Each helper's name is a target's fully qualified class name followed by
            // __TheRouter__Autowired. The targets include activities, fragments and dialogs, and b
            // treats all of them the same way.
            com.solvotec.ad.SplashAdActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            // With 113 entries that each print their own trace, one call to b can print up to 113
            // traces. The cost of b grows with the length of this list, whatever the instance is.
            e.printStackTrace()
        }
        try {
            com.solvotec.call.invite.CallInviteWaitingActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.call.match.CallMatchActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.call.discuss.ChatCallDiscussDialogActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.call.page.ChatCallActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.call.records.ChatCallRecordsActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.chat.ChatActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // A fragment's helper sits among activity helpers. Its place comes from text order of
            // the full name (chat.chat.container follows chat.chat), not from the kind of target.
            com.solvotec.chat.chat.container.ChatContainerFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.chat.custom_face.add_preview.CustomFaceAddPreviewActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.chat.quote.QuotedTextMsgPreviewActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.conv.greet.GreetConvListFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // V3 is part of the name as written. The entry's place is set by its package path,
            // chat.conv.list, which sorts after chat.conv.greet.
            com.solvotec.chat.conv.list.ConvListFragmentV3__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.create.ChatMemberChooseActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.family.FamilyBenefitUpgradeDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.family.FamilyChatActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.family.container.FamilyChatContainerFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.family.invite.FamilyChatInviteActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.family.invite.group.FamilyChatInviteGroupActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.family.setting.FamilyChatSettingActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.invite.GroupChatInviteActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.media.MediaPreviewActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.room.conv.RoomChatDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.room.conv.RoomConvListDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.room.conv.RoomGreetListDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.c2c.ChatSettingActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.GroupChatSettingActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.apply.GroupApplyActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.edit.UpdateGroupIntroduceActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.edit.UpdateGroupNameActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.manager.AddGroupManagerActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.manager.SetGroupManagerActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.chat.setting.group.member.GroupMemberActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // The home package follows the last chat package entry because the list runs in text
            // order of package path. To add a target, insert its own try block. Its position then
            // decides when its helper runs relative to the others.
            com.solvotec.home.HomeActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.home.update.AppForceUpdateActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.language.InterestLanguageActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.language.NativeLanguageActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.language.filter.FilterLangActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.language.interest.ModifyInterestLangActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.login.hobbies.SelectHobbiesActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.login.login.LoginActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.login.login.code.InputCodeActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.login.login.phone.InputPhoneActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.login.register.ChooseRegionActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.login.register.SubmitBasicInfoActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.login.register.SubmitLanguageInfoActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.match.filter.MatchFilterSettingActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.match.filter.region.FilterRegionActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.media.preview.PicPreviewActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.media.preview.VideoPreViewActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.moment.like.MomentLikesActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.moment.moment.MomentActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.moment.publish.PublishMomentActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.moment.publish.statement.ChooseVideoMomentStatementOptionActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.moment.publish.template.LoveManorMomentTemplateActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.palpal.splash.SplashActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.palpal.transit.TransitActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // Every helper receives the instance on every call to b. If two helpers both act on
            // the same instance, the later one in this list acts last, so its changes are the ones
            // left in place.
            com.solvotec.pay.coin.YeeCoinChargeFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.pay.vip.VipChargeFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.relation.detail.RelationDetailActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.room.core.RoomActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.room.core.self_game.convene.CaldeRiaConveneDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.room.create.CreateRoomActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.room.finish.RoomFinishedActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.room.rain.RedPacketRainDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.room.share.RoomShareActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.tanslate.TranslateActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.account.authentication.AuthenticationActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.account.bind.BindPhoneActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.account.bind.VerifyBindPhoneCodeActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.account.safe.BindMoreLoginMethodDialogActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.alias.EditUserAliasActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.celebrity_identity_card.CelebrityIdentityCardActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.city.UpdateSiteActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.edit.EditNicknameActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.edit.avatar.HistoryAvatarPreviewActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.edit.avatar.UpdateAvatarActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.edit.hobbies.UpdateHobbiesActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.edit.introduce.UpdateIntroduceActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.edit.lang.UpdateUserLangActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.follow.FollowActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.follower.FansActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.homepage.OtherHomepageActivityV2__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.homepage.gift_wall.detail.PrinoLiaDetailActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.homepage.gift_wall.ranking.HomepagePrinoLiaGiftDetailDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.mine.HomepageActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // HomepageActivity and HomepageFragmentV2 share one package, and each has its own
            // helper and its own try. A failure in one does not stop the other.
            com.solvotec.user.mine.HomepageFragmentV2__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.noble.MyNobleActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.noble.identity.NobleIdentityCardDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.noble.upgrade.NobleUpgradeDialogActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.report.ReportActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.setting.SettingActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.setting.more.MoreSettingActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.teen_mode.CloseTeenModeActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.teen_mode.TeenModeActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.teen_mode.pwd.SetTeenModePwdActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.tourist.UpdateTouristPlaceActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.translate.SetTranslateLangActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.vip.BuyVipActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.vip.VipAuthorityInfoFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.user.vip.homepage.HomepageVipActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.wallet.bind.BindAlipayAccountActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.wallet.bind.BoundAlipayAccountActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.wallet.coin.charge.YeeCoinChargeDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.wallet.home.WalletActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.wallet.withdraw.apply.ConfirmWithdrawAmountActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.wallet.withdraw.apply.ConfirmWithdrawInfoActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.web.CommonFamilyWebFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.web.CommonTransparentWebActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.web.CommonWebActivity__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            com.solvotec.web.CommonWebDialog__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // b returns once this last helper has been tried. Like a, it gives the caller no sign
            // of how many of the 113 calls threw.
            com.solvotec.web.CommonWebFragment__TheRouter__Autowired.autowiredInject(instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    //添加路由
    @JvmStatic
    fun c() {
        // Takes no arguments. Each of the eighteen RouterMap classes is asked to addRoute on its
        // own, so whatever receives the routes is reached from inside those classes rather than
        // passed in here. The order is again text order, so 2082036397 runs before 321550941, and
        // 949286293 runs before 99738148 because '4' sorts before '9'.
        try {
            RouterMap__TheRouter__1192874011.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // If a RouterMap throws partway, the earlier entries are left as they are and the later
        // ones still run. Nothing here removes routes that the failed entry may have added before
        // it threw.
        try {
            RouterMap__TheRouter__1492655329.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__1586265869.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__1591176731.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__1611864728.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__1612802435.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__1640039957.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__1837941177.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__1918213031.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__2082036397.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__321550941.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__331279844.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // The failures of one entry are independent of the others. If this thirteenth addRoute
            // throws, entries fourteen through eighteen still run, and only one trace is printed
            // for it.
            RouterMap__TheRouter__455289912.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__474069700.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__543874264.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__595722678.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            RouterMap__TheRouter__949286293.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // Calling c a second time runs all eighteen addRoute calls again. Nothing here records
            // an earlier call, so any handling of repeat routes happens inside the RouterMap
            // classes.
            RouterMap__TheRouter__99738148.addRoute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    //添加拦截器
    @JvmStatic
    fun d() {
        // Builds a new instance of each of the eleven classes that a uses and passes it to
        // privateAddInterceptor. Each call to d creates eleven new objects. They are separate from
        // anything a touched, because a only calls addFlowTask on the classes without constructing
        // them.
        try {
            // TheRouter.getRouterInject() runs anew inside every try and before the constructor. If it
            // throws, each of the eleven entries fails on its own and prints its own trace, and no
            // provider object is built for that entry. A constructor that throws is caught the same way and skips
            // only its own provider.
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__1140976843())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // The names and their order here match a exactly: eleven entries in the same text
            // order. Adding or removing a provider therefore means editing both methods so the two
            // lists stay the same.
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__1204567096())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__1345959155())
        } catch (e: Throwable) {
            // Only the printed trace records a failure. A caller of d cannot learn which of the
            // eleven interceptors were not passed on.
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__1611225807())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__1814121200())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__1833950770())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__1984478700())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__319634570())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // Each provider is built with no constructor arguments, so every class in this list
            // needs a constructor that takes none for this line to compile.
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__37322999())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__673590534())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            TheRouter.getRouterInject().privateAddInterceptor(ServiceProvider__TheRouter__756024535())
        } catch (e: Throwable) {
            // d ends after the eleventh entry. Calling it again repeats every step, building
            // eleven more providers and passing each to privateAddInterceptor a second time.
            // Whether that registers them twice is decided by the router, not here.
            e.printStackTrace()
        }
    }
}
