/*
 * Base class for XPage fragments that builds each page in a fixed order, owns one lazily created
 * progress loader, and wraps PageOption so pages open in a new activity, with a request code, or
 * with one key/value argument. Argument values are sorted by runtime type into typed PageOption
 * puts, and anything else becomes a JSON string made by the XRouter SerializationService, which
 * deserializeObject reads back. The title bar is rebuilt on configuration changes, the loader is
 * dismissed with the view, and two helpers adjust the host window's status bar.
 */
package com.valteno.market.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valteno.market.core.http.loader.ProgressLoader;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.utils.Utils;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.actionbar.TitleUtils;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * @description XPage使用方法
 */
public abstract class BaseFragment extends XPageFragment {

    /**
     * 进度加载器
     */
    private IProgressLoader mIProgressLoader;

    /**
     * The title bar is added to the root view first, and then the subclass builds its views and
     * registers its listeners.
     */
    @Override
    protected void initPage() {
        initTitle();
        initViews();
        initListeners();
    }

    /**
     * Empty by default; subclasses override it only when they have listeners to register.
     */
    @Override
    protected void initListeners() {

    }

    /**
     * 初始化标题栏
     */
    protected TitleBar initTitle() {
        // The page root view must be a ViewGroup or this cast fails. The bar's back action pops
        // this page, and the bar is returned so subclasses can adjust it.
        return TitleUtils.addTitleBarDynamic((ViewGroup) getRootView(), getPageTitle(), v -> popToBack());
    }

    /**
     * 获取进度加载器
     *
     * @return 进度加载器
     */
    public IProgressLoader getProgressLoader() {
        // The loader is created on first use with the current context and then reused, so both
        // getProgressLoader overloads hand out the same instance.
        if (mIProgressLoader == null) {
            mIProgressLoader = ProgressLoader.create(getContext());
        }
        return mIProgressLoader;
    }

    /**
     * 获取自定义信息的进度加载器
     * @param message
     * @return
     */
    public IProgressLoader getProgressLoader(String message) {
        // The first call creates the loader with this message, and later calls only change its
        // text. The no-argument overload never resets the message, so it returns the last text
        // set.
        if (mIProgressLoader == null) {
            mIProgressLoader = ProgressLoader.create(getContext(),message);
        }else {
            mIProgressLoader.updateMessage(message);
        }
        return mIProgressLoader;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a TitleBar at child index 0 is treated as the title; it is removed, and initTitle
        // adds a new one built under the new configuration.
        ViewGroup rootView = (ViewGroup) getRootView();
        if (rootView.getChildAt(0) instanceof TitleBar) {
            rootView.removeViewAt(0);
            initTitle();
        }
    }

    @Override
    public void onDestroyView() {
        // A loading indicator opened by this page is closed together with its view.
        if (mIProgressLoader != null) {
            mIProgressLoader.dismissLoading();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 打开新的页面
     *
     * @param clazz
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> clazz) {
        return new PageOption(clazz).setNewActivity(true).open(this);
    }

    /**
     * 打开新的页面
     *
     * @param fragmentName fragment的全名称
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openNewPage(String fragmentName) {
        // Unlike the class overload, this finds the page by its full class name and uses the slide
        // animation.
        return new PageOption(fragmentName).setAnim(CoreAnim.slide).setNewActivity(true).open(this);
    }

    /**
     * 打开新的页面
     *
     * @param clazz
     * @param activityClazz
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> clazz, @NonNull Class<? extends XPageActivity> activityClazz) {
        return new PageOption(clazz).setNewActivity(true).setContainActivityClazz(activityClazz).open(this);
    }

    /**
     * 打开新的页面
     *
     * @param clazz
     * @param key   保存的key
     * @param value 保存的value,基本类型或Parcelable
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openNewPage(Class<T> clazz, String key, Object value) {
        return openPage(new PageOption(clazz).setNewActivity(true), key, value);
    }

    /**
     * 打开页面
     *
     * @param option PageOption
     * @param key    保存的key
     * @param value  保存的value,基本类型或Parcelable
     * @return
     */
    public Fragment openPage(PageOption option, String key, Object value) {
        // The first matching check wins. Boxed primitives and String are tested before
        // Serializable because they are Serializable too, and Parcelable comes before Serializable
        // so a class that implements both travels as a Parcelable. Example: 5 goes to putInt, 5L
        // to putLong, and a Short matches no typed check and goes to putSerializable.
        if (value instanceof Integer) {
            option.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            option.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            option.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            option.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            option.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            option.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            option.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            option.putSerializable(key, (Serializable) value);
        } else { //自定义对象,或List,或数组
            // This branch is reached by values that are neither Parcelable nor Serializable,
            // including null. The target page gets a JSON string and must read it back with
            // getString and deserializeObject.
            option.putString(key, serializeObject(value));
        }
        return option.open(this);
    }

    /**
     * 打开页面
     *
     * @param clazz          目标页面
     * @param addToBackStack 是否加入回退栈中
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, boolean addToBackStack, String key, String value) {
        return new PageOption(clazz).setAddToBackStack(addToBackStack).putString(key, value).open(this);
    }

    /**
     * 打开页面
     *
     * @param clazz
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, String key, Object value) {
        // The page is added to the back stack by default. If the caller's value is statically a
        // String, the String overload further down is chosen instead, and it leaves the back-stack
        // setting at PageOption's default.
        return openPage(clazz, true, key, value);
    }

    /**
     * 打开页面
     *
     * @param clazz          打开的目标页面
     * @param addToBackStack 是否将Fragment加入回退栈中
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, boolean addToBackStack, String key, Object value) {
        return openPage(new PageOption(clazz).setAddToBackStack(addToBackStack), key, value);
    }

    /**
     * 打开页面,键值对都是字符串
     * 如果打开的页面需要接受返回值，请使用openPageForResult方法
     *
     * @param clazz
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openPage(Class<T> clazz, String key, String value) {
        return new PageOption(clazz).putString(key, value).open(this);
    }

    /**
     * 打开页面并返回值
     *
     * @param clazz
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openPageForResult(Class<T> clazz, String key, Object value, int requestCode) {
        // The value goes through the same type dispatch as openPage; only the request code is
        // added.
        return openPage(new PageOption(clazz).setRequestCode(requestCode), key, value);
    }
    /**
     * 打开页面并返回值
     *
     * @param clazz
     * @param key
     * @param value
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openPageForResult(Class<T> clazz, String key, String value, int requestCode) {
        return new PageOption(clazz).setRequestCode(requestCode).putString(key, value).open(this);
    }
    /**
     * 打开页面并返回值
     *
     * @param clazz
     * @param requestCode
     * @param <T>
     * @return
     */
    public <T extends XPageFragment> Fragment openPageForResult(Class<T> clazz, int requestCode) {
        return new PageOption(clazz).setRequestCode(requestCode).open(this);
    }

    /**
     * 序列化对象
     *
     * @param object 对象
     * @return 序列化后的字符串
     */
    public String serializeObject(Object object) {
        // The serializer is looked up through XRouter on every call, so a SerializationService
        // must be reachable through it.
        return XRouter.getInstance().navigation(SerializationService.class).object2Json(object);
    }

    /**
     * 反序列化对象
     *
     * @param input   输入字符串
     * @param clazzOf 目标对象类
     * @return
     */
    public <T> T deserializeObject(String input, Type clazzOf) {
        // Taking a Type instead of a Class lets callers ask for generic targets such as a
        // parameterized list.
        return XRouter.getInstance().navigation(SerializationService.class).parseObject(input, clazzOf);
    }

    /**
     * 隐藏软键盘
     */
    @Override
    protected void hideCurrentPageSoftInput() {
        // A detached fragment has no activity, so in that case the call does nothing.
        if (getActivity() == null) {
            return;
        }
        Utils.hideSoftInputClearFocus(getActivity().getCurrentFocus());
    }

    /**
     * 设置状态栏全透明
     */
    protected void setStatusBarFullTransparent() {
        // getActivity() is not checked here, so this must be called only while the fragment is
        // attached. From API 21 on, the layout flags let content draw under the status bar, and
        // the bar itself is painted transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The colour applies only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added just
            // above.
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and 20 have no status bar colour setter, so the translucent flag is used
            // instead; below 19 nothing changes.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The argument is a colour resource id, resolved through the activity's resources, and below
     * API 21 the method does nothing. It sets no layout flags, so content stays below the bar.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }


}
