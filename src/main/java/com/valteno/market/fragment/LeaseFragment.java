/*
 * Lists the user's lease records in a pull-to-refresh list. initListeners hooks the swipe gesture
 * to loadData and starts a first load with the spinner on, and UserPresenter fetches the data and
 * answers through success or failed. success hands the list to a Handler that stops the spinner
 * and replaces the adapter's items, while failed stops the spinner and shows the error.
 * initListeners uses the views and presenter set up in initViews, so it must run after it.
 */
package com.valteno.market.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.adapter.LeaseAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.presenter.UserPresenter;
import com.valteno.market.presenter.view.IUserView;
import com.valteno.market.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * @Description: 租赁信息
 */
@Page(name = "租赁信息")
public class LeaseFragment extends BaseFragment implements IUserView {
    @BindView(R.id.leaseList)
    RecyclerView leaseList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    LeaseAdapter leaseAdapter;

    UserPresenter userPresenter;

    /**
     * 更新UI
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with a null payload is ignored entirely, so the spinner keeps turning;
            // only a non-null list stops it and refreshes the adapter.
            if (msg.obj != null) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if(msg.obj != null){
                    // The data passed to success must be a List, or this cast throws
                    // ClassCastException.
                    List leaseInfos = (List) msg.obj;
                    leaseAdapter.refresh(leaseInfos);
                }
            }
        }
    };

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar =super.initTitle();
        titleBar.getCenterText().setText("租赁信息");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lease_info;
    }

    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(leaseList,0);
        leaseAdapter = new LeaseAdapter();
        leaseList.setAdapter(leaseAdapter);

        //初始化下拉刷新
        swipeRefreshLayout.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        userPresenter = new UserPresenter(this);
    }

    @Override
    protected void initListeners() {
        // A pull gesture calls loadData directly because the layout already shows its own spinner,
        // while refresh turns the spinner on by hand for the first load.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        refresh();
    }

    private void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        userPresenter.getLeaseInfos();
    }

    @Override
    public void success(Object data) {
        // The data is handed to the handler, which updates the views.
        Message msg = new Message();
        msg.obj = data;
        handler.sendMessage(msg);
    }

    @Override
    public void failed(String errorMsg) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        XToastUtils.error(errorMsg);
    }
}
