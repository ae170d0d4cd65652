/*
 * Fills each list row with one sentence-level comment from the Tencent Cloud ECC model: the
 * original sentence, then its suggestions. For every suggestion, the error type is shown in 【】
 * brackets followed by its message. Each bracketed error-type label is then coloured with the
 * text_black colour.
 */
package com.lanrafen.ui.tabLearn.correction;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaychang.st.SimpleText;
import com.tencentcloudapi.ecc.v20181213.models.SentenceCom;
import com.tencentcloudapi.ecc.v20181213.models.SentenceSuggest;
import com.lanrafen.R;

public class EnglishSentenceCommentsAdapter extends BaseQuickAdapter<SentenceCom, BaseViewHolder> {
    public EnglishSentenceCommentsAdapter() {
        super(R.layout.item_english_sentence_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, SentenceCom item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getSentence().getSentence());

        TextView tv_suggestion = helper.getView(R.id.tv_suggestion);
        String content = "";
        // Example: an error type of "Verb" (4 characters) gives "【Verb】\tmsg\n", while "Spelling"
        // (8) puts the message on the next line after nine tabs. With no suggestions the text
        // stays empty.
        for (SentenceSuggest sentenceSuggest : item.getSuggestions()) {
            if (sentenceSuggest.getErrorType().length() <= 4)
                content += String.format("【%s】\t%s\n", sentenceSuggest.getErrorType(), sentenceSuggest.getMessage());
            else
                content += String.format("【%s】\n\t\t\t\t\t\t\t\t\t%s\n", sentenceSuggest.getErrorType(), sentenceSuggest.getMessage());
        }
        // SimpleText wraps the finished string so that colour spans can be applied to the
        // substrings it matches.
        SimpleText simpleText = SimpleText.from(content);
        // all() matches every occurrence of the label, so repeated error types colour each
        // instance.
        for (SentenceSuggest sentenceSuggest : item.getSuggestions()) {
            simpleText.all(String.format("【%s】", sentenceSuggest.getErrorType())).textColor(R.color.text_black);
        }
        tv_suggestion.setText(simpleText);
    }
}
