package com.valteno.market.view;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as capitals. Only the display changes; the text keeps what was typed.
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
