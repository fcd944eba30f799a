package com.valteno.market.core.enums;

import com.valteno.market.R;

/**
 * Icons of the sale-inventory grid, by item type (1 to 11). Items that open the same kind of page
 * share an icon.
 */
public class EnumItem {

    /**
     * @param type 1-4 入库/出库/报损/报溢出, 5-6 商品与类目管理, 7-10 明细, 11 库存查看
     * @return a drawable resource id
     */
    public static int getIcon(int type) {
        if (type >= 1 && type <= 4) {
            return R.drawable.ic_item_stock_oper;
        } else if (type == 5 || type == 6) {
            return R.drawable.ic_item_goods_manage;
        } else if (type >= 7 && type <= 10) {
            return R.drawable.ic_item_stock_report;
        }
        return R.drawable.ic_item_stock_view;
    }
}
