// Stand-in for the Zego connection SDK (native networking/log/report library, not served): request methods.
package im.zego.connection.constants;

public enum ZegoNetAgentHttpMethod { GET, POST }
