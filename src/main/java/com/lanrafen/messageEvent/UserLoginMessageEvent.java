/*
 * Posted when the user logs in or is refreshed; a null user means logged out.
 */
package com.lanrafen.messageEvent;

import com.lanrafen.bean.User;

public class UserLoginMessageEvent {
    private User user;

    public UserLoginMessageEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
