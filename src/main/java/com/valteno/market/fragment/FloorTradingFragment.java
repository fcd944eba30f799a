/*
 * Paged list of floor trade records with pull-to-refresh and load-more. The first load and both
 * gestures call UserPresenter.getTradeData with a page number. Results come back in success, which
 * posts them to a Handler. The Handler replaces the adapter's list on page 1 and appends to it
 * otherwise. The page field is shared by the gesture listeners, the Handler and failed; when a
 * later page fails or comes back empty, the page step is undone.
 */
package com.valteno.market.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.adapter.FloorTradingAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.presenter.UserPresenter;
import com.valteno.market.presenter.view.IUserView;
import com.valteno.market.utils.XToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

@Page(anim = CoreAnim.none)
public class FloorTradingFragment extends BaseFragment implements IUserView {


    FloorTradingAdapter floorTradingAdapter;
    @BindView(R.id.floorTradingList)
    RecyclerView floorTradingList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * This is the last page requested. It starts at 1, rises with load-more, and is stepped back
     * by the Handler or by failed.
     */
    private int page = 1;

    UserPresenter userPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_floor_trading;
    }

    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(floorTradingList, 0);
        userPresenter = new UserPresenter(this);
        // Refresh runs 100 ms after the gesture, resets page to 1 and turns load-more back on, so
        // paging restarts from the top.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            loadData(1);
            page = 1;
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
        }, 100));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, it goes from 2 to 3; if page
                // 3 returns an empty list, the Handler drops it back to 2, so the next load-more
                // asks for page 3 again.
                page++;
                loadData(page);
                // finishLoadMore is called right away, without waiting for the presenter's answer.
                refreshLayout.finishLoadMore(true);
            }
        });
        floorTradingAdapter = new FloorTradingAdapter(getActivity());
        floorTradingList.setAdapter(floorTradingAdapter);
        loadData(1);
    }

    private void loadData(int page) {
        userPresenter.getTradeData(page);
    }

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that constructs this
     * fragment, so the adapter updates run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                List list = (List) msg.obj;
                // The branch is chosen by the page value at the time the message is handled, not
                // by the page that was requested.
                if (page == 1) {
                    floorTradingAdapter.refresh(list);
                } else {
                    if (list.size() == 0) {
                        page--;
                    } else {
                        floorTradingAdapter.loadMore(list);
                    }

                }
            }
        }
    };

    @Override
    public void success(Object object) {
        // Going through the Handler moves the result onto the Handler's thread, whatever thread
        // the presenter calls back on.
        Message message = new Message();
        message.obj = object;
        handler.sendMessage(message);
    }

    @Override
    public void failed(String msg) {
        // The page never drops below 1. For example, a failed page 4 sets it back to 3, and a
        // failed page 1 leaves it at 1.
        if (page > 1) {
            page = page - 1;
        }
        XToastUtils.error(msg);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("场内交易记录");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
