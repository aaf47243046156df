/*
 * Declares an empty final class with no members and no behaviour.
 */
package com.solvotec.chat.chat.gift;

public final class GiftUtils {}
