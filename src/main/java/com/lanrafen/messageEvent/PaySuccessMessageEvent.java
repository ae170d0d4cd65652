/*
 * Posted when a payment has succeeded.
 */
package com.lanrafen.messageEvent;

public class PaySuccessMessageEvent {
}
