/*
 * Shows a list of RecycleItemModel items in a RecyclerView wrapped in a pull-to-refresh layout,
 * fed by a RecycleLiveData that the fragment observes on its host activity. A pull-down, the first
 * resume and startSearch mark the next delivered list as a refresh, so onChanged passes it to the
 * adapter's refresh. A pull-up load-more clears that mark, so the next list goes to the adapter's
 * add instead. The adapter is built from the first list through the IFragmentFactory, using the
 * fragment's position. After every delivery, the refresh and load-more states are ended one second
 * later on a Handler created in onCreate.
 */
package com.zennolor.panasonicworkorder.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.model.ErrorModel;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;
import com.zennolor.panasonicworkorder.model.RecycleLiveData;

import java.util.List;

public class RecycleViewFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, Observer<Object> {

    /**
     * Bundle key for the column count. Only this value goes into the arguments; the factory,
     * position, live data and filter set by newInstance are plain fields.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private IFragmentFactory iFragmentFactory;
    private RecycleLiveData<List<RecycleItemModel>> liveData;
    /**
     * Passed to the factory's getAdapter together with the first list.
     */
    private int position;
    private RecyclerView recyclerView;
    private RecycleAdapter adapter;
    private BGARefreshLayout mRefreshLayout;
    private Handler handler;
    /**
     * Set true by refresh and search and false by load-more. onChanged reads it alongside the
     * layout's own REFRESHING status to choose refresh over add.
     */
    private boolean isRefreshing = false;
    private RecycleLiveData.FilterData filterData;
    /**
     * Makes onResume start the initial load only once per fragment instance.
     */
    private boolean isFirstStart = true;

    public RecycleLiveData.FilterData getFilterData() {
        return filterData;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RecycleViewFragment() {
    }

    public void setiFragmentFactory(IFragmentFactory iFragmentFactory) {
        this.iFragmentFactory = iFragmentFactory;
    }

    @SuppressWarnings("unused")
    public static RecycleViewFragment newInstance(int columnCount,
                                                  IFragmentFactory iFragmentFactory,
                                                  int position,
                                                  RecycleLiveData<List<RecycleItemModel>> liveData) {
        RecycleViewFragment fragment = new RecycleViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        fragment.setiFragmentFactory(iFragmentFactory);
        fragment.position = position;

        fragment.liveData = liveData;
        return fragment;
    }

    /**
     * Same as the overload above, but also sets filterData, which later goes to toRefresh and
     * toLoadMore.
     */
    @SuppressWarnings("unused")
    public static RecycleViewFragment newInstance(int columnCount,
                                                  IFragmentFactory iFragmentFactory,
                                                  int position,
                                                  RecycleLiveData<List<RecycleItemModel>> liveData,
                                                  RecycleLiveData.FilterData filterData) {
        RecycleViewFragment fragment = new RecycleViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        fragment.setiFragmentFactory(iFragmentFactory);
        fragment.position = position;
        fragment.liveData = liveData;
        fragment.filterData = filterData;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be both the interaction listener and a LifecycleOwner, because
        // the live data is observed with getActivity() as owner. Any other host fails at once with
        // a RuntimeException.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() +
                    " must implement OnListFragmentInteractionListener");
        }
        if (!(context instanceof LifecycleOwner))
            throw new RuntimeException(context.toString() + " must implement LifecycleOwner");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        // Created before observing, because observe delivers a value the live data already holds
        // to onChanged at once when the activity is started, and onChanged posts to it.
        handler = new Handler();
        if (liveData != null)
            liveData.observe(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and returned again, so recreating the view reuses the same
        // RecyclerView, adapter and refresh layout.
        if (this.rootView != null) return this.rootView;
        this.rootView = (ViewGroup) inflater.inflate(R.layout.fragment_recycle_list, container, false);
        Context context = this.rootView.getContext();
        recyclerView = this.rootView.findViewById(R.id.list);
        // A column count of 0 or 1 gives a vertical list; for example, 2 gives a two-column grid.
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        mRefreshLayout = this.rootView.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate((BGARefreshLayout.BGARefreshLayoutDelegate) this);

        MyBGAStickinessRefreshViewHolder refreshViewHolder = new MyBGAStickinessRefreshViewHolder(getContext(), true);
        refreshViewHolder.setStickinessColor(R.color.color_3678FF);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.color_3678FF);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        return this.rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Clears the refresh mark so the next delivered list is appended. The returned flag tells
        // the layout whether loading more goes ahead; it is false when the live data reports no
        // further pages.
        isRefreshing = false;
        if (liveData.isCanLoadMore())
            liveData.toLoadMore(filterData);
        return liveData.isCanLoadMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefreshing = true;
        // A null layout means the call came from onResume rather than a pull gesture, so a dialog
        // stands in for the pull animation; onChanged dismisses it.
        if (refreshLayout == null) {
            createMaterialDialog("");
        }

        if (liveData != null)
            liveData.toRefresh(filterData);
    }

    @Override
    public void onChanged(Object listObject) {
        dismissDialog();
        // A List that arrives before onCreateView has set the refresh layout is not applied to any
        // adapter.
        if (listObject instanceof List && mRefreshLayout != null) {
            // With a pull-down, isRefreshing is true and the layout is REFRESHING, so the list
            // goes to refresh. With a pull-up, isRefreshing is false and the status is not
            // REFRESHING, so the page goes to add.
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING
                    || isRefreshing) {
                if (adapter == null) {
                    adapter = iFragmentFactory.getAdapter((List<RecycleItemModel>) listObject, position);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.refresh((List<RecycleItemModel>) listObject);
                }
            } else {
                if (adapter == null) {
                    adapter = iFragmentFactory.getAdapter((List<RecycleItemModel>) listObject, position);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.add((List<RecycleItemModel>) listObject);
                }
            }
        } else if (listObject instanceof ErrorModel) {
            ToastUtil.show((((ErrorModel) listObject).getToast()));
        }
        // After any delivery, the placeholder view is shown when the adapter holds no items and
        // hidden otherwise. Before the first list creates the adapter, neither happens.
        if (adapter != null) {
            if (adapter.getData().size() > 0) {
                dismissDefaultView();
            } else {
                showDefaultView();
            }
        }
        // Both states are ended one second after every delivery, whichever gesture started the
        // load.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
        }, 1000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume starts the initial load with a null layout, which takes the dialog path
        // above.
        if (isFirstStart) {
            isFirstStart = false;
            onBGARefreshLayoutBeginRefreshing(null);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener<Item extends RecycleItemModel> {
        void onListFragmentInteraction(Item item);
    }

    /**
     * Puts the layout into its refreshing state, and that REFRESHING status makes onChanged treat
     * the next list as a refresh.
     */
    public void startRefresh() {
        mRefreshLayout.beginRefreshing();
    }

    /**
     * Search results count as a refresh, so they go to the adapter's refresh rather than being
     * appended. The dialog opened here is dismissed in onChanged.
     */
    public void startSearch(String keyWord) {
        isRefreshing = true;
        createMaterialDialog("");
        liveData.search(keyWord);
    }

    /**
     * Takes effect on the next refresh or load-more, which pass it to the live data; setting it
     * starts no load.
     */
    public void setFilterData(RecycleLiveData.FilterData filterData) {
        this.filterData = filterData;
    }

    /**
     * Observes the new live data on the activity. Observation of any earlier live data is left as
     * it is.
     */
    public void setLiveData(RecycleLiveData<List<RecycleItemModel>> liveData) {
        this.liveData = liveData;
        if (liveData != null)
            liveData.observe(getActivity(), this);
    }
}
