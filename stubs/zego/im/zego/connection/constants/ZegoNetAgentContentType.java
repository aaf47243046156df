// Stand-in for the Zego connection SDK (native networking/log/report library, not served): request body types.
package im.zego.connection.constants;

public enum ZegoNetAgentContentType { JSON, FORM }
