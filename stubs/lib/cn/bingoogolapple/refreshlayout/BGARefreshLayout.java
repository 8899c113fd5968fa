// Stand-in for BGARefreshLayout 1.x's BGARefreshLayout: a vertical layout around one content view
// (a RecyclerView or a view holding one). Pulling down while the content is at its top stretches
// the refresh view holder's header; releasing past the holder's refreshing height (or calling
// beginRefreshing) asks the delegate to refresh until endRefreshing. When the RecyclerView comes to
// rest at its end, the load-more footer is shown and the delegate asked for more until
// endLoadingMore (or at once, if it answers that there is nothing more).
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return false when there is nothing more to load */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private View mContentView;
    private RecyclerView mRecyclerView;
    private View mHeaderView;
    private View mFooterView;
    private boolean mIsLoadingMore;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mIsPulling;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This stub takes the first child without checking the child count, unlike
        // BGARefreshLayout, which throws unless it has exactly one child.
        mContentView = getChildAt(0);
        mRecyclerView = findRecyclerView(mContentView);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // In this stub, load-more starts only for RecyclerView content;
                    // BGARefreshLayout also supports it for other content such as a ListView or
                    // ScrollView.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /** Adds the holder's header above the content and its load-more footer below it. */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The content takes the height left over by the header and footer.
        LayoutParams contentParams = (LayoutParams) mContentView.getLayoutParams();
        contentParams.height = 0;
        contentParams.weight = 1;
        mContentView.setLayoutParams(contentParams);
        if (refreshViewHolder.isLoadingMoreEnabled()) {
            mFooterView = refreshViewHolder.getLoadMoreFooterView();
            mFooterView.setVisibility(GONE);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
        params.height = height;
        mHeaderView.setLayoutParams(params);
        mRefreshViewHolder.handleScale(height);
    }

    private boolean canContentScrollUp() {
        return (mRecyclerView != null ? mRecyclerView : mContentView).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mIsPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRefreshViewHolder != null && mCurrentRefreshStatus != RefreshStatus.REFRESHING
                        && ev.getRawY() - mDownY > mTouchSlop && !canContentScrollUp()) {
                    mIsPulling = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsPulling) {
                    // The header follows the finger at half speed, up to three times its refreshing height.
                    int refreshingHeight = mRefreshViewHolder.getRefreshingHeight();
                    int height = (int) Math.max(0, Math.min((ev.getRawY() - mDownY) / 2, refreshingHeight * 3));
                    mCurrentRefreshStatus = height > refreshingHeight ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN;
                    setHeaderHeight(height);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsPulling) {
                    mIsPulling = false;
                    if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                        mCurrentRefreshStatus = RefreshStatus.IDLE;
                        beginRefreshing();
                    } else {
                        mCurrentRefreshStatus = RefreshStatus.IDLE;
                        setHeaderHeight(0);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Shows the header at its refreshing height and asks the delegate to refresh. */
    public void beginRefreshing() {
        if (mCurrentRefreshStatus != RefreshStatus.REFRESHING && mDelegate != null) {
            mCurrentRefreshStatus = RefreshStatus.REFRESHING;
            setHeaderHeight(mRefreshViewHolder.getRefreshingHeight());
            mRefreshViewHolder.changeToRefreshing();
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            mCurrentRefreshStatus = RefreshStatus.IDLE;
            mRefreshViewHolder.changeToIdle();
            setHeaderHeight(0);
        }
    }

    private void beginLoadingMore() {
        if (!mIsLoadingMore && mFooterView != null && mDelegate != null
                && mCurrentRefreshStatus != RefreshStatus.REFRESHING) {
            mIsLoadingMore = true;
            mFooterView.setVisibility(VISIBLE);
            if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
                endLoadingMore();
            }
        }
    }

    public void endLoadingMore() {
        if (mIsLoadingMore) {
            mIsLoadingMore = false;
            mFooterView.setVisibility(GONE);
        }
    }
}
