/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. loadData asks
 * UserPresenter for one page. The presenter answers through success, which posts the result to a
 * Handler. handleMessage then replaces the adapter contents for page 1 and appends for later
 * pages. The page field is shared by the refresh, load-more, handler and failure paths, which keep
 * it equal to the last page that loaded.
 */
package com.valteno.market.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valteno.market.R;
import com.valteno.market.adapter.MessageAdapter;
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

/**
 * 功能描述:消息
 */
@Page(anim = CoreAnim.none)
public class MsgFragment extends BaseFragment implements IUserView{
    UserPresenter userPresenter;
    MessageAdapter messageAdapter;
    /**
     * Starts at 1. Load-more raises it before the request, and an empty or failed later page
     * lowers it again.
     */
    private int page = 1;

    @BindView(R.id.messageList)
    RecyclerView messageList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //用于刷新UI显示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null result is dropped without touching the list or the page counter.
            if (msg.obj != null) {
                List messages = (List) msg.obj;
                // page is read when the message is handled, not when the request was sent, so a
                // refresh that resets page first makes the reply count as page 1.
                if(page==1){
                    messageAdapter.refresh(messages);
                }else {
                    // Empty later page: with page at 3 and nothing returned, page drops to 2, so
                    // the next load-more asks for page 3 again.
                    if(messages.size()==0){
                        //没有数据
                        page--;
                    }else {
                        messageAdapter.loadMore(messages);
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initViews() {
        userPresenter = new UserPresenter(this);
        WidgetUtils.initRecyclerView(messageList, Color.TRANSPARENT);

        // Refresh runs after a 100 ms delay. It requests page 1, resets the counter, re-enables
        // load-more and ends the refresh animation without waiting for the reply.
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
                // The load-more animation ends right away, before the page has arrived.
                refreshLayout.finishLoadMore(true);
            }
        });

        //消息列表适配器
        messageAdapter = new MessageAdapter();
        messageList.setAdapter(messageAdapter);
        // First load uses page, which is still 1 here.
        loadData(page);
    }
    private void loadData(int pageNum) {
        userPresenter.getMessage(pageNum);
    }
    @Override
    public void success(Object object) {
        //获取消息数据
        Message message = new Message();
        message.obj = object;
        handler.sendMessage(message);
    }

    @Override
    public void failed(String msg) {
        // Only a failed later page rolls the counter back; a failure on page 1 leaves it at 1.
        if(page>1){
            page--;
        }
        XToastUtils.error(msg);
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("消息");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageDrawable(null);
        return titleBar;
    }
}
