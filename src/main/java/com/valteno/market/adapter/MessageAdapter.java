/*
 * Shows messages as rows with title, content and creation time, plus an icon chosen from the
 * message type.
 */
package com.valteno.market.adapter;

import androidx.annotation.NonNull;

import com.valteno.market.R;
import com.valteno.market.core.enums.EnumMessageItem;
import com.valteno.market.entity.Message;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class MessageAdapter extends BaseRecyclerAdapter<Message> {


    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_message_list_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, Message item) {
        holder.text(R.id.title, item.getTitle());
        holder.text(R.id.message, item.getContent());
        holder.text(R.id.time, item.getCreateTime());
        // The icon value comes from EnumMessageItem.getIcon, keyed by the message's type, and is
        // set through holder.image.
        holder.image(R.id.msg_icon, EnumMessageItem.getIcon(item.getType()));
    }

}
