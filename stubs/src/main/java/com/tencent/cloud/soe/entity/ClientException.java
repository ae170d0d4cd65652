/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.entity;

/** A client-side failure; the message falls back to the type's own message. */
public class ClientException extends Exception {
    public ClientException(ClientExceptionType type, String message) {
        super(message != null ? message : type.getMessage());
    }
}
