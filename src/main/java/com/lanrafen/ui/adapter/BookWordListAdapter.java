/*
 * Shows a book's words grouped by unit as an expandable list. Each row shows a unit's title and
 * word count, and an open unit hosts a nested BookWordAdapter listing its words. Word turns three
 * different source types into one form holding audio, text, translation and an optional audio
 * range. Tapping a row flips that unit's open flag and rebinds every row, which either builds the
 * nested list or hides it. The word being played is kept here, and each nested adapter receives
 * this adapter as its parent along with the shared click listener.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.ExeWord;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.OutClassWordClassify1;

import java.util.List;

public class BookWordListAdapter extends RecyclerView.Adapter<BookWordListAdapter.MyViewHolder> {
    /**
     * Playback state shared by all units; it stays null until setPlayingWord is called.
     */
    private Word playingWord;

    public void setPlayingWord(Word playingWord) {
        this.playingWord = playingWord;
        // Redraws every row, because the played word may sit in the nested list of any unit.
        notifyDataSetChanged();
    }

    public Word getPlayingWord() {
        return playingWord;
    }

    public static class Unit {
        /**
         * Starts false, so every unit is shown collapsed until its row is tapped.
         */
        boolean isOpen;
        String title;
        String id;
        int beginPage;
        List<Word> wordList;

        public Unit(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public List<Word> getWordList() {
            return wordList;
        }

        public void setWordList(List<Word> wordList) {
            this.wordList = wordList;
        }

        public int getBeginPage() {
            return beginPage;
        }

        public void setBeginPage(int beginPage) {
            this.beginPage = beginPage;
        }
    }

    public static class Word {
        String id;
        String audioUrl;
        String displayText;
        String explainText;
        /**
         * Both values default to 0.0 and are filled only by the Frame constructor, so words built
         * from the other two sources keep a zero range.
         */
        double auStart = 0.0;
        double auEnd = 0.0;
        public Word(ExeWord exeWord){
            this.audioUrl = exeWord.getAudioUrl();
            // The numeric id is converted to its decimal text, so an id of 42 becomes "42".
            this.id = exeWord.getWordId() + "";
            this.displayText = exeWord.getWord();
            this.explainText = exeWord.getTranslation();
        }

        public Word(OutClassWordClassify1.Classify2ListDTO.WordListDTO wordListDTO){
            this.audioUrl = wordListDTO.getAudioUrl();
            this.id = wordListDTO.getId() + "";
            this.displayText = wordListDTO.getWord();
            this.explainText = wordListDTO.getExplainText();
        }
        public Word(Frame frame) {
            this.audioUrl = frame.getMp3url();
            // Frame already supplies a String id, and it is the only source that sets the audio
            // start and end times.
            this.id = frame.getObjectId();
            this.displayText = frame.getDisplayText();
            this.explainText = frame.getExplainText();
            this.auStart = frame.getAuStart();
            this.auEnd = frame.getAuEnd();
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getDisplayText() {
            return displayText;
        }

        public String getExplainText() {
            return explainText;
        }


        public double getAuStart() {
            return auStart;
        }

        public double getAuEnd() {
            return auEnd;
        }
    }

    private List<Unit> unitList;
    private BookWordAdapter.WordClickListener wordClickListener;

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit, parent, false);
        return new MyViewHolder(rootView);
    }

    public BookWordListAdapter(List<Unit> unitList, BookWordAdapter.WordClickListener wordClickListener) {
        this.unitList = unitList;
        this.wordClickListener = wordClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Unit unit = unitList.get(position);
        holder.tv_unit_name.setText(unit.getTitle());
        // wordList must be set before the row is bound, because its size is read here; a unit with
        // 12 words shows 单词数：12个.
        holder.tv_word_count.setText(String.format("单词数：%d个", unit.wordList.size()));
        if (unit.isOpen()) {
            // A new nested adapter and layout manager are built on every bind of an open unit, so
            // the nested list always shows the unit's current word list.
            BookWordAdapter bookWordAdapter = new BookWordAdapter(unit.getWordList(), wordClickListener);
            bookWordAdapter.setParentAdapter(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
            holder.rcv_word_list.setLayoutManager(linearLayoutManager);
            holder.rcv_word_list.setAdapter(bookWordAdapter);
            holder.rcv_word_list.setVisibility(View.VISIBLE);
            holder.iv_arrow.setImageResource(R.mipmap.ic_arrow_up);
        } else {
            // A collapsed unit only hides the nested list; whatever adapter the recycled holder
            // had stays attached to it.
            holder.rcv_word_list.setVisibility(View.GONE);
            holder.iv_arrow.setImageResource(R.mipmap.ic_arrow_down);
        }
        // The listener captures this unit and is replaced on each bind, so a recycled holder
        // toggles the unit it currently shows; the full refresh then redraws the row in its new
        // state.
        holder.itemView.setOnClickListener(v -> {
            unit.setOpen(!unit.isOpen());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return unitList.size();
    }

    /**
     * Non-static, so each holder belongs to an adapter instance; ButterKnife.bind in the
     * constructor fills the four fields from the item layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit_name)
        TextView tv_unit_name;
        @BindView(R.id.tv_word_count)
        TextView tv_word_count;
        @BindView(R.id.rcv_word_list)
        RecyclerView rcv_word_list;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
