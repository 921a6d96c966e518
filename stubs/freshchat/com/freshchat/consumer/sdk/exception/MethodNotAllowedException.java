// Stand-in for Freshchat's exception (com.freshchat.consumer.sdk.exception
// .MethodNotAllowedException): the real SDK is not served here. The stand-in throws it when
// identifyUser is called before init.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
