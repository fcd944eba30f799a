/*
 * Loads banner data and charge settings and saves a call, reporting to ITaxiCallView with a
 * numeric first argument: 1 for both loads and 2 for a saved call. searchBanner writes its results
 * into the static DataLink fields and passes null to the view, so the view reads banners and
 * catalogs from DataLink. searchTaxiConfig passes its parsed config to the view directly.
 */
package com.valteno.market.presenter;

import com.valteno.market.core.Constant;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.CarRentChargeConfig;
import com.valteno.market.entity.TaxiCall;
import com.valteno.market.entity.TaxiCallCatalog;
import com.valteno.market.presenter.view.ITaxiCallView;
import com.valteno.market.utils.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaxiCallPresenter {
    /**
     * Set once in the constructor. It is the only state this presenter holds.
     */
    private ITaxiCallView view;

    public TaxiCallPresenter(ITaxiCallView view) {
        this.view = view;
    }

    /**
     * 获取专车呼叫banner
     */
    public void searchBanner() {
        HttpUtil.post(Constant.ctaxiBanner_url, Constant.getHeader(), "", new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // data must hold both a banners array and a carrys array. DataLink.banners
                        // is assigned before carrys is read. If carrys is missing, banners has
                        // already been replaced, catalogs keeps its old list, and the view gets
                        // failed.
                        JSONObject data = json.getJSONObject("data");
                        JSONArray banners = data.getJSONArray("banners");
                        DataLink.banners = new Gson().fromJson(banners.toString(),new TypeToken<List<BannerItem>>(){}.getType());
                        JSONArray carrys = data.getJSONArray("carrys");
                        DataLink.catalogs = new Gson().fromJson(carrys.toString(),new TypeToken<List<TaxiCallCatalog>>(){}.getType());
                        view.success(1,null);
                    }
                } catch (Exception e) {
                    view.failed("查询异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 获取专车收费标准
     */
    public void searchTaxiConfig() {
        HttpUtil.post(Constant.ctaxiConfig_url, Constant.getHeader(), "", new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        JSONObject data = json.getJSONObject("data");
                        // data becomes a CarRentChargeConfig and is passed on without a null
                        // check, unlike saveTrading. The first argument is the same 1 that
                        // searchBanner uses; only the second argument differs.
                        CarRentChargeConfig config = JsonUtil.fromJson(data.toString(),CarRentChargeConfig.class);
                        view.success(1,config);
                    }
                } catch (Exception e) {
                    view.failed("查询异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 保存专车呼叫
     */
    public void saveCall(TaxiCall param) {
        // The TaxiCall object is serialized as the body as it is.
        HttpUtil.post(Constant.saveCall_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // Code 2 marks a saved call, and the reply data is not read.
                        view.success(2,null);
                    }
                } catch (Exception e) {
                    view.failed("操作异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

}
