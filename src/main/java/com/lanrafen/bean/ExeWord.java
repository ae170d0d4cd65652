/*
 * One word of a textbook's word list, with the unit it belongs to.
 */
package com.lanrafen.bean;

public class ExeWord {
    private long wordId;
    private String word;
    private String translation;
    private String audioUrl;
    private String unitName;

    public long getWordId() {
        return wordId;
    }

    public String getWord() {
        return word;
    }

    public String getTranslation() {
        return translation;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getUnitName() {
        return unitName;
    }
}
