// Stand-in for BGARefreshLayout's BGARefreshViewHolder: supplies the pull-down header (made by
// subclasses) and the "loading more" footer that BGARefreshLayout shows.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private String mLoadingMoreText = "加载中...";
    private int mLoadMoreBackgroundColorRes = -1;
    private View mLoadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLoadingMoreText = loadingMoreText;
    }

    public void setLoadMoreBackgroundColorRes(int loadMoreBackgroundColorRes) {
        mLoadMoreBackgroundColorRes = loadMoreBackgroundColorRes;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /** A spinner and the loading-more text on the load-more background colour. */
    public View getLoadMoreFooterView() {
        if (mLoadMoreFooterView == null) {
            LinearLayout footer = new LinearLayout(mContext);
            footer.setOrientation(LinearLayout.HORIZONTAL);
            footer.setGravity(Gravity.CENTER);
            int padding = dp(10);
            footer.setPadding(padding, padding, padding, padding);
            if (mLoadMoreBackgroundColorRes != -1) {
                footer.setBackgroundColor(ContextCompat.getColor(mContext, mLoadMoreBackgroundColorRes));
            }
            footer.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(mContext);
            text.setText(mLoadingMoreText);
            text.setPadding(padding, 0, 0, 0);
            footer.addView(text);
            mLoadMoreFooterView = footer;
        }
        return mLoadMoreFooterView;
    }

    protected int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The header view; BGARefreshLayout sets its height as the list is pulled down. */
    public abstract View getRefreshHeaderView();

    /** Header height kept while refreshing; a pull further than this starts a refresh. */
    public abstract int getRefreshingHeight();

    /** The list is being pulled (or released) to the given header height. */
    public abstract void handleScale(int headerHeight);

    public abstract void changeToRefreshing();

    public abstract void changeToIdle();
}
