/*
 * Sends goods, catalog, lease, stock, report and floor-trading requests through HttpUtil and
 * passes the parsed results to the view. The paged queries (goods and report) read their list from
 * data.records. The catalog and lease queries read data itself as a bare array. The write calls
 * report success without reading any data from the reply. saveTrading and cashPay share static
 * DataLink state: a successful save stores the returned tradeRecordId, and a successful cash
 * payment clears it and empties the trading list.
 */
package com.valteno.market.presenter;

import com.valteno.market.core.Constant;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.FloorTrading;
import com.valteno.market.entity.LeaseInfo;
import com.valteno.market.entity.StockGoods;
import com.valteno.market.entity.StockGoodsCatalog;
import com.valteno.market.entity.StockIrecord;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.utils.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Presenter for the goods, catalog, stock, report and floor-trading requests. Each response is
 * JSON: "code" 200 means success, and any other code passes the server's "msg" to view.failed. Each
 * callback ends in exactly one call to view.success or view.failed.
 */
public class SaleInventoryPresenter {
    /**
     * Set once by the constructor and never replaced. Every callback in this class reports its
     * outcome through it.
     */
    private ISaleInventoryView view;

    public SaleInventoryPresenter(ISaleInventoryView view) {
        this.view = view;
    }

    /**
     * 商品列表
     * @param goodsName
     * @param current
     */
    public void searchStock(String goodsName,int current){
        // Builds the body for one page of goods. size is always 10, whatever page current names,
        // and a null goodsName is still put into the map.
        Map<String,Object> param = new HashMap<>();
        param.put("goodsName",goodsName);
        param.put("current",current);
        param.put("size",10);
        HttpUtil.post(Constant.goodsList_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Any parse or missing-key error in this block reaches the view as the fixed
                    // query message instead of the server text. This includes a non-200 reply with
                    // no "msg". view.success also runs inside the try, so an exception thrown by
                    // the view is reported through view.failed as well.
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // In a paged response the list sits under data.records, not directly under
                        // data. A missing data or records key throws and ends in the fixed
                        // message.
                        JSONObject data = json.getJSONObject("data");
                        JSONArray records = data.getJSONArray("records");
                        // Gson needs the TypeToken to keep the element type. With a raw List it
                        // would build LinkedTreeMap maps instead of StockGoods objects.
                        List<StockGoods> mList = new Gson().fromJson(records.toString(),new TypeToken<List<StockGoods>>(){}.getType());
                        view.success(mList);
                    }
                } catch (Exception e) {
                    view.failed("查询异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Transport failures pass HttpUtil's message straight to the view, without any
                // code check.
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 商品分目录
     */
    public void getGoodsCatalog(){
        // The body is an empty string, so the server receives no filter or paging fields.
        HttpUtil.post(Constant.catalogList_url, Constant.getHeader(), "", new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // Unlike searchStock, the catalog list is the data value itself. A paged
                        // object here would make getJSONArray throw and end in the fixed message.
                        JSONArray array = json.getJSONArray("data");
                        List<StockGoodsCatalog> catalogList = new Gson().fromJson(array.toString(),new TypeToken<List<StockGoodsCatalog>>(){}.getType());
                        view.success(catalogList);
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
     * 保存商品分目录（catalogId 为 0 时不传）
     * @param catalogId
     * @param catalogName
     */
    public void saveCatalog(int catalogId,String catalogName){
        Map<String,Object> param = new HashMap<>();
        // Example: saveCatalog(5, name) sends both catalogId and catalogName, while saveCatalog(0,
        // name) sends catalogName alone. An id of 0 therefore never reaches the server.
        if(catalogId != 0){
            param.put("catalogId",catalogId);
        }
        param.put("catalogName",catalogName);
        HttpUtil.post(Constant.save_catalog_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // Only the code is checked. The view gets null here, whereas saveGoods and
                        // stockOper pass 1.
                        view.success(null);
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

    /**
     * 租赁信息
     */
    public void getLeaseInfos() {
        // Uses the same request and parsing as UserPresenter.getLeaseInfos, but reports to this
        // presenter's view. data is a bare LeaseInfo array.
        HttpUtil.post(Constant.rentalInfo_url, Constant.getHeader(), "", new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        JSONArray array = json.getJSONArray("data");
                        List<LeaseInfo> mList = new Gson().fromJson(array.toString(),new TypeToken<List<LeaseInfo>>(){}.getType());
                        view.success(mList);
                    }
                } catch (Exception e) {
                    view.failed("获取租赁信息异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 保存商品
     */
    public void saveGoods(StockGoods param) {
        // The StockGoods object itself is serialized as the body. Nothing is added to it or
        // checked here.
        HttpUtil.post(Constant.saveGoods_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // Any data in the reply is discarded; only the code decides the outcome.
                        view.success(1);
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

    /**
     * 操作库存
     * @param param
     */
    public void stockOper(String param) {
        // param is posted as it is, so the caller must pass a ready JSON string. Unlike saveGoods,
        // nothing is built or serialized here.
        HttpUtil.post(Constant.operStock_url, Constant.getHeader(), param, new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        view.success(1);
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

    /**
     * 查询报表
     * @param current
     * @param type
     * @param goodsName
     * @param createTimeStart
     * @param createTimeEnd
     */
    public void searchStockReport(int current,int type,String goodsName,String createTimeStart,String createTimeEnd){
        Map<String,Object> param = new HashMap<>();
        param.put("current",current);
        // Uses the same fixed page size of 10 as searchStock.
        param.put("size",10);
        param.put("goodsName",goodsName);
        // These lines need both date strings to be non-null. A null throws before the request is
        // made, and that error does not go through view.failed. replaceAll takes a regex, so the
        // dot is escaped. An unescaped "." would turn every character into "-".
        param.put("createTimeStart",createTimeStart.replaceAll("\\.","-"));
        param.put("createTimeEnd",createTimeEnd.replaceAll("\\.","-"));
        // The server receives type minus 6. For example, a caller passing 7 sends 1, and passing 6
        // sends 0.
        param.put("type",type-6);
        HttpUtil.post(Constant.stockReport_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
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
                        JSONArray records = data.getJSONArray("records");
                        // Each report record becomes a StockIrecord, taken from data.records as in
                        // searchStock.
                        List<StockIrecord> mList = new Gson().fromJson(records.toString(),new TypeToken<List<StockIrecord>>(){}.getType());
                        view.success(mList);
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

    /**
     * 保存场内交易
     * @param param
     */
    public void saveTrading(String param){
        // Like stockOper, the body is a caller-built JSON string posted unchanged.
        HttpUtil.post(Constant.save_trading_url, Constant.getHeader(), param, new HttpUtil.OnRequestCallBack() {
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
                        // The reply data becomes a FloorTrading. Its tradeRecordId is kept in the
                        // static DataLink so that it outlives this callback and this presenter.
                        FloorTrading floorTrading = JsonUtil.fromJson(data.toString(),FloorTrading.class);
                        // A null parse leaves any earlier DataLink.tradeRecordId in place, and the
                        // view is still told of success, with null.
                        if(floorTrading != null){
                            DataLink.tradeRecordId = floorTrading.getTradeRecordId();
                        }
                        view.success(floorTrading);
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

    /**
     * 现金支付
     * @param id
     */
    public void cashPay(Integer id){
        // Only the id is sent. Nothing here reads or checks DataLink.tradeRecordId.
        Map<String,Object> param = new HashMap<>();
        param.put("id",id);
        HttpUtil.post(Constant.cashPay_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // After a successful payment the stored record id is dropped. tradingList
                        // is replaced with a new empty list rather than cleared, so code still
                        // holding the old list keeps its contents. A failed payment leaves both
                        // values unchanged.
                        DataLink.tradeRecordId = null;
                        DataLink.tradingList = new ArrayList<>();
                        view.success(null);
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
