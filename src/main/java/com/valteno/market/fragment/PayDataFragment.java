/*
 * Shows the user's payment records as a paged list with pull-to-refresh and load-more. loadData
 * asks UserPresenter.getPayData for a page, and success posts the reply through a Handler to
 * handleMessage. That method replaces the adapter contents when page is 1 and appends otherwise.
 * The shared page counter goes up before each load-more and comes back down when a later page is
 * empty or fails.
 */
package com.valteno.market.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.adapter.PayDataAdapter;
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
public class PayDataFragment extends BaseFragment implements IUserView {
    UserPresenter userPresenter;
    PayDataAdapter payDataAdapter;

    /**
     * Tracks the last page requested. A reply is handled against this value at handling time, not
     * request time.
     */
    private int page = 1;
    @BindView(R.id.payDataList)
    RecyclerView payDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //用于刷新UI显示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null reply is ignored; a non-null one is cast to an unchecked List.
            if (msg.obj != null) {
                List messages = (List) msg.obj;
                if(page==1){
                    payDataAdapter.refresh(messages);
                }else {
                    // An empty later page appends nothing and undoes the increment. For example,
                    // page 4 with no rows goes back to 3, so the next scroll asks for 4 again.
                    if(messages.size()==0){
                        //没有数据
                        page--;
                    }else {
                        payDataAdapter.loadMore(messages);
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_data;
    }

    @Override
    protected void initViews() {
        WidgetUtils.initRecyclerView(payDataList);
        userPresenter = new UserPresenter(this);
        // After 100 ms, page 1 is requested, the counter and the no-more-data flag are reset, and
        // the refresh indicator is finished at once.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(()-> {
            loadData(1);
            page=1;
            mRefreshLayout.resetNoMoreData();
            mRefreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
        }, 100));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData(page);
                // The load-more indicator stops before the data arrives; the rows appear later,
                // through the handler.
                refreshLayout.finishLoadMore(true);
            }
        });

        //交费列表适配器
        payDataAdapter = new PayDataAdapter();
        payDataList.setAdapter(payDataAdapter);
        loadData(page);
    }
    private void loadData(int pageNum) {
        userPresenter.getPayData(pageNum);
    }
    @Override
    public void success(Object object) {
        //获取交费数据
        Message message = new Message();
        message.obj = object;
        handler.sendMessage(message);
    }

    @Override
    public void failed(String msg) {
        // A failed page 1 keeps the counter at 1, and a failed later page rolls it back by one.
        if(page>1){
            page--;
        }
        XToastUtils.error(msg);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("交费信息");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Unlike the message tab, this page shows a back icon on the left.
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }
}
