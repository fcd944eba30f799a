/*
 * Stand-in for the XPage library's PageOption (com.xuexiang.xpage.core.PageOption),
 * written from this app's callers.
 */
package com.xuexiang.xpage.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.model.PageInfo;

import java.io.Serializable;

/**
 * Options for opening a page: in the current XPageActivity, or in a new container activity
 * (optionally for a result), with arguments.
 */
public class PageOption {

    private final String mClassName;
    private final Bundle mBundle = new Bundle();
    private boolean mNewActivity;
    private Class<? extends XPageActivity> mContainActivityClazz;
    private boolean mAddToBackStack = true;
    private int mRequestCode = -1;

    public <T extends XPageFragment> PageOption(Class<T> clazz) {
        mClassName = clazz.getName();
    }

    /**
     * @param pageName a registered page name, or else a fragment's full class name
     */
    public PageOption(String pageName) {
        PageInfo info = PageConfig.getInstance().getPageInfo(pageName);
        mClassName = info != null ? info.getClassPath() : pageName;
    }

    public PageOption setNewActivity(boolean newActivity) {
        mNewActivity = newActivity;
        return this;
    }

    /**
     * The stand-in plays no transitions; the anim is ignored.
     *
     * @param anim the transition
     * @return this
     */
    public PageOption setAnim(CoreAnim anim) {
        return this;
    }

    public PageOption setContainActivityClazz(Class<? extends XPageActivity> containActivityClazz) {
        mContainActivityClazz = containActivityClazz;
        return this;
    }

    public PageOption setAddToBackStack(boolean addToBackStack) {
        mAddToBackStack = addToBackStack;
        return this;
    }

    /**
     * @param requestCode a request code other than -1 opens the new activity for a result
     * @return this
     */
    public PageOption setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PageOption putInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public PageOption putFloat(String key, float value) {
        mBundle.putFloat(key, value);
        return this;
    }

    public PageOption putString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public PageOption putBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public PageOption putLong(String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    public PageOption putDouble(String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }

    public PageOption putParcelable(String key, Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    public PageOption putSerializable(String key, Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    /**
     * Opens the page from the given page. Inside an XPageActivity, unless a new activity is asked
     * for, the page is stacked there and returned. Otherwise a container activity is started with
     * the page class and the arguments as extras (for a result when a request code was set), and
     * null is returned. Request codes apply to new activities only.
     *
     * @param fragment the page that opens it
     * @return the page opened in this activity, or null when it opens in a new activity
     */
    public Fragment open(XPageFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (!mNewActivity && activity instanceof XPageActivity) {
            Class<? extends XPageFragment> clazz = FragmentFactory.loadFragmentClass(activity.getClassLoader(), mClassName)
                    .asSubclass(XPageFragment.class);
            return ((XPageActivity) activity).openPage(clazz, mBundle, mAddToBackStack);
        }
        Intent intent = new Intent(activity, mContainActivityClazz != null
                ? mContainActivityClazz : PageConfig.getInstance().getContainActivityClazz());
        intent.putExtras(mBundle);
        intent.putExtra(XPageActivity.KEY_PAGE_CLASS, mClassName);
        if (mRequestCode != -1) {
            fragment.startActivityForResult(intent, mRequestCode);
        } else {
            fragment.startActivity(intent);
        }
        return null;
    }
}
