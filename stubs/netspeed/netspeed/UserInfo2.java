// Stand-in: Aliyun network diagnosis's shared state under the other name its files use (the SDK is not served).
package netspeed;

public class UserInfo2 extends app.netspeed.NetSpeedUtils {
}
