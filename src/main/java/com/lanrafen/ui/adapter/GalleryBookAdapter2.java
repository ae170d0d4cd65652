/*
 * Binds books exactly as GalleryBookAdapter does, but inflates cell_gallery_book_2. It keeps the
 * caller's list by reference, loads covers through Glide with the activity, shows name and grade
 * on two lines, and opens the book screen through Navigator on tap.
 */
package com.lanrafen.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.ui.Navigator;

import java.util.List;

public class GalleryBookAdapter2 extends RecyclerView.Adapter<GalleryBookAdapter2.MyViewHolder> {

    private Activity mActivity;
    private List<Book> mBookList;

    public GalleryBookAdapter2(Activity activity, List<Book> bookList) {
        mActivity = activity;
        mBookList = bookList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own layout params, so RecyclerView
        // gives the cell default params.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.cell_gallery_book_2, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Book book = mBookList.get(position);

        Glide.with(mActivity).load(book.getCoverImageUrl()).into(holder.iv_cover);
        // Name and grade are joined by a newline: a book named A in grade B shows "A" above "B".
        holder.tv_book_name.setText(book.getName() + "\n" + book.getGradeName());
        holder.itemView.setOnClickListener(v -> Navigator.go2BookShow(mActivity, book));
    }

    @Override
    public int getItemCount() {
        // The constructor's list must not be null, because the count is read straight from it.
        return mBookList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_book_name)
        TextView tv_book_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
