package app.model

/**
 * The reply of the gift list call that NetData parses; its callers read no fields of it.
 */
class GiftListResult
