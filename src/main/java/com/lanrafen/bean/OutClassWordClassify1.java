/*
 * Out-of-class word list (assets/outClassWordList.json): a first-level class (e.g. a grade)
 * holding second-level classes, each with its words.
 */
package com.lanrafen.bean;

import java.util.List;

/**
 * With no setters or constructor, these fields can only be filled by reflection, such as a JSON
 * parser matching field names. Renaming a field breaks that match.
 */
public class OutClassWordClassify1 {
    private String name;
    private List<Classify2ListDTO> classify2List;

    public String getName() {
        return name;
    }

    public List<Classify2ListDTO> getClassify2List() {
        return classify2List;
    }

    /**
     * Static, so a parser can create it without an enclosing OutClassWordClassify1 instance.
     */
    public static class Classify2ListDTO {
        /**
         * A primitive long, so a missing id reads as 0 rather than null.
         */
        private long id;
        private String name;
        private List<WordListDTO> wordList;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<WordListDTO> getWordList() {
            return wordList;
        }

        /**
         * One word of a second-level class, with its explanation and audio address.
         */
        public static class WordListDTO {
            private long id;
            private String word;
            private String explainText;
            private String audioUrl;

            public long getId() {
                return id;
            }

            public String getWord() {
                return word;
            }

            public String getExplainText() {
                return explainText;
            }

            public String getAudioUrl() {
                return audioUrl;
            }
        }
    }
}
