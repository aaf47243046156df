/*
 * Registers ten /room routes into RouteRegistry when init() runs, pairing each path with a
 * class-name string. ROUTERMAP0 lists the same ten pairs as JSON, and COUNT holds the number 10 as
 * text. init() only forwards to the static addRoute(), so the routes can be registered without an
 * instance. Every call registers all ten again.
 */
package a;

import routing.RouteRegistry;
import routing.RouterInitializer;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

@Keep
public class RouterMap__TheRouter__474069700 implements RouterInitializer {

    public static final String TAG = "Created by mrowan, and APT Version is 1.3.2.";
    /**
     * Not every /room path maps into the room package: the chat, conv_list and greet_List targets
     * sit in chat.room.conv instead.
     */
    public static final String ROUTERMAP0 = "[{\"path\":\"/room/chat\",\"className\":\"com.solvotec.chat.room.conv.RoomChatDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/conv_list\",\"className\":\"com.solvotec.chat.room.conv.RoomConvListDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/core\",\"className\":\"com.solvotec.room.core.RoomActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/create\",\"className\":\"com.solvotec.room.create.CreateRoomActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/finished\",\"className\":\"com.solvotec.room.finish.RoomFinishedActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/greet_List\",\"className\":\"com.solvotec.chat.room.conv.RoomGreetListDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/home\",\"className\":\"com.solvotec.room.home.RoomHomeV2Fragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/invite\",\"className\":\"com.solvotec.room.share.RoomShareActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/red_packet_rain\",\"className\":\"com.solvotec.room.rain.RedPacketRainDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/room/self_game_convene_friend\",\"className\":\"com.solvotec.room.core.self_game.convene.CaldeRiaConveneDialog\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String COUNT = "10";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void addRoute() {
// RoomChatDialog is also registered under /chat/room_chat_dialog by another class in package a, so
// two paths lead to one class.
RouteRegistry.register(new RouteItem("/room/chat","com.solvotec.chat.room.conv.RoomChatDialog","",""));
RouteRegistry.register(new RouteItem("/room/conv_list","com.solvotec.chat.room.conv.RoomConvListDialog","",""));
RouteRegistry.register(new RouteItem("/room/core","com.solvotec.room.core.RoomActivity","",""));
RouteRegistry.register(new RouteItem("/room/create","com.solvotec.room.create.CreateRoomActivity","",""));
RouteRegistry.register(new RouteItem("/room/finished","com.solvotec.room.finish.RoomFinishedActivity","",""));
// The capital L is part of this path string and is registered as written.
RouteRegistry.register(new RouteItem("/room/greet_List","com.solvotec.chat.room.conv.RoomGreetListDialog","",""));
RouteRegistry.register(new RouteItem("/room/home","com.solvotec.room.home.RoomHomeV2Fragment","",""));
RouteRegistry.register(new RouteItem("/room/invite","com.solvotec.room.share.RoomShareActivity","",""));
RouteRegistry.register(new RouteItem("/room/red_packet_rain","com.solvotec.room.rain.RedPacketRainDialog","",""));
// This path's target sits three levels below room.core, in the self_game.convene subpackage.
RouteRegistry.register(new RouteItem("/room/self_game_convene_friend","com.solvotec.room.core.self_game.convene.CaldeRiaConveneDialog","",""));
}

    @Override
    public void init() {
        addRoute();
    }
}
