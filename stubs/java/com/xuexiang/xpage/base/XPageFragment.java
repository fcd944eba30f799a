/*
 * Stand-in for the XPage library's XPageFragment (com.xuexiang.xpage.base.XPageFragment),
 * written from this app's callers.
 */
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.utils.Utils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: inflates getLayoutId(), binds the ButterKnife views of the page, then calls initPage().
 * Works inside an XPageActivity and as a plain fragment in any other activity.
 */
public abstract class XPageFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnbinder;

    /**
     * @return the layout of the page root
     */
    protected abstract int getLayoutId();

    /**
     * Sets up the page; called from onCreateView once the views are bound.
     */
    protected abstract void initPage();

    /**
     * Sets up the views.
     */
    protected abstract void initViews();

    /**
     * Sets up the listeners.
     */
    protected abstract void initListeners();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initPage();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * @return the inflated page root (kept after the view is destroyed)
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * @return the page name: the @Page name, or the class's simple name
     */
    protected String getPageTitle() {
        return PageConfig.getInstance().getPageInfo(getClass()).getName();
    }

    /**
     * Pops the top page of the hosting XPageActivity, finishing it after the last page. Does
     * nothing in other activities.
     */
    public void popToBack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof XPageActivity && !activity.isFinishing()) {
            hideCurrentPageSoftInput();
            ((XPageActivity) activity).popPage();
        }
    }

    /**
     * Hides the soft input of the focused view; called before the page is popped.
     */
    protected void hideCurrentPageSoftInput() {
        if (getActivity() != null) {
            Utils.hideSoftInputClearFocus(getActivity().getCurrentFocus());
        }
    }
}
