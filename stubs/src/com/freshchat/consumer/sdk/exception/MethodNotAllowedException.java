/*
 * Stand-in for Freshchat's MethodNotAllowedException (com.freshchat.consumer.sdk.exception); see
 * Freshchat. Thrown when a user call comes before init.
 */
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
