/*
 * Sends the account requests (login, SMS code, register, real-name check, password recovery and
 * change, user lookup, and pay-sign lookup, submit and link) through HttpUtil and reports each
 * result to one shared IView. Each success call carries a number from 1 to 10 that names the
 * finished operation, so a view that starts several can tell them apart. Failures pass on the
 * server's msg, HttpUtil's error text, or a fixed message when parsing fails. Several responses
 * first update static state in TokenUtils and UserConstant, so that state is already set when the
 * view is told.
 */
package com.valteno.market.presenter;

import com.valteno.market.core.Constant;
import com.valteno.market.core.UserConstant;
import com.valteno.market.entity.PaySignApply;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.EquipmentUtil;
import com.valteno.market.utils.HttpUtil;
import com.valteno.market.utils.TokenUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter {

    private IView view;

    public LoginPresenter(IView view) {
        this.view = view;
    }

    /**
     * On code 200 the data object must carry a non-empty token, which is stored together with the
     * whole data object as user info before success(1). A 200 response with no data or no token
     * throws inside the try and ends as the fixed login failure.
     */
    public void login(String mobile, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);

        HttpUtil.post(Constant.login_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String token = data.getString("token");
                        // An empty token counts as a failed login, so nothing is stored and any
                        // earlier token stays as it was.
                        if (StringUtils.isEmpty(token)) {
                            view.failed("登录失败");
                        } else {
                            // The token and user info are saved before success, so code reached
                            // from success(1) already sees the new session.
                            TokenUtils.setToken(token);
                            UserConstant.setUserInfo(data);
                            view.success(1);
                        }
                    }
                } catch (Exception e) {
                    // This also catches anything thrown by the UserConstant setters or by
                    // view.success, so a crash in the view's success handler comes back to the
                    // view as a failed login.
                    view.failed("登录异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    public void sendCode(String phone) {
        // A GET with the phone appended as a query parameter and null in place of the
        // Constant.getHeader() headers the other calls send. Only the code is checked, and data is
        // not read.
        HttpUtil.get(Constant.send_code_url + "?phone=" + phone, null, new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        view.success(2);
                    }
                } catch (Exception e) {
                    view.failed("发送验证码异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    /**
     * Both passwords go to the server as given, with no local check that they match. Brand and
     * model come from EquipmentUtil. The response is handled like login, and the token and user
     * info are stored before success(3).
     */
    public void register(String mobile, String code, String password, String password2) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("confirmPassword", password2);
        map.put("validCode", code);
        map.put("manufacturer", EquipmentUtil.getDeviceBrand());
        map.put("registDevice", EquipmentUtil.getSystemModel());

        HttpUtil.post(Constant.register_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String token = data.getString("token");
                        if (StringUtils.isEmpty(token)) {
                            view.failed("注册失败");
                        } else {
                            TokenUtils.setToken(token);
                            UserConstant.setUserInfo(data);
                            view.success(3);
                        }
                    }
                } catch (Exception e) {
                    view.failed("注册异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    /**
     * On code 200, an isCertification of -1 only records that flag, while any other value replaces
     * the stored user info with data. Both branches report success(4), so the call alone does not
     * say whether the check passed.
     */
    public void realNameAuth(String name, String cardNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("name", name);

        HttpUtil.post(Constant.certification_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getInt("isCertification") == -1) {
                            UserConstant.setIsCertification(-1);
                        } else {
                            UserConstant.setUserInfo(data);
                        }
                        view.success(4);
                    }
                } catch (Exception e) {
                    view.failed("实名认证异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    /**
     * Success(5) needs only code 200, and nothing from data is stored.
     */
    public void foundPassword(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("validCode", code);

        HttpUtil.post(Constant.foundPassword_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        view.success(5);
                    }
                } catch (Exception e) {
                    view.failed("验证异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    /**
     * Sends the new password and its confirmation. success(6) needs only code 200.
     */
    public void updatePassword(String password, String password2) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        map.put("confirmPassword", password2);

        HttpUtil.post(Constant.updatePassword_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        view.success(6);
                    }
                } catch (Exception e) {
                    view.failed("修改异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    public void searchUser(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);

        HttpUtil.post(Constant.searchUser_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The flag is cleared as soon as any response arrives, before parsing, so it
                    // is reset even when the lookup then fails. An onError result leaves it set.
                    if (UserConstant.isSearchUser) {
                        UserConstant.isSearchUser = false;
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // An uncertified user is recorded in UserConstant and then reported
                        // through failed with an empty message instead of success(7).
                        if (data.getInt("isCertification") == -1) {
                            UserConstant.setIsCertification(-1);
                            view.failed("");
                        } else {
                            UserConstant.setUserInfo(data);
                            view.success(7);
                        }
                    }
                } catch (Exception e) {
                    view.failed("查询异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    /**
     * The returned signStatus is always stored first. For status -1, the whole data object is kept
     * as a PaySignApply and remark as the fail message. For status 2, remark becomes the H5 link.
     * Status 0, or any other status, stores nothing more, and all of them end in success(8).
     */
    public void searchUserPaySign(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);

        HttpUtil.post(Constant.searchUserPaySign_url, Constant.getHeader(), JsonUtil.toJson(map), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int signStatus = data.getInt("signStatus");
                        UserConstant.setIsPaySign(signStatus);
                        if (signStatus != 0) {
                            // For a nonzero status with no remark, this throws after the status is
                            // already stored, so the view gets the fixed query error while
                            // UserConstant holds the new status.
                            String remark = data.getString("remark");
                            if (signStatus == -1) {
                                UserConstant.paySignApply = JsonUtil.fromJson(data.toString(), PaySignApply.class);
                                UserConstant.paySignFailMsg = remark;
                            } else if (signStatus == 2) {
                                UserConstant.paySignH5Link = remark;
                            }
                        }
                        view.success(8);
                    }
                } catch (Exception e) {
                    view.failed("查询异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    /**
     * Posts the PaySignApply as JSON and stores the returned status the same way as the lookup.
     * Here status 0 is reported as a failed submission, although 0 has already been stored. Status
     * -1 updates only the fail message and leaves paySignApply as it was.
     */
    public void saveUserPaySign(PaySignApply paySignApply) {
        HttpUtil.post(Constant.saveUserPaySign_url, Constant.getHeader(), JsonUtil.toJson(paySignApply), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int signStatus = data.getInt("signStatus");
                        UserConstant.setIsPaySign(signStatus);
                        if (signStatus != 0) {
                            String remark = data.getString("remark");
                            if (signStatus == -1) {
                                UserConstant.paySignFailMsg = remark;
                            } else if (signStatus == 2) {
                                UserConstant.paySignH5Link = remark;
                            }
                            view.success(9);
                        } else {
                            view.failed("提交异常，请联系管理员");
                        }
                    }
                } catch (Exception e) {
                    view.failed("修改异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }

    public void getSignLink() {
        // Posts an empty body. The data field is stored as the H5 link before success(10).
        HttpUtil.post(Constant.getSignLink_url, Constant.getHeader(), "", new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") != 200) {
                        view.failed(jsonObject.getString("msg"));
                    } else {
                        UserConstant.paySignH5Link = jsonObject.getString("data");
                        view.success(10);
                    }
                } catch (Exception e) {
                    view.failed("修改异常");
                }
            }
            @Override
            public void onError(String msg) {
                view.failed(msg);
            }
        });
    }
}
