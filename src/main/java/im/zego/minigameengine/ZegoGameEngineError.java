package im.zego.minigameengine;

import androidx.annotation.Keep;

/**
 * 错误码
 *
 */
@Keep
public class ZegoGameEngineError {
    // 成功
    public static final int SUCCESS = 0;

    // 网络问题
    public static final int ERROR_NETWORK = 7000001;

    // 无效的用户信息
    public static final int ERROR_INVALID_USER_INFO = 7000002;

    // 参数不合法
    public static final int ERROR_INVALID_PARAMS = 7000003;
    
    // token过期
    public static final int ERROR_TOKEN_EXPIRED = 7200401;

    // token 不合法
    public static final int ERROR_INVALID_TOKEN = 7000004;

    // roomID 不合法
    public static final int ERROR_INVALID_ROOM_ID = 7000005;


    // gameID 不合法
    public static final int ERROR_INVALID_GAME_ID = 7000006;

    // 超时
    public static final int ERROR_TIME_OUT = 7000007;

    // 已经init了
    public static final int ERROR_ALREADY_INIT = 7000008;

    // 还没init
    public static final int ERROR_NOT_INIT = 7000009;

    // 还没有设置游戏容器
    public static final int ERROR_NOT_SET_GAME_CONTAINER = 7000010;

    // 没有游戏信息，需要先loadGame
    public static final int ERROR_GAME_INFO_IS_NULL = 7000011;

    // 游戏尚未开始，请先加载游戏
    public static final int ERROR_GAME_IS_NOT_RUNNING = 7000012;

    // 不支持的游戏模式
    public static final int ERROR_GAME_NOT_SUPPORT_THIS_MODE = 7000013;

    // 所在地区受到限制
    public static final int ERROR_REGION_LIMIT = 7000014;

    // 游戏已开启
    public static final int ERROR_GAME_ALREADY_LOADED = 7000015;

    //游戏进行中，不能下载
    public static final int ERROR_CAN_NOT_DOWNLOAD_WHEN_GAME_IS_PLAYING = 7000016;

    //下载游戏失败（游戏信息已拉取）
    public static final int ERROR_DOWNLOAD_GAME_FAIL = 7000017;

    //连接模块初始化失败
    public static final int ERROR_ZEGO_CONNECTION_INIT_FAIL = 7000018;

    // 解压文件失败
    public static final int ERROR_UNZIP_FILE_FAIL = 7000019;

    //已存在预加载中的任务
    public static final int ERROR_ALREADY_IN_PRELOADING = 7000020;

    //调用取消Api
    public static final int ERROR_PRELOAD_CANCELED = 7000021;

    //引入的腾讯云包初始化失败
    public static final int ERROR_INIT_TENCENT_CLOUD_FAILED = 7000022;

    //下载腾讯云代码文件失败
    public static final int ERROR_DOWNLOAD_TENCENT_CLOUD_FILE_FAILED = 7000023;

    //设备上无可用H5内核，比如某些特殊设备没有系统webview
    public static final int ERROR_NO_WEB_VIEW_INSTALLED = 7000024;

    // 解析json失败
    public static final int ERROR_JSON_PARSE_FAILED = 7000025;

    //载入中取消了预加载
    public static final int ERROR_LOADING_STOPED = 7000028;

    //座位信息传入有误
    public static final int ERROR_INVALID_USER_SEAT_INFO_LIST = 7000027;
}
