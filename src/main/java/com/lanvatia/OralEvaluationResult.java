/*
 * Gson binding for one oral-evaluation response: the top level carries a code, a message, a voice
 * id, a final marker and a result object. ResultDTO holds sentence-level scores and a list of
 * WordsDTO, and each word holds its own list of PhoneInfosDTO plus one ToneDTO. Every field is a
 * boxed type or reference, so a key missing from the JSON leaves it null rather than zero or
 * false.
 */
package com.lanvatia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OralEvaluationResult {

    /**
     * Every field here is private and set by Gson through reflection by its annotated JSON key, so
     * renaming a Java field is safe but changing a key string breaks mapping.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("voice_id")
    private String voiceId;
    @SerializedName("result")
    private ResultDTO result;
    /**
     * "final" is a Java keyword and cannot be a field name, so the JSON key is mapped onto finalX
     * instead.
     */
    @SerializedName("final")
    private Integer finalX;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public Integer getFinalX() {
        return finalX;
    }

    public void setFinalX(Integer finalX) {
        this.finalX = finalX;
    }

    /**
     * Maps the "result" object; keys are capitalised in the JSON, hence the annotation on each
     * field.
     */
    public static class ResultDTO {

        @SerializedName("SuggestedScore")
        private Double suggestedScore;
        @SerializedName("PronAccuracy")
        private Double pronAccuracy;
        @SerializedName("PronFluency")
        private Double pronFluency;
        /**
         * Integer, unlike the three Double scores above, so this key is read as a whole number.
         */
        @SerializedName("PronCompletion")
        private Integer pronCompletion;
        /**
         * One entry per word in the response, in the order the JSON array gives them.
         */
        @SerializedName("Words")
        private List<WordsDTO> words;
        /**
         * Declared as Object so Gson accepts any JSON shape here; it then produces maps, lists,
         * strings, Doubles or Booleans according to the value.
         */
        @SerializedName("KeyWordHits")
        private Object keyWordHits;
        @SerializedName("UnKeyWordHits")
        private Object unKeyWordHits;
        @SerializedName("SentenceId")
        private Integer sentenceId;
        @SerializedName("RefTextId")
        private Integer refTextId;

        public Double getSuggestedScore() {
            return suggestedScore;
        }

        public void setSuggestedScore(Double suggestedScore) {
            this.suggestedScore = suggestedScore;
        }

        public Double getPronAccuracy() {
            return pronAccuracy;
        }

        public void setPronAccuracy(Double pronAccuracy) {
            this.pronAccuracy = pronAccuracy;
        }

        public Double getPronFluency() {
            return pronFluency;
        }

        public void setPronFluency(Double pronFluency) {
            this.pronFluency = pronFluency;
        }

        public Integer getPronCompletion() {
            return pronCompletion;
        }

        public void setPronCompletion(Integer pronCompletion) {
            this.pronCompletion = pronCompletion;
        }

        public List<WordsDTO> getWords() {
            return words;
        }

        public void setWords(List<WordsDTO> words) {
            this.words = words;
        }

        public Integer getSentenceId() {
            return sentenceId;
        }

        public void setSentenceId(Integer sentenceId) {
            this.sentenceId = sentenceId;
        }

        public Integer getRefTextId() {
            return refTextId;
        }

        public void setRefTextId(Integer refTextId) {
            this.refTextId = refTextId;
        }

        public Object getKeyWordHits() {
            return keyWordHits;
        }

        public void setKeyWordHits(Object keyWordHits) {
            this.keyWordHits = keyWordHits;
        }

        public Object getUnKeyWordHits() {
            return unKeyWordHits;
        }

        public void setUnKeyWordHits(Object unKeyWordHits) {
            this.unKeyWordHits = unKeyWordHits;
        }

        public int getBeginindex() {
            return 0;
        }

        public int getEndindex() {
            return 0;
        }

        /**
         * Maps one entry of the "Words" array, with per-word timing, scores, match data, phones
         * and tone.
         */
        public static class WordsDTO {

            /**
             * Begin and end times come straight from the JSON as integers, with no unit
             * conversion.
             */
            @SerializedName("MemBeginTime")
            private Integer memBeginTime;
            @SerializedName("MemEndTime")
            private Integer memEndTime;
            @SerializedName("PronAccuracy")
            private Double pronAccuracy;
            @SerializedName("PronFluency")
            private Double pronFluency;
            @SerializedName("ReferenceWord")
            private String referenceWord;
            @SerializedName("Word")
            private String word;
            @SerializedName("MatchTag")
            private Integer matchTag;
            @SerializedName("KeywordTag")
            private Integer keywordTag;
            @SerializedName("PhoneInfos")
            private List<PhoneInfosDTO> phoneInfos;
            @SerializedName("Tone")
            private ToneDTO tone;

            public Integer getMemBeginTime() {
                return memBeginTime;
            }

            public void setMemBeginTime(Integer memBeginTime) {
                this.memBeginTime = memBeginTime;
            }

            public Integer getMemEndTime() {
                return memEndTime;
            }

            public void setMemEndTime(Integer memEndTime) {
                this.memEndTime = memEndTime;
            }

            public Double getPronAccuracy() {
                return pronAccuracy;
            }

            public void setPronAccuracy(Double pronAccuracy) {
                this.pronAccuracy = pronAccuracy;
            }

            public Double getPronFluency() {
                return pronFluency;
            }

            public void setPronFluency(Double pronFluency) {
                this.pronFluency = pronFluency;
            }

            public String getReferenceWord() {
                return referenceWord;
            }

            public void setReferenceWord(String referenceWord) {
                this.referenceWord = referenceWord;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public Integer getMatchTag() {
                return matchTag;
            }

            public void setMatchTag(Integer matchTag) {
                this.matchTag = matchTag;
            }

            public Integer getKeywordTag() {
                return keywordTag;
            }

            public void setKeywordTag(Integer keywordTag) {
                this.keywordTag = keywordTag;
            }

            public List<PhoneInfosDTO> getPhoneInfos() {
                return phoneInfos;
            }

            public void setPhoneInfos(List<PhoneInfosDTO> phoneInfos) {
                this.phoneInfos = phoneInfos;
            }

            public ToneDTO getTone() {
                return tone;
            }

            public void setTone(ToneDTO tone) {
                this.tone = tone;
            }

            /**
             * Unboxes the word's PronAccuracy and truncates toward zero, so 87.9 gives 87.
             */
            public int getScore() {
                return getPronAccuracy().intValue();
            }

            public int getBeginindex() {
                return 0;
            }

            public int getEndindex() {
                return 0;
            }

            /**
             * Maps one entry of a word's "PhoneInfos" array.
             */
            public static class PhoneInfosDTO {

                @SerializedName("MemBeginTime")
                private Integer memBeginTime;
                @SerializedName("MemEndTime")
                private Integer memEndTime;
                @SerializedName("PronAccuracy")
                private Double pronAccuracy;
                @SerializedName("ReferencePhone")
                private String referencePhone;
                @SerializedName("ReferenceLetter")
                private String referenceLetter;
                /**
                 * Both stress flags are boxed Booleans, so null means the key was absent, which
                 * callers can tell apart from false.
                 */
                @SerializedName("Stress")
                private Boolean stress;
                @SerializedName("DetectedStress")
                private Boolean detectedStress;
                @SerializedName("Phone")
                private String phone;
                @SerializedName("MatchTag")
                private Integer matchTag;

                public Integer getMemBeginTime() {
                    return memBeginTime;
                }

                public void setMemBeginTime(Integer memBeginTime) {
                    this.memBeginTime = memBeginTime;
                }

                public Integer getMemEndTime() {
                    return memEndTime;
                }

                public void setMemEndTime(Integer memEndTime) {
                    this.memEndTime = memEndTime;
                }

                public Double getPronAccuracy() {
                    return pronAccuracy;
                }

                public void setPronAccuracy(Double pronAccuracy) {
                    this.pronAccuracy = pronAccuracy;
                }

                public Boolean getDetectedStress() {
                    return detectedStress;
                }

                public void setDetectedStress(Boolean detectedStress) {
                    this.detectedStress = detectedStress;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getReferencePhone() {
                    return referencePhone;
                }

                public void setReferencePhone(String referencePhone) {
                    this.referencePhone = referencePhone;
                }

                public String getReferenceLetter() {
                    return referenceLetter;
                }

                public void setReferenceLetter(String referenceLetter) {
                    this.referenceLetter = referenceLetter;
                }

                public Boolean getStress() {
                    return stress;
                }

                public void setStress(Boolean stress) {
                    this.stress = stress;
                }

                public Integer getMatchTag() {
                    return matchTag;
                }

                public void setMatchTag(Integer matchTag) {
                    this.matchTag = matchTag;
                }
            }

            /**
             * Maps a word's "Tone" object, holding a validity flag and two integer tone values
             * read as-is from the JSON.
             */
            public static class ToneDTO {

                /**
                 * A boxed Boolean, so an absent "Valid" key reads as null, not false.
                 */
                @SerializedName("Valid")
                private Boolean valid;
                @SerializedName("RefTone")
                private Integer refTone;

                /**
                 * Kept next to RefTone so the reference and hypothesis tone values can be compared
                 * side by side.
                 */
                @SerializedName("HypothesisTone")
                private Integer hypothesisTone;

                public Integer getHypothesisTone() {
                    return hypothesisTone;
                }

                public void setHypothesisTone(Integer hypothesisTone) {
                    this.hypothesisTone = hypothesisTone;
                }


                public Boolean getValid() {
                    return valid;
                }

                public void setValid(Boolean valid) {
                    this.valid = valid;
                }

                public Integer getRefTone() {
                    return refTone;
                }

                public void setRefTone(Integer refTone) {
                    this.refTone = refTone;
                }
            }
        }
    }
}
