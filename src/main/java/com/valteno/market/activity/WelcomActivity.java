/*
 * Runs the launch gate: it shows the welcome layout under a transparent status bar and requests
 * the needed permissions. Once permissions are settled and the privacy terms are accepted, toMain
 * routes the user by token and certification state, then closes this screen. Navigation starts
 * either straight from onCreate or from the permission result callback. The choice depends on the
 * inherited isNeedCheck flag after checkPermissions runs.
 */
package com.valteno.market.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valteno.market.R;
import com.valteno.market.core.CheckPermissionsActivity;
import com.valteno.market.core.UserConstant;
import com.valteno.market.utils.SettingUtils;
import com.valteno.market.utils.TokenUtils;
import com.valteno.market.utils.Utils;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;

/**
 * 过渡页面
 */
public class WelcomActivity extends CheckPermissionsActivity {

    /**
     * Only permission results with this request code are handled in onRequestPermissionsResult.
     * Results with any other code are ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0x00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setStatusBarFullTransparent();

        // Uses the inherited needPermissions list. If isNeedCheck is false afterwards, navigation
        // goes ahead here without waiting for a callback.
        checkPermissions(needPermissions);
        //如果有权限申请，onRequestPermissionsResult以后执行
        if (!isNeedCheck) {
            // Privacy gate: a user who agreed earlier goes straight on. Otherwise the dialog's
            // callback saves the agreement before calling toMain, so later launches skip the
            // dialog.
            if (SettingUtils.isAgreePrivacy()) {
                toMain();
            } else {
                Utils.showPrivacyDialog(this, (dialog, which) -> {
                    dialog.dismiss();
                    SettingUtils.setIsAgreePrivacy(true);
                    toMain();
                });
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void setStatusBarFullTransparent() {
        // Lollipop and later can colour the status bar, so it is made fully transparent. KitKat
        // only supports the translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // These flags let the layout draw behind the status bar while keeping the layout
            // insets stable.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // If any permission is denied, the missing-permission dialog is shown and isNeedCheck
            // is cleared. This branch never calls toMain.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            } else {
                // Applies the same privacy gate as onCreate once every requested permission is
                // granted.
                if (SettingUtils.isAgreePrivacy()) {
                    toMain();
                } else {
                    Utils.showPrivacyDialog(this, (dialog, which) -> {
                        dialog.dismiss();
                        SettingUtils.setIsAgreePrivacy(true);
                        toMain();
                    });
                }
            }
        }
    }

    private void toMain() {
        // With no saved token, the user goes to login. Otherwise isCertification picks the screen:
        // 0 opens real-name authentication, -1 opens the failure page, and any other value opens
        // the main screen.
        if (StringUtils.isEmpty(TokenUtils.getToken())) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            if (UserConstant.isCertification == 0) {
                ActivityUtils.startActivity(RealNameAuthActivity.class);
            } else if (UserConstant.isCertification == -1) {
                // The failure page gets the same failure title for both barTitle and title, with
                // isSuccess false and the failure description.
                UserConstant.isSearchUser = true;
                // 审核不通过
                Intent fIntent = new Intent(this, FailActivity.class);
                fIntent.putExtra("barTitle", getResources().getString(R.string.certification_faile_title));
                fIntent.putExtra("isSuccess", false);
                //不显示返回
                fIntent.putExtra("isBack", false);
                fIntent.putExtra("title", getResources().getString(R.string.certification_faile_title));
                fIntent.putExtra("desc", getResources().getString(R.string.certification_faile_desc));
                startActivity(fIntent);
            } else {
                ActivityUtils.startActivity(MainActivity.class);
            }
        }

        // Runs after every branch, so the welcome screen is finished whichever screen was opened.
        finish();
    }

}
