/*
 * One chunk of a streamed Hunyuan chat completion (the JSON of an SSE event's data, whose keys
 * start with a capital letter); the delta holds the next piece of the answer.
 */
package com.lanrafen.ui.aiLearn.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AiResult {
    @SerializedName("Choices")
    private List<ChoicesDTO> choices;

    public List<ChoicesDTO> getChoices() {
        return choices;
    }

    public static class ChoicesDTO {
        @SerializedName("Delta")
        private DeltaDTO delta;

        public DeltaDTO getDelta() {
            return delta;
        }

        public static class DeltaDTO {
            @SerializedName("Content")
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
