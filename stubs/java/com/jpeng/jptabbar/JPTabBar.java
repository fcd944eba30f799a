/*
 * Stand-in for the JPTabBar library's JPTabBar view (com.jpeng.jptabbar.JPTabBar),
 * written from this app's callers.
 */
package com.jpeng.jptabbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar. Its tabs come from the host activity's int[] fields marked @Titles (string
 * ids), @SeleIcons and @NorIcons (drawable ids). The selected tab shows its selected icon and a
 * coloured title; the others show their normal icon and a grey title.
 */
public class JPTabBar extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#1976D2");
    private static final int COLOR_NORMAL = Color.parseColor("#757575");

    private final List<LinearLayout> mTabs = new ArrayList<>();
    private int[] mSelectedIcons;
    private int[] mNormalIcons;
    private int mSelected = -1;
    private boolean mPageAnimate;
    private ViewPager mPager;
    private OnTabSelectListener mListener;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        int[] titles = readField(activity, Titles.class);
        mSelectedIcons = readField(activity, SeleIcons.class);
        mNormalIcons = readField(activity, NorIcons.class);
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            tab.addView(icon);
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(tab);
        }
        showSelected(0);
    }

    /**
     * Colour blending while swiping is not drawn by the stand-in.
     *
     * @param enable ignored
     */
    public void setGradientEnable(boolean enable) {
    }

    /**
     * @param enable whether a tab tap smooth-scrolls the pager
     */
    public void setPageAnimateEnable(boolean enable) {
        mPageAnimate = enable;
    }

    /**
     * Links the bar to the pager: a tab tap shows its page, a page change selects its tab.
     *
     * @param pager the pager
     */
    public void setContainer(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    selectTab(position);
                }
            }
        });
        showSelected(pager.getCurrentItem());
    }

    public void setTabListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void selectTab(int index) {
        if (mListener != null && mListener.onInterruptSelect(index)) {
            return;
        }
        showSelected(index);
        if (mPager != null && mPager.getCurrentItem() != index) {
            mPager.setCurrentItem(index, mPageAnimate);
        }
        if (mListener != null) {
            mListener.onTabSelect(index);
        }
    }

    private void showSelected(int index) {
        mSelected = index;
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == index;
            LinearLayout tab = mTabs.get(i);
            int[] icons = selected ? mSelectedIcons : mNormalIcons;
            if (icons != null && i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setSelected(selected);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int[] readField(Activity activity, Class<? extends Annotation> annotation) {
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(annotation)) {
                try {
                    field.setAccessible(true);
                    return (int[]) field.get(activity);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
