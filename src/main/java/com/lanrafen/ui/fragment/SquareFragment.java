/*
 * A main tab listing learning kits in a RecyclerView with pull-to-refresh and paged load-more.
 * SquarePresenter fetches the data and calls back renderLearningKitList with the page it loaded:
 * page 0 replaces the list, later pages append, and an empty result ends load-more. Tapping a kit
 * either opens its web content or asks the presenter for resource info, which returns through
 * renderLearningKitResInfo as a dialog. Tapping a cover image opens a gallery at that image.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.R;
import com.lanrafen.bean.LearningKit;
import com.lanrafen.bean.LearningKitCoverImage;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.LearningKitAdapter;
import com.lanrafen.ui.presenter.SquarePresenter;
import com.lanrafen.ui.widget.dialog.LearningKitResInfoDialog;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseMainTabFragment implements SquarePresenter.ISquareTabView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, LearningKitAdapter.LearningKitClickListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.rcv_learning_kit)
    RecyclerView rcv_learning_kit;
    /**
     * UI
     */
    private Unbinder unbinder;
    /**
     * Presenter
     */
    SquarePresenter squarePresenter;
    /**
     * Created with the fragment, so it outlives view recreation while the RecyclerView does not.
     */
    LearningKitAdapter learningKitAdapter = new LearningKitAdapter(this);
    /**
     * Last page number the presenter delivered; load-more asks for the next one.
     */
    private int page = 0;

    public static SquareFragment newInstance() {
        return new SquareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Views are set up first so the adapter and refresh listener exist before any data
        // arrives.
        loadData();
    }


    private void loadData() {
        squarePresenter = new SquarePresenter(this);
        squarePresenter.init();
    }

    private void initView() {
        // The header button is looked up in the host activity, so the activity's layout must
        // contain iv_header_right.
        ImageView iv_header_right = getActivity().findViewById(R.id.iv_header_right);
        iv_header_right.setVisibility(View.VISIBLE);
        iv_header_right.setOnClickListener(v -> Navigator.go2LearningKitSearchActivity(getContext(), null));
        refresh_layout.setOnRefreshListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        rcv_learning_kit.setLayoutManager(mManager);
        rcv_learning_kit.setAdapter(learningKitAdapter);
        learningKitAdapter.setOnLoadMoreListener(this, rcv_learning_kit);
    }

    /**
     * Unbinding here releases the view fields whenever the view is destroyed; they are bound
     * again when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void renderLearningKitList(List<LearningKit> learningKitList, int page) {
        this.page = page;
        // The load-more and refresh indicators are stopped before the empty check, so they end
        // whether or not data came back.
        learningKitAdapter.loadMoreComplete();
        if (refresh_layout != null) {
            refresh_layout.setRefreshing(false);
        }
        // An empty page ends load-more even for page 0, and then the list already shown stays.
        if (learningKitList.size() == 0) {
            learningKitAdapter.loadMoreEnd();
            return;
        }
        if (page == 0) {
            learningKitAdapter.setNewData(learningKitList);
        } else {
            learningKitAdapter.addData(learningKitList);
        }
    }

    @Override
    public void renderLearningKitResInfo(LearningKit learningKit) {
        LearningKitResInfoDialog dialog = new LearningKitResInfoDialog(getContext(), learningKit);
        dialog.show();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page after the last one rendered: after page 2 this asks for 3.
        squarePresenter.loadMoreData(page + 1);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts through the same init call made at startup.
        squarePresenter.init();
    }

    @Override
    public void onCoverImageClick(LearningKit learningKit, LearningKitCoverImage coverImage) {
        ArrayList<String> imageList = new ArrayList<>();
        for (LearningKitCoverImage coverImage2 : learningKit.getCoverImageList()) {
            imageList.add(coverImage2.getCoverImageUrl());
        }
        // Finds the tapped image by URL: with duplicate URLs this is the first match, and -1 when
        // none matches.
        int index = imageList.indexOf(coverImage.getCoverImageUrl());
        Navigator.go2CoverImageGalleryActivity(getContext(), imageList, index);
    }

    @Override
    public void onLearningKitClick(LearningKit learningKit) {
        // Web items open their content in the web view, and link items fetch resource info as the
        // download button does; other types do nothing.
        if (learningKit.getItemType() == LearningKitAdapter.H5_VIEW) {
            Navigator.go2WebViewActivity(getContext(), learningKit.getContent(), learningKit.getResInfo(), true, true);
        } else if (learningKit.getItemType() == LearningKitAdapter.LINK_VIEW) {
            onLearningKitDownloadClick(learningKit);
        }
    }

    @Override
    public void onLearningKitDownloadClick(LearningKit learningKit) {
        squarePresenter.getResInfo(learningKit.getLearningKitId());
    }

    /**
     * This label and the two icons below are what the bottom navigation shows for this tab.
     */
    @Override
    public String getBottomNavText() {
        return "广场";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_square_select;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_square_unselect;
    }
}
