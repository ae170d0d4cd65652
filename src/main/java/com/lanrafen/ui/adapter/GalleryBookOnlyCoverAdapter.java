/*
 * Shows a list of books as cover images in a RecyclerView and opens a book's page when its cell is
 * tapped. The list passed to the constructor is kept as given and read for both the count and
 * binding. Each holder binds its image field through ButterKnife once, when it is created. Each
 * bind then loads the cover with Glide, tied to the activity, and replaces the click listener.
 */
package com.lanrafen.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.ui.Navigator;

import java.util.List;

public class GalleryBookOnlyCoverAdapter extends RecyclerView.Adapter<GalleryBookOnlyCoverAdapter.MyViewHolder> {
    private Activity activity;
    private List<Book> bookList;

    public GalleryBookOnlyCoverAdapter(Activity activity, List<Book> bookList) {
        this.activity = activity;
        this.bookList = bookList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.cell_gallery_book_cover,null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The book is captured by the listener below, so a recycled holder navigates to the book
        // it was last bound to.
        Book book = bookList.get(i);
        Glide.with(activity).load(book.getCoverImageUrl()).into(myViewHolder.iv_cover);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        myViewHolder.itemView.setOnClickListener(v -> {
            Navigator.go2BookShow(activity, book);
        });
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
