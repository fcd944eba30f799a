package com.valteno.market.core.enums;

import com.valteno.market.R;

/**
 * Icons of the message list, by message type. The app does not tell message types apart
 * anywhere else, so every type shows the same icon.
 */
public class EnumMessageItem {

    /**
     * @param type the message type
     * @return a drawable resource id
     */
    public static int getIcon(int type) {
        return R.drawable.ic_msg_item;
    }
}
