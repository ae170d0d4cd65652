/*
 * What the book reading service did (action) with the frame at position.
 */
package com.lanrafen.messageEvent;

public class BookReadAction {
    private int action;
    private int position;

    public BookReadAction(int action, int position) {
        this.action = action;
        this.position = position;
    }

    public int getAction() {
        return action;
    }

    public int getPosition() {
        return position;
    }
}
