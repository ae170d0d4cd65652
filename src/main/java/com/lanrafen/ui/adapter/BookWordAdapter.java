/*
 * Shows a list of words in a RecyclerView with each row's display and explain text, and highlights
 * the word that parentAdapter reports as playing. A row tap calls the listener and then sets that
 * word as playing on parentAdapter. The AI-explain label calls a separate listener method. The
 * word list is held as passed in.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;

import java.util.List;

public class BookWordAdapter extends RecyclerView.Adapter<BookWordAdapter.MyViewHolder> {

    List<BookWordListAdapter.Word> wordList;
    WordClickListener wordClickListener;

    /**
     * Set through setParentAdapter, which must happen before rows bind, because both the highlight
     * check and row taps dereference it.
     */
    BookWordListAdapter parentAdapter;

    public BookWordAdapter(List<BookWordListAdapter.Word> wordList, WordClickListener wordClickListener) {
        this.wordList = wordList;
        this.wordClickListener = wordClickListener;
    }

    public void setParentAdapter(BookWordListAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BookWordListAdapter.Word word = wordList.get(position);
        holder.tv_display_text.setText(word.getDisplayText());
        holder.tv_explain_text.setText(word.getExplainText());
        holder.itemView.setOnClickListener(v -> {
            // The listener runs before the playing word changes, so it sees the old value if it
            // asks parentAdapter.
            wordClickListener.onWordClickListener(word);
            parentAdapter.setPlayingWord(word);
        });
        // This is a reference comparison: only the same Word instance is highlighted, not an equal
        // copy.
        if (word == parentAdapter.getPlayingWord()) {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.alpha_common_blue));
        } else {
            // Non-playing rows are reset to white so a recycled holder loses an earlier highlight.
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        }
        holder.tv_ai_explain.setOnClickListener(v -> wordClickListener.onWordAiExplain(word));
    }

    @Override
    public int getItemCount() {
        return wordList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_display_text)
        TextView tv_display_text;
        @BindView(R.id.tv_explain_text)
        TextView tv_explain_text;
        @BindView(R.id.tv_ai_explain)
        TextView tv_ai_explain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface WordClickListener {
        void onWordClickListener(BookWordListAdapter.Word word);
        void onWordAiExplain(BookWordListAdapter.Word word);
    }
}
