/*
 * Registers the 39 /chat routes into RouteRegistry when init() runs, pairing each path with a
 * fully qualified class name given as a plain string. ROUTERMAP0 holds the same 39 path and class
 * pairs as JSON, and COUNT holds their number as text. init() keeps no state and only calls the
 * static addRoute(), so a caller may also invoke addRoute() directly. Nothing here stops a second
 * call from registering every pair again; how repeats are treated is up to RouteRegistry.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__1591176731 implements RouterInitializer {

    /**
     * TAG is a fixed label string; the version text inside it matches THEROUTER_APT_VERSION.
     */
    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    /**
     * ROUTERMAP0 is a JSON array of 39 objects. Each object has a path, a className, and empty
     * action, description and params fields. Every path here also appears in a register call in
     * addRoute() with the same class name. Nothing derives one from the other, so adding, renaming
     * or removing a route means editing both this text and addRoute().
     */
    public static final String ROUTERMAP0 = "[{\"path\":\"/chat/add_group_manager\",\"className\":\"com.solvotec.chat.setting.group.manager.AddGroupManagerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/call\",\"className\":\"com.solvotec.chat.call.page.ChatCallActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/call_record\",\"className\":\"com.solvotec.chat.call.records.ChatCallRecordsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/chat\",\"className\":\"com.solvotec.chat.chat.ChatActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/chat_call_discuss\",\"className\":\"com.solvotec.chat.call.discuss.ChatCallDiscussDialogActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/chat_choose_group\",\"className\":\"com.solvotec.chat.create.group.ChooseGroupActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/chat_container\",\"className\":\"com.solvotec.chat.chat.container.ChatContainerFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/chat_member_choose\",\"className\":\"com.solvotec.chat.create.ChatMemberChooseActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/chat_setting\",\"className\":\"com.solvotec.chat.setting.c2c.ChatSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/contact_conv_list\",\"className\":\"com.solvotec.chat.conv.contact.ContactConvListFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/conv_list_home\",\"className\":\"com.solvotec.chat.conv.home.ConvListHomeFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/conv_list_v3\",\"className\":\"com.solvotec.chat.conv.list.ConvListFragmentV3\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/custom_face_add_preview\",\"className\":\"com.solvotec.chat.chat.custom_face.add_preview.CustomFaceAddPreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/custom_face_manager\",\"className\":\"com.solvotec.chat.chat.custom_face.manager.CustomFaceManagerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/custom_face_preview\",\"className\":\"com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_benefit_upgrade\",\"className\":\"com.solvotec.chat.family.FamilyBenefitUpgradeDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_chat\",\"className\":\"com.solvotec.chat.family.FamilyChatActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_chat_container\",\"className\":\"com.solvotec.chat.family.container.FamilyChatContainerFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_chat_invite\",\"className\":\"com.solvotec.chat.family.invite.FamilyChatInviteActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_chat_invite_group\",\"className\":\"com.solvotec.chat.family.invite.group.FamilyChatInviteGroupActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_guide\",\"className\":\"com.solvotec.chat.family.guide.FamilyGuideActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_chat_setting\",\"className\":\"com.solvotec.chat.family.setting.FamilyChatSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/family_online_member_detail\",\"className\":\"com.solvotec.chat.family.online.FamilyOnlineMemberDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/greet_conv_list\",\"className\":\"com.solvotec.chat.conv.greet.GreetConvListActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/greet_conv_list_fragment\",\"className\":\"com.solvotec.chat.conv.greet.GreetConvListFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/group_apply\",\"className\":\"com.solvotec.chat.setting.group.apply.GroupApplyActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/group_chat_invite\",\"className\":\"com.solvotec.chat.invite.GroupChatInviteActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/group_chat_setting\",\"className\":\"com.solvotec.chat.setting.group.GroupChatSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/group_introduce\",\"className\":\"com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/group_member\",\"className\":\"com.solvotec.chat.setting.group.member.GroupMemberActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/media_preview\",\"className\":\"com.solvotec.chat.media.MediaPreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/quoted_text_msg_preview\",\"className\":\"com.solvotec.chat.chat.quote.QuotedTextMsgPreviewActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/room_chat_dialog\",\"className\":\"com.solvotec.chat.room.conv.RoomChatDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/room_share_conv\",\"className\":\"com.solvotec.chat.conv.share.RoomShareConvFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/set_group_manager\",\"className\":\"com.solvotec.chat.setting.group.manager.SetGroupManagerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/update_group_introduce\",\"className\":\"com.solvotec.chat.setting.group.edit.UpdateGroupIntroduceActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/update_group_name\",\"className\":\"com.solvotec.chat.setting.group.edit.UpdateGroupNameActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/room_self_game_invite_conv\",\"className\":\"com.solvotec.chat.convene.conv.CaldeRiaInviteConvFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/chat/room_self_game_invite_follower\",\"className\":\"com.solvotec.chat.convene.followers.CaldeRiaInviteFollowerFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    /**
     * COUNT is kept as text. For example, Integer.parseInt(COUNT) yields 39, which is the number
     * of objects in ROUTERMAP0 and of register calls in addRoute().
     */
    public static final String COUNT = "39";
    /**
     * This is the same version text that appears inside TAG.
     */
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Each call builds 39 new RouteItem objects and hands them to RouteRegistry.register one after
     * another, from top to bottom. Class names are passed as strings, so this method does not load
     * those classes itself. Every item passes two empty strings after the class name, just as
     * every ROUTERMAP0 entry has empty action and description fields.
     */
    public static void addRoute() {
// The group-manager screens use two paths: this one and /chat/set_group_manager further down. Both
// map into the setting.group.manager package.
RouteRegistry.register(new RouteItem("/chat/add_group_manager","com.solvotec.chat.setting.group.manager.AddGroupManagerActivity","",""));
// /chat/call and /chat/call_record both map into the chat.call package, to different subpackages.
RouteRegistry.register(new RouteItem("/chat/call","com.solvotec.chat.call.page.ChatCallActivity","",""));
RouteRegistry.register(new RouteItem("/chat/call_record","com.solvotec.chat.call.records.ChatCallRecordsActivity","",""));
// /chat/chat and /chat/chat_container name different classes: one in the chat.chat package and one
// in its container subpackage.
RouteRegistry.register(new RouteItem("/chat/chat","com.solvotec.chat.chat.ChatActivity","",""));
RouteRegistry.register(new RouteItem("/chat/chat_call_discuss","com.solvotec.chat.call.discuss.ChatCallDiscussDialogActivity","",""));
// The two create-flow paths map into chat.create and its group subpackage.
RouteRegistry.register(new RouteItem("/chat/chat_choose_group","com.solvotec.chat.create.group.ChooseGroupActivity","",""));
RouteRegistry.register(new RouteItem("/chat/chat_container","com.solvotec.chat.chat.container.ChatContainerFragment","",""));
RouteRegistry.register(new RouteItem("/chat/chat_member_choose","com.solvotec.chat.create.ChatMemberChooseActivity","",""));
RouteRegistry.register(new RouteItem("/chat/chat_setting","com.solvotec.chat.setting.c2c.ChatSettingActivity","",""));
// The three conversation-list paths map to classes whose names end in Fragment, each from a
// different conv subpackage.
RouteRegistry.register(new RouteItem("/chat/contact_conv_list","com.solvotec.chat.conv.contact.ContactConvListFragment","",""));
RouteRegistry.register(new RouteItem("/chat/conv_list_home","com.solvotec.chat.conv.home.ConvListHomeFragment","",""));
RouteRegistry.register(new RouteItem("/chat/conv_list_v3","com.solvotec.chat.conv.list.ConvListFragmentV3","",""));
// The three custom_face paths each map to their own subpackage under chat.chat.custom_face.
RouteRegistry.register(new RouteItem("/chat/custom_face_add_preview","com.solvotec.chat.chat.custom_face.add_preview.CustomFaceAddPreviewActivity","",""));
RouteRegistry.register(new RouteItem("/chat/custom_face_manager","com.solvotec.chat.chat.custom_face.manager.CustomFaceManagerActivity","",""));
RouteRegistry.register(new RouteItem("/chat/custom_face_preview","com.solvotec.chat.chat.custom_face.preview.CustomFacePreviewActivity","",""));
// Eight /chat/family paths follow, all mapping into the chat.family package or its subpackages.
RouteRegistry.register(new RouteItem("/chat/family_benefit_upgrade","com.solvotec.chat.family.FamilyBenefitUpgradeDialog","",""));
RouteRegistry.register(new RouteItem("/chat/family_chat","com.solvotec.chat.family.FamilyChatActivity","",""));
RouteRegistry.register(new RouteItem("/chat/family_chat_container","com.solvotec.chat.family.container.FamilyChatContainerFragment","",""));
RouteRegistry.register(new RouteItem("/chat/family_chat_invite","com.solvotec.chat.family.invite.FamilyChatInviteActivity","",""));
RouteRegistry.register(new RouteItem("/chat/family_chat_invite_group","com.solvotec.chat.family.invite.group.FamilyChatInviteGroupActivity","",""));
RouteRegistry.register(new RouteItem("/chat/family_chat_setting","com.solvotec.chat.family.setting.FamilyChatSettingActivity","",""));
RouteRegistry.register(new RouteItem("/chat/family_guide","com.solvotec.chat.family.guide.FamilyGuideActivity","",""));
RouteRegistry.register(new RouteItem("/chat/family_online_member_detail","com.solvotec.chat.family.online.FamilyOnlineMemberDetailActivity","",""));
// The two greet paths name two different classes in one package: one ends in Activity, the other
// in Fragment. Callers choose between them only by path.
RouteRegistry.register(new RouteItem("/chat/greet_conv_list","com.solvotec.chat.conv.greet.GreetConvListActivity","",""));
RouteRegistry.register(new RouteItem("/chat/greet_conv_list_fragment","com.solvotec.chat.conv.greet.GreetConvListFragment","",""));
// The group paths from here to /chat/group_member map into chat.setting.group or its subpackages,
// except group_chat_invite, which maps into chat.invite.
RouteRegistry.register(new RouteItem("/chat/group_apply","com.solvotec.chat.setting.group.apply.GroupApplyActivity","",""));
RouteRegistry.register(new RouteItem("/chat/group_chat_invite","com.solvotec.chat.invite.GroupChatInviteActivity","",""));
RouteRegistry.register(new RouteItem("/chat/group_chat_setting","com.solvotec.chat.setting.group.GroupChatSettingActivity","",""));
RouteRegistry.register(new RouteItem("/chat/group_introduce","com.solvotec.chat.setting.group.introduce.GroupIntroduceActivity","",""));
RouteRegistry.register(new RouteItem("/chat/group_member","com.solvotec.chat.setting.group.member.GroupMemberActivity","",""));
// /chat/media_preview maps into a media package inside chat. It is separate from
// /media/pic_preview, which another RouterInitializer in package a registers.
RouteRegistry.register(new RouteItem("/chat/media_preview","com.solvotec.chat.media.MediaPreviewActivity","",""));
RouteRegistry.register(new RouteItem("/chat/quoted_text_msg_preview","com.solvotec.chat.chat.quote.QuotedTextMsgPreviewActivity","",""));
// RoomChatDialog is also the target of /room/chat in another class of package a, so two paths lead
// to one class.
RouteRegistry.register(new RouteItem("/chat/room_chat_dialog","com.solvotec.chat.room.conv.RoomChatDialog","",""));
RouteRegistry.register(new RouteItem("/chat/room_share_conv","com.solvotec.chat.conv.share.RoomShareConvFragment","",""));
RouteRegistry.register(new RouteItem("/chat/set_group_manager","com.solvotec.chat.setting.group.manager.SetGroupManagerActivity","",""));
// Both update_group paths map into the setting.group.edit package.
RouteRegistry.register(new RouteItem("/chat/update_group_introduce","com.solvotec.chat.setting.group.edit.UpdateGroupIntroduceActivity","",""));
RouteRegistry.register(new RouteItem("/chat/update_group_name","com.solvotec.chat.setting.group.edit.UpdateGroupNameActivity","",""));
RouteRegistry.register(new RouteItem("/chat/room_self_game_invite_conv","com.solvotec.chat.convene.conv.CaldeRiaInviteConvFragment","",""));
RouteRegistry.register(new RouteItem("/chat/room_self_game_invite_follower","com.solvotec.chat.convene.followers.CaldeRiaInviteFollowerFragment","",""));
}

    /**
     * Called through the RouterInitializer interface. Its whole effect is the register calls made
     * by addRoute().
     */
    @Override
    public void init() {
        addRoute();
    }
}
