package app.model

/**
 * The risk_info of a chat user config; nothing reads its fields.
 */
class UserRiskInfo
