/*
 * Lays out a flat book list as shelf rows of three in a RecyclerView. updateData regroups the
 * books into bookListLayer2 and pads it to at least four rows. onBindViewHolder fills a row's
 * three slots from its group and hides the unused slots. Each filled slot shows the grade name,
 * the cover image, a purchased badge from the stored payment status, and a badge keyed on the
 * object id. Tapping or long-pressing the cover reports that book to the listener.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.data.UserData;

import java.util.ArrayList;
import java.util.List;

public class BookList2LayerAdapter extends RecyclerView.Adapter<BookList2LayerAdapter.MyHolder> {

    Context context;
    OnBookClickListener onBookClickListener;
    // 数据二维化，每行三本
    List<List<Book>> bookListLayer2 = new ArrayList<>();

    public BookList2LayerAdapter(Context context, OnBookClickListener onBookClickListener) {
        this.context = context;
        this.onBookClickListener = onBookClickListener;
    }

    public void updateData(List<Book> bookList) {
        bookListLayer2.clear();
        // 按每行三本创建空行
        for (int i = 0; i < bookList.size() / 3 + 1; i++) {
            bookListLayer2.add(new ArrayList<>());
        }
        // 将数据按每行三本分组
        for (int i = 0; i < bookList.size(); i++) {
            Book book = bookList.get(i);
            // Index i lands in row i/3, so book 4 goes to row 1 and no row gets more than three
            // books.
            bookListLayer2.get(i / 3).add(book);
        }
        // 至少保留四行
        while (bookListLayer2.size() < 4) {
            bookListLayer2.add(new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book_line, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        List<Book> bookList = bookListLayer2.get(position);
        LinearLayout[] relativeLayoutList = holder.getRelativeLayoutList();
        // Hides all three slots first, since a recycled holder may still show books from another
        // row and this row may hold fewer than three.
        for (LinearLayout linearLayout : relativeLayoutList) {
            linearLayout.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < bookList.size(); i++) {
            Book book = bookList.get(i);
            // The slot index matches the book's position within the row, which stays within the
            // array because rows never hold more than three books.
            LinearLayout linearLayout = relativeLayoutList[i];
            linearLayout.setVisibility(View.VISIBLE);
            TextView tv_gradeName = linearLayout.findViewById(R.id.tv_gradename);
            ImageView iv_cover = linearLayout.findViewById(R.id.iv_cover);
            ImageView iv_purchased = linearLayout.findViewById(R.id.iv_purchased);
            ImageView iv_2024 = linearLayout.findViewById(R.id.iv_2024);
            CardView cv_book_cover = linearLayout.findViewById(R.id.cv_book_cover);

            tv_gradeName.setText(book.getGradeName());
            // Both badges are set to VISIBLE or INVISIBLE on every bind, so recycled slots do not
            // keep an earlier book's badges.
            iv_purchased.setVisibility(UserData.getTextbookPaymentStatus(book.getObjectId()) ? View.VISIBLE : View.INVISIBLE);
            // The second badge shows when the object id contains "2024"; getObjectId must not
            // return null here.
            iv_2024.setVisibility(book.getObjectId().contains("2024") ? View.VISIBLE : View.INVISIBLE);
            Glide.with(iv_cover.getContext()).load(book.getCoverImageUrl()).into(iv_cover);
            // The lambdas capture this slot's book, so rebinding a slot replaces its listeners
            // with ones for the new book.
            cv_book_cover.setOnClickListener(v -> {
                onBookClickListener.onBookClick(book);
            });
            cv_book_cover.setOnLongClickListener(v -> {
                onBookClickListener.onBookLongClick(book);
                // Returning true marks the long press as consumed, so it is not also handled as a
                // tap.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return bookListLayer2.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.rl_1)
        LinearLayout rl_1;
        @BindView(R.id.rl_2)
        LinearLayout rl_2;
        @BindView(R.id.rl_3)
        LinearLayout rl_3;

        LinearLayout[] getRelativeLayoutList() {
            // The array order defines slot order, so the first book of a row goes to rl_1.
            return new LinearLayout[]{rl_1, rl_2, rl_3};
        }
    }

    public interface OnBookClickListener {
        void onBookClick(Book book);
        void onBookLongClick(Book book);
    }
}
