/*
 * Stand-in for the XPage library's XPageActivity (com.xuexiang.xpage.base.XPageActivity),
 * written from this app's callers.
 */
package com.xuexiang.xpage.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.model.PageInfo;

/**
 * Hosts page fragments in a container made in code. Pages are stacked on the fragment back stack
 * with their page name as tag; back pops the top page and finishes the activity after the last one.
 * Activity results keep FragmentActivity's own dispatch to fragments.
 */
public class XPageActivity extends AppCompatActivity {

    /**
     * Intent extra: the class name of a page to open in onCreate (set by PageOption).
     */
    public static final String KEY_PAGE_CLASS = "com.xuexiang.xpage.page_class";

    /**
     * Id of the page container; the same for the whole process, so restored fragments find it.
     */
    private static final int CONTAINER_ID = View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        // Added with this activity as owner, so it runs before the fragment manager's own callback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                popPage();
            }
        });
        String pageClass = getIntent().getStringExtra(KEY_PAGE_CLASS);
        if (pageClass != null) {
            openPage(FragmentFactory.loadFragmentClass(getClassLoader(), pageClass).asSubclass(XPageFragment.class),
                    getIntent().getExtras());
        }
    }

    /**
     * Opens a page on top of the back stack.
     *
     * @param clazz  the page class
     * @param bundle the page's arguments; null gives an empty bundle
     * @return the page opened
     */
    public <T extends XPageFragment> T openPage(Class<T> clazz, Bundle bundle) {
        return openPage(clazz, bundle, true);
    }

    /**
     * Opens the page registered under the class's page name (the class itself when none is), tagged
     * with that name.
     *
     * @param clazz          the page class
     * @param bundle         the page's arguments; null gives an empty bundle
     * @param addToBackStack whether the page goes on the back stack
     * @return the page opened
     */
    @SuppressWarnings("unchecked")
    public <T extends XPageFragment> T openPage(Class<T> clazz, Bundle bundle, boolean addToBackStack) {
        PageInfo info = PageConfig.getInstance().getPageInfo(clazz);
        FragmentManager fm = getSupportFragmentManager();
        XPageFragment page = (XPageFragment) fm.getFragmentFactory().instantiate(getClassLoader(), info.getClassPath());
        page.setArguments(bundle != null ? bundle : new Bundle());
        FragmentTransaction transaction = fm.beginTransaction().add(CONTAINER_ID, page, info.getName());
        if (addToBackStack) {
            transaction.addToBackStack(info.getName());
        }
        transaction.commit();
        return (T) page;
    }

    /**
     * @return the top page, or null before the first page is attached
     */
    public XPageFragment getActiveFragment() {
        return (XPageFragment) getSupportFragmentManager().findFragmentById(CONTAINER_ID);
    }

    /**
     * Pops the top page; with one page left, finishes the activity instead.
     */
    void popPage() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
