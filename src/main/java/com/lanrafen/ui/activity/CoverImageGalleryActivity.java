/*
 * Shows a swipeable gallery of image URLs that opens at a given index. The URL list and start
 * index come from the intent. Each page is a PhotoView that Glide fills from that page's URL.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanrafen.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

public class CoverImageGalleryActivity extends BaseActivity {

  @BindView(R.id.vp_gallery)
  MZBannerView vp_gallery;

  private ArrayList<String> urlList;
  private int currentPosition;

  /**
   * The "urlList" and "currentPosition" keys must match the ones onCreate reads.
   */
  public static Intent getCallingIntent(Context context, ArrayList<String> urlList, int position) {
    Intent intent = new Intent(context, CoverImageGalleryActivity.class);
    intent.putStringArrayListExtra("urlList", urlList);
    intent.putExtra("currentPosition", position);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cover_image_gallery);
    ButterKnife.bind(this);

    setBack();

    urlList = getIntent().getStringArrayListExtra("urlList");
    // Defaults to 0, the first image, when no position is given.
    currentPosition = getIntent().getIntExtra("currentPosition", 0);

    // Each page gets a new BannerViewHolder, so each holder keeps the PhotoView of just one page.
    vp_gallery.setPages(urlList,  BannerViewHolder::new);
    // Jumps the inner view pager to the requested start page after the pages are set.
    vp_gallery.getViewPager().setCurrentItem(currentPosition);
  }

  /**
   * Static, so a holder keeps no reference to the activity; createView builds the page and onBind
   * fills it.
   */
  public static class BannerViewHolder implements MZViewHolder<String> {

    private PhotoView photoView;

    @Override
    public View createView(Context context) {
      // 返回页面布局文件
      View view = LayoutInflater.from(context).inflate(R.layout.cell_cover_image_gallery, null);
      // Kept for onBind, which loads into this view, so createView must run before onBind.
      photoView = view.findViewById(R.id.pv);
      return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
      // 数据绑定
      Glide.with(context).load(data).into(photoView);
    }
  }

}
