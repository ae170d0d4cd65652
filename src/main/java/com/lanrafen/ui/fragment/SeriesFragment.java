/*
 * Fetches the series list and shows it in a pull-to-refresh list, opening a course list for a
 * tapped series. The first load runs from onActivityCreated after the service and views are set
 * up, and every swipe reruns the same request. Each request's subscription is collected in one
 * CompositeDisposable. onDestroy disposes it before the views are released, so no late result
 * reaches the cleared views.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrafen.R;
import com.lanrafen.bean.Series;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.SeriesService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.SeriesAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SeriesAdapter.OnItemClick {

    public static SeriesFragment newInstance() {
        return new SeriesFragment();
    }

    @BindView(R.id.rv_series)
    RecyclerView rv_series;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    /**
     * The fragment passes itself as the adapter's click callback, so taps arrive in onSeriesClick
     * with the tapped Series.
     */
    SeriesAdapter seriesAdapter = new SeriesAdapter(this);

    private Unbinder unbinder;

    private SeriesService seriesService;

    /**
     * Holds every subscription loadData starts. Once it is disposed, RxJava disposes any later
     * addition at once, so a load started after onDestroy would deliver nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        seriesService = HttpServiceGenerator.createService(SeriesService.class);

        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_series.setLayoutManager(manager);
        rv_series.setAdapter(seriesAdapter);
        refresh_layout.setOnRefreshListener(this);
    }

    /**
     * Network call on the IO thread, result handled on the main thread; the spinner stops on
     * success or error.
     */
    private void loadData() {
        seriesService.getSeriesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        disposables.add(d);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                    }
                })
                .subscribe(new SimpleObserver2<ApiResult<List<Series>>>() {
                    @Override
                    public void onNext(ApiResult<List<Series>> listApiResult) {
                        // The list is replaced before the spinner is stopped. The null check
                        // covers a result arriving after the views were released.
                        seriesAdapter.setData(listApiResult.getData());
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending results before unbind nulls the views they would update.
        disposables.dispose();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onSeriesClick(Series series) {
        // Both the series id and its name are handed to the course list screen.
        Navigator.go2CourseListActivity(getContext(), series.getSeriesId(), series.getName());
    }
}
