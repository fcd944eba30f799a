/*
 * Binds the fragment's RecyclerView from the inflated view and clears it on unbind, which throws
 * IllegalStateException on a second call.
 */
package com.valteno.market.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valteno.market.R;

public class SaleInventoryFragment_ViewBinding implements Unbinder {

    private SaleInventoryFragment target;

    @UiThread
    public SaleInventoryFragment_ViewBinding(
            SaleInventoryFragment target, View source
    ) {
        this.target = target;

        // Reports an error naming the field if the layout lacks this id or the view is not a
        // RecyclerView.
        target.saleInventoryItems = Utils.findRequiredViewAsType(
                source,
                R.id.saleInventoryItems,
                "field 'saleInventoryItems'",
                RecyclerView.class
        );
    }

    @Override
    public void unbind() {
        SaleInventoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null here is what makes the check above fail on a second unbind.
        this.target = null;

        target.saleInventoryItems = null;
    }
}
