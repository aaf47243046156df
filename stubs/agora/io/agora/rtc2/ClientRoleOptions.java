// Stand-in for the Agora RTC SDK (not served): options handed with a role change.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
