/*
 * Looks up branch banks for an area code and a search key. branchBank posts both as a JSON body
 * with the shared header and answers through IBankView, either with the list parsed from the
 * response's data array or with a failure message.
 */
package com.valteno.market.presenter;

import com.valteno.market.core.Constant;
import com.valteno.market.entity.BranchBank;
import com.valteno.market.presenter.view.IBankView;
import com.valteno.market.utils.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BankPresenter {

    private IBankView view;

    public BankPresenter(IBankView view) {
        this.view = view;
    }

    public void branchBank(String areaCode, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("areaCode", areaCode);
        map.put("key", key);

        HttpUtil.post(Constant.branchBank_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A code other than 200 passes the server's msg on. A missing code, msg or
                    // data array, or data that Gson cannot map to BranchBank, ends in the catch
                    // block with a fixed query-error message. An exception thrown by bankSuccess
                    // itself ends there too.
                    if (jsonObject.getInt("code") != 200) {
                        view.bankFailed(jsonObject.getString("msg"));
                    } else {
                        List<BranchBank> bankBranchList = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<BranchBank>>(){}.getType());
                        view.bankSuccess(bankBranchList);
                    }
                } catch (Exception e) {
                    view.bankFailed("查询异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.bankFailed(msg);
            }
        });
    }

}
