/*
 * Loads lease, message, payment and floor-trading records and verifies, looks up and unbinds bank
 * cards, reporting each result to IUserView. The paged lists (messages, payments, trades) read
 * data.records. getMessage is the only GET, with current in the query string; the other calls POST
 * a JSON body. The bank-card calls use the static UserConstant: verificationCard stores the
 * returned card, and unbundling reads UserConstant.bankCard for its id and calls setUnBindBankCard
 * on success.
 */
package com.valteno.market.presenter;

import com.valteno.market.core.Constant;
import com.valteno.market.core.UserConstant;
import com.valteno.market.entity.BankCard;
import com.valteno.market.entity.FloorTrading;
import com.valteno.market.entity.FloorTradingInfo;
import com.valteno.market.entity.LeaseInfo;
import com.valteno.market.entity.Message;
import com.valteno.market.entity.PayData;
import com.valteno.market.entity.TradeInfo;
import com.valteno.market.presenter.view.IUserView;
import com.valteno.market.utils.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPresenter {
    /**
     * Set once in the constructor. Every callback reports through it.
     */
    private IUserView view;

    public UserPresenter(IUserView view) {
        this.view = view;
    }

    /**
     * 租赁信息
     */
    public void getLeaseInfos() {
        // Posts an empty body. data is read as a bare LeaseInfo array, not a paged object.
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
     * 获取通知公告消息
     * @param current
     */
    public void getMessage(int current) {
        // current is joined to the URL as text, so page 3 requests message_url?current=3. No size
        // is sent.
        HttpUtil.get(Constant.message_url+"?current="+current, Constant.getHeader(), new HttpUtil.OnRequestCallBack() {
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
                        // Each record becomes a Message, read from data.records.
                        List<Message> mList = new Gson().fromJson(records.toString(),new TypeToken<List<Message>>(){}.getType());
                        view.success(mList);
                    }
                } catch (Exception e) {
                    view.failed("获取消息异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 获取缴费信息
     * @param current
     */
    public void getPayData(int current) {
        // Only current is sent. Unlike the stock queries, there is no size field.
        Map<String,Object> param = new HashMap<>();
        param.put("current",current);
        HttpUtil.post(Constant.payData_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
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
                        List<PayData> mList = new Gson().fromJson(records.toString(),new TypeToken<List<PayData>>(){}.getType());
                        view.success(mList);
                    }
                } catch (Exception e) {
                    view.failed("获取缴费信息异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 验证银行卡
     * @param bank
     * @param card
     * @param bankMobile
     */
    public void verificationCard(String bank,String card,String bankMobile) {
        Map<String,Object> param = new HashMap<>();
        param.put("bank",bank);
        param.put("bankMobile",bankMobile);
        param.put("card",card);
        HttpUtil.post(Constant.verificationBankCard_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // A verified card is stored in UserConstant only when the parse is
                        // non-null. The view gets null either way, so the bound card is read from
                        // UserConstant, not from the callback.
                        JSONObject data = json.getJSONObject("data");
                        BankCard bankCard = JsonUtil.fromJson(data.toString(),BankCard.class);
                        if(bankCard != null){
                            UserConstant.setBindBankCard(bankCard);
                        }
                        view.success(null);
                    }
                } catch (Exception e) {
                    view.failed("验证银行卡异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 场内交易记录
     * @param current
     */
    public void getTradeData(int current) {
        Map<String,Object> param = new HashMap<>();
        param.put("current",current);
        // As with getPayData, only current is posted, and the list comes from data.records.
        HttpUtil.post(Constant.tradeList_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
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
                        // Each record becomes a FloorTrading, the same type that
                        // SaleInventoryPresenter.saveTrading parses.
                        List<FloorTrading> mList = new Gson().fromJson(records.toString(),new TypeToken<List<FloorTrading>>(){}.getType());
                        view.success(mList);
                    }
                } catch (Exception e) {
                    view.failed("获取场内交易信息异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 场内交易明细
     * @param tradeRecordId
     */
    public void getTradeDetail(Integer tradeRecordId) {
        // The caller supplies tradeRecordId. This method does not read DataLink.tradeRecordId.
        Map<String,Object> param = new HashMap<>();
        param.put("tradeRecordId",tradeRecordId);
        HttpUtil.post(Constant.tradeDetail_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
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
                        // The detail comes in two parts: data.record becomes the TradeInfo, and
                        // data.goodsList holds its goods. A missing record throws before any
                        // parsing and reaches the view as the fixed detail message.
                        TradeInfo tradeInfo = JsonUtil.fromJson(data.getJSONObject("record").toString(),TradeInfo.class);
                        if(tradeInfo != null){
                            // goodsList is read only when a TradeInfo exists. If it is missing at
                            // that point, the exception discards the parsed record as well and the
                            // view gets failed.
                            JSONArray goodsList = data.getJSONArray("goodsList");
                            List<FloorTradingInfo> infoList = new Gson().fromJson(goodsList.toString(),new TypeToken<List<FloorTradingInfo>>(){}.getType());
                            tradeInfo.setGoodsList(infoList);
                        }
                        view.success(tradeInfo);
                    }
                } catch (Exception e) {
                    view.failed("查看明细异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 读取银行信息接口
     * @param cardNum
     */
    public void getBankCard(String cardNum) {
        Map<String,Object> param = new HashMap<>();
        param.put("cardNum",cardNum);
        HttpUtil.post(Constant.getBankCard_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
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
                        // Only cardName is passed on, as a String, and the rest of data is
                        // dropped. A missing cardName throws and the view gets the fixed message.
                        view.success(data.getString("cardName"));
                    }
                } catch (Exception e) {
                    view.failed("识别银行异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    /**
     * 解绑银行信息接口
     */
    public void unbundling() {
        Map<String,Object> param = new HashMap<>();
        // UserConstant.bankCard must be set before this is called. If it is null, the exception is
        // thrown here on the calling thread and never reaches view.failed.
        param.put("id", UserConstant.bankCard.getId());
        HttpUtil.post(Constant.unbindCard_url, Constant.getHeader(), JsonUtil.toJson(param), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code != 200) {
                        view.failed(json.getString("msg"));
                        return;
                    } else {
                        // throws when "data" is missing, reported as an unbind error
                        json.getJSONObject("data");
                        // UserConstant is cleared only after the server replies 200 with a data
                        // object. Any failure leaves the card recorded locally.
                        UserConstant.setUnBindBankCard();
                        view.success(null);
                    }
                } catch (Exception e) {
                    view.failed("解绑异常");
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

}
