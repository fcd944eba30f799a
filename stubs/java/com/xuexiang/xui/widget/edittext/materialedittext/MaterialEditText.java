/*
 * Stand-in for XUI's com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText (the XUI
 * UI library, not served by any registry), written from this project's callers.
 */
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A plain text input, inflated from layouts.
 */
public class MaterialEditText extends EditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
