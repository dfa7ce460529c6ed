/*
 * Stand-in for Freshchat's callback status (com.freshchat.consumer.sdk); see Freshchat.
 */
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS,
    /** The SDK was not initialised. */
    STATUS_ERROR
}
