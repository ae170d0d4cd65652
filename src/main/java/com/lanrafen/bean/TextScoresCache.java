/*
 * The score of one word of a recorded sentence and where the word lies in the sentence text.
 */
package com.lanrafen.bean;

import java.io.Serializable;

public class TextScoresCache implements Serializable {
    private int score;
    private int beginindex;
    private int endindex;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getBeginindex() {
        return beginindex;
    }

    public void setBeginindex(int beginindex) {
        this.beginindex = beginindex;
    }

    public int getEndindex() {
        return endindex;
    }

    public void setEndindex(int endindex) {
        this.endindex = endindex;
    }
}
