/*
 * Renders a chat in a RecyclerView whose view type is each message's chat type. Types 1 and 4 use
 * the user layout, 2 uses the suggested-question layout, and every other type uses the assistant
 * layout. addData appends messages and scrolls to the newest one. A streamed answer affects only
 * the last message, so the caller must append it before writeStart, then call writeContent for
 * each chunk and writeComplete at the end. Clicks on copy, read-aloud, a suggested question or the
 * change button go to the IChatMessageItemClick given to the constructor.
 */
package com.lanrafen.ui.aiLearn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.ui.aiLearn.bean.MyChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat list. Chat types: 0 greeting and 3 answer (assistant bubble), 1 typed question and 4
 * question with a photo (user bubble), 2 a list of suggested questions. An answer is streamed into
 * the last message: writeStart, then writeContent per chunk, then writeComplete, which shows the
 * copy and read-aloud buttons.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MyHolder> {

    private final Context context;
    /**
     * Kept so that addData can scroll to the newest message.
     */
    private final RecyclerView recyclerView;
    /**
     * The caller's list, changed in place by addData and the write methods.
     */
    private List<MyChatMessage> data;
    private final IChatMessageItemClick itemClick;
    /**
     * True between writeStart and writeComplete; the last answer hides its buttons meanwhile.
     */
    private boolean isWriting;

    public ChatMessageAdapter(Context context, RecyclerView recyclerView, ArrayList<MyChatMessage> data, IChatMessageItemClick itemClick) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.data = data;
        this.itemClick = itemClick;
    }

    public List<MyChatMessage> getData() {
        return data;
    }

    /**
     * Leaves isWriting alone, so if a stream is still running, the last answer keeps its buttons
     * hidden.
     */
    public void setNewData(List<MyChatMessage> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(MyChatMessage chatMessage) {
        data.add(chatMessage);
        notifyItemInserted(data.size() - 1);
        recyclerView.scrollToPosition(data.size() - 1);
    }

    public void addData(List<MyChatMessage> chatMessages) {
        data.addAll(chatMessages);
        // The range starts at the old size. For example, 5 messages plus 3 new ones notifies
        // positions 5 to 7.
        notifyItemRangeInserted(data.size() - chatMessages.size(), chatMessages.size());
        recyclerView.scrollToPosition(data.size() - 1);
    }

    public void writeStart() {
        isWriting = true;
        // Clears the thinking placeholder so that the first chunk shows as text. The list must not
        // be empty here.
        data.get(data.size() - 1).setLoading(false);
        notifyItemChanged(data.size() - 1);
    }

    public void writeContent(String content) {
        MyChatMessage last = data.get(data.size() - 1);
        // A null content counts as empty, so the first chunk becomes the whole text. For example,
        // "Hel" then "lo" gives "Hello".
        last.setContent((last.getContent() == null ? "" : last.getContent()) + content);
        notifyItemChanged(data.size() - 1);
    }

    public void writeComplete() {
        isWriting = false;
        // The size check lets this run on an empty list, where it only clears the flag.
        if (data.size() > 0) {
            data.get(data.size() - 1).setLoading(false);
            notifyItemChanged(data.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder maps this value to a layout.
        return data.get(position).getChatType();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // Both question types share the user bubble; only the image below tells them apart.
        if (viewType == 1 || viewType == 4) {
            layoutId = R.layout.item_chat_user;
        } else if (viewType == 2) {
            layoutId = R.layout.item_chat_question;
        } else {
            layoutId = R.layout.item_chat_assistant;
        }
        return new MyHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        MyChatMessage chatMessage = data.get(position);
        switch (chatMessage.getChatType()) {
            case 1:
            case 4:
                holder.tv_content.setText(chatMessage.getContent());
                ImageView iv_img = holder.itemView.findViewById(R.id.iv_img);
                // Hidden when there is no image URL, which is the case for a typed question.
                iv_img.setVisibility(TextUtils.isEmpty(chatMessage.getImgUrl()) ? View.GONE : View.VISIBLE);
                Glide.with(context).load(chatMessage.getImgUrl()).into(iv_img);
                break;
            case 2:
                bindQuestionList(holder, chatMessage);
                break;
            default:
                bindAssistant(holder, chatMessage, position);
                break;
        }
    }

    private void bindAssistant(MyHolder holder, MyChatMessage chatMessage, int position) {
        // While a message is loading, a placeholder replaces its text and the spinner shows.
        holder.tv_content.setText(chatMessage.isLoading() ? "正在思考中..." : chatMessage.getContent());
        holder.itemView.findViewById(R.id.pb_loading).setVisibility(chatMessage.isLoading() ? View.VISIBLE : View.GONE);
        // Only answers get the buttons, and only once their text is complete.
        boolean showActions = chatMessage.getChatType() == 3 && !chatMessage.isLoading()
                && !(isWriting && position == data.size() - 1) && !TextUtils.isEmpty(chatMessage.getContent());
        // For example, a finished type 3 answer that is the last item while isWriting is true
        // stays without buttons until writeComplete, and a type 0 greeting never shows them.
        holder.itemView.findViewById(R.id.ll_actions).setVisibility(showActions ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id.tv_copy).setOnClickListener(v -> itemClick.onAssisTantCopy(chatMessage));
        holder.itemView.findViewById(R.id.tv_speech).setOnClickListener(v -> itemClick.onAssistantSpeech(chatMessage));
    }

    private void bindQuestionList(MyHolder holder, MyChatMessage chatMessage) {
        LinearLayout ll_questions = holder.itemView.findViewById(R.id.ll_questions);
        // Clears the views from the previous bind, since a recycled row would otherwise keep its
        // old questions.
        ll_questions.removeAllViews();
        for (String question : chatMessage.getQuestionList()) {
            TextView tv_question = (TextView) LayoutInflater.from(context).inflate(R.layout.item_chat_question_text, ll_questions, false);
            tv_question.setText(question);
            tv_question.setOnClickListener(v -> itemClick.onChatQuestionItemClick(question));
            ll_questions.addView(tv_question);
        }
        // The position is read at click time, so it follows any rows inserted after binding.
        holder.itemView.findViewById(R.id.tv_change).setOnClickListener(v -> itemClick.onQuestionListChangeClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Only the content text is cached, and other views are looked up by id on each bind.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface IChatMessageItemClick {
        /**
         * Receives the position of the suggested-question row whose change button was tapped.
         */
        void onQuestionListChangeClick(int assistantPosition);

        void onAssisTantCopy(MyChatMessage myChatMessage);

        void onAssistantSpeech(MyChatMessage myChatMessage);

        void onChatQuestionItemClick(String question);
    }
}
