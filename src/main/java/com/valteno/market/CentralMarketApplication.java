/*
 * Sets up the whole app process. Multidex is installed when the base context is attached. onCreate
 * then starts the XUI, XUtil and MMKV libraries, calls UserConstant.init, sends the banner request
 * and configures XPage page routing. The banner request is asynchronous, and its callback fills
 * the static DataLink.banners and DataLink.catalogs lists. Screens that read those lists may
 * therefore find them unset until a successful reply arrives.
 */
package com.valteno.market;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.valteno.market.core.Constant;
import com.valteno.market.core.DataLink;
import com.valteno.market.core.UserConstant;
import com.valteno.market.entity.TaxiCallCatalog;
import com.valteno.market.utils.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.PageConfiguration;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.model.PageInfo;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xutil.XUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CentralMarketApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed before any class in them is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XUI.init(this);
        XUtil.init(this);
        MMKV.initialize(this);

        UserConstant.init();
        initCallBanner();

        PageConfig.getInstance()
            .setPageConfiguration(new PageConfiguration() {
                @Override
                public List<PageInfo> registerPages(Context context) {
                    // Pages are registered from AppPageConfig, XPageActivity is the container
                    // activity, and the page watcher is turned off.
                    return AppPageConfig.getInstance().getPages();
                }

            })
            .debug("PageLog")
            .setContainActivityClazz(XPageActivity.class)
            .enableWatcher(false)
            .init(this);
    }

    private void initCallBanner() {
        // Posts an empty body with the shared headers. Nothing retries, and onError ignores the
        // message, so after a failure the DataLink lists keep whatever they held before.
        HttpUtil.post(Constant.ctaxiBanner_url,Constant.getHeader(),"",new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Only a reply whose code field is 200 is used, and any other code leaves
                    // DataLink untouched. A missing key or bad JSON throws and is swallowed by the
                    // catch below. Because banners are stored before carrys is read, a reply that
                    // lacks carrys still updates the banners.
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");

                        JSONArray dataArray = object.getJSONArray("banners");
                        Gson gson = new Gson();
                        List<BannerItem> banners = gson.fromJson(dataArray.toString(), new TypeToken<List<BannerItem>>() {
                        }.getType());
                        DataLink.banners = banners;

                        JSONArray carryArray = object.getJSONArray("carrys");
                        List<TaxiCallCatalog> catalogs = gson.fromJson(carryArray.toString(), new TypeToken<List<TaxiCallCatalog>>() {
                        }.getType());
                        DataLink.catalogs = catalogs;
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onError(String exception) {

            }
        });
    }

    public static boolean isDebug() {
        return false;
    }

}
