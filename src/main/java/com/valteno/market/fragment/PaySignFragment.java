/*
 * Drives a self-service signing form: the user fills in text fields, picks a business area and an
 * industry from pickers, looks up a bank branch in a dialog, and attaches up to eight photos, then
 * submits a PaySignApply through LoginPresenter. The pop and company checkboxes set `type`, which
 * decides which sections are visible and which validation branch the submit handler runs. Each
 * photo slot has a request code from 1 to 8; onActivityResult previews the picked image and
 * uploads it through OssUploadPresenter under that code, and uploadSuccess writes the returned
 * string into the matching path field. The area and industry pickers read tables built in
 * initViews from the province.json and industry.json assets, and bank search results come back
 * through a Handler before they reach the list adapter. A submitted application is also kept in
 * UserConstant.paySignApply, and the next initViews reads only its photo type to choose the
 * starting mode and then clears it.
 */
package com.valteno.market.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valteno.market.R;
import com.valteno.market.activity.PaySignStateActivity;
import com.valteno.market.adapter.BankNoAdapter;
import com.valteno.market.core.BaseFragment;
import com.valteno.market.core.IndustryInfo;
import com.valteno.market.core.ProvinceInfo;
import com.valteno.market.core.UserConstant;
import com.valteno.market.entity.BranchBank;
import com.valteno.market.entity.PaySignApply;
import com.valteno.market.presenter.BankPresenter;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.OssUploadPresenter;
import com.valteno.market.presenter.view.IBankView;
import com.valteno.market.presenter.view.IOssUploadView;
import com.valteno.market.presenter.view.IView;
import com.valteno.market.utils.DateUtil;
import com.valteno.market.utils.Utils;
import com.valteno.market.utils.XToastUtils;
import com.valteno.market.view.UpperCaseTransform;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xaop.annotation.IOThread;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenters built with this fragment as their target report back through three callback
 * pairs: success/failed for the submit, bankSuccess/bankFailed for the branch search, and
 * uploadSuccess/uploadFailed for photo uploads.
 */
@Page(anim = CoreAnim.none)
public class PaySignFragment extends BaseFragment implements IView, IBankView, IOssUploadView {
    /**
     * pop and company act as a radio pair: initViews and onViewClicked always check one and
     * uncheck the other, and `type` is set to 1 or 2 to match the one that is checked.
     */
    @BindView(R.id.pop)
    SmoothCheckBox pop;
    @BindView(R.id.company)
    SmoothCheckBox company;

    /**
     * 个体工商户
     */
    @BindView(R.id.shanghuxinxi_lay)
    LinearLayout shanghuxinxi_lay;//商户信息
    @BindView(R.id.shenfenzheng_lay)
    LinearLayout shenfenzheng_lay;//身份证
    @BindView(R.id.zipaizhao_lay)
    LinearLayout zipaizhao_lay;//自拍照
    @BindView(R.id.yinhangkazhaopian_lay)
    LinearLayout yinhangkazhaopian_lay;//银行卡
    @BindView(R.id.yinyezhaopian_lay)
    LinearLayout yinyezhaopian_lay;//营业照
    /**
     * A second radio pair, mirrored by legalHoldingType: legalHolding means 1 and unLegalHolding
     * means 2; the value 2 shows the shareholder block and makes its three fields mandatory on
     * submit.
     */
    @BindView(R.id.legalHolding)
    SmoothCheckBox legalHolding;
    @BindView(R.id.unLegalHolding)
    SmoothCheckBox unLegalHolding;

    /**
     * The submit handler runs its type 1 checks for any value other than 2, and it sends this
     * value as the photo type. initViews sets it to 1 only when the stored photo type is exactly
     * 1; any other stored value becomes 2.
     */
    private int type = 1;//1个体工商户，2企业
    @BindView(R.id.name_lay)
    FrameLayout name_lay;//名字
    @BindView(R.id.name)
    EditText tvName;
    @BindView(R.id.phone_lay)
    FrameLayout phone_lay;//手机号
    @BindView(R.id.phone)
    EditText tvPhone;

    /**
     * 法人类型
     * 1法人持股，2控股股东持股
     */
    private int legalHoldingType = 1;
    @BindView(R.id.idcardFace)
    ImageView idcardFace;//法人身份证正面
    @BindView(R.id.idcardBack)
    ImageView idcardBack;//法人身份证国徽面
    @BindView(R.id.handIdcard)
    ImageView handIdcard;//手持身份证照
    @BindView(R.id.bankCardPicFace)
    ImageView bankCardPicFace;//银行卡正面照
    @BindView(R.id.bankCardPicBack)
    ImageView bankCardPicBack;//银行卡背面照
    @BindView(R.id.shopLicPic)
    ImageView shopLicPic;//营业执照
    @BindView(R.id.shinei)
    ImageView shinei;//室内
    @BindView(R.id.mengtou)
    ImageView mengtou;//门头

    /**
     * These hold the strings reported by uploadSuccess, not the local files that were picked. They
     * stay empty until that slot's upload succeeds, and the type 1 submit checks each one for
     * emptiness.
     */
    String idcardFacePath = "";
    String idcardBackPath = "";
    String selfiePicPath = "";
    String business1PicPath = "";
    String business2PicPath = "";
    String bankCardFacePath = "";
    String bankCardBackPath = "";
    String shopLicPicPath = "";
    /**
     * The last PictureSelector result for each slot. It is handed back through selectionMedia so
     * the picker opens with the previous choice already selected, and onActivityResult replaces
     * the whole list after each successful pick.
     */
    private List<LocalMedia> idcardFaceList = new ArrayList<>();
    private List<LocalMedia> idcardBackList = new ArrayList<>();
    private List<LocalMedia> selfiePicList = new ArrayList<>();
    private List<LocalMedia> bankCardFaceList = new ArrayList<>();
    private List<LocalMedia> bankCardBackList = new ArrayList<>();
    private List<LocalMedia> business1List = new ArrayList<>();
    private List<LocalMedia> business2List = new ArrayList<>();
    private List<LocalMedia> shopLicPicList = new ArrayList<>();

    /**
     * konggugudong_lay is the shareholder block and is visible only when type is 1 and
     * legalHoldingType is 2; konggugudong_select holds the holding toggle and is hidden whenever
     * type is 2.
     */
    @BindView(R.id.konggugudong_lay)
    LinearLayout konggugudong_lay;
    @BindView(R.id.konggugudong_select)
    FrameLayout konggugudong_select;
    @BindView(R.id.legal_name_lay)
    FrameLayout legal_name_lay;//法人姓名
    @BindView(R.id.legal_name)
    EditText legal_name;
    @BindView(R.id.legal_idcard_no_lay)
    FrameLayout legal_idcard_no_lay;//法人身份证号
    @BindView(R.id.legal_idcard_no)
    EditText legal_idcard_no;
    @BindView(R.id.legal_mobile_lay)
    FrameLayout legal_mobile_lay;//法人手机号
    @BindView(R.id.legal_mobile)
    EditText legal_mobile;
    @BindView(R.id.legal_card_deadline_lay)
    FrameLayout legal_card_deadline_lay;//法人证件截至日期
    /**
     * This field is not typed in. showDatePicker1 fills it with the DateUtil.dateToStr text, and
     * the submit handler reads that text back as the deadline.
     */
    @BindView(R.id.legal_card_deadline)
    TextView legal_card_deadline;
    @BindView(R.id.legalman_home_addr_lay)
    FrameLayout legalman_home_addr_lay;//法人家庭住址
    @BindView(R.id.legalman_home_addr)
    TextView legalman_home_addr;

    @BindView(R.id.shareholderName)
    EditText shareholderName;//控股股东
    @BindView(R.id.shareholderCertno)
    EditText shareholderCertno;
    /**
     * showDatePicker2 fills this field, which is required only when legalHoldingType is 2.
     */
    @BindView(R.id.shareholderCertExpire)
    TextView shareholderCertExpire;

    @BindView(R.id.shop_name)
    EditText shop_name;
    /**
     * This view shows only the chosen branch name. The branch code that is actually submitted is
     * kept in bank_no_no.
     */
    @BindView(R.id.bank_no)
    TextView bank_no;//选择开户行
    @BindView(R.id.bank_acct_no)
    EditText bank_acct_no;//开户行账号
    @BindView(R.id.bank_acct_name)
    EditText bank_acct_name;//开户行账户名
    /**
     * This view shows "province/city/area" names, while the three matching IDs are kept in
     * shopProvinceId, shopCityId and shopCountryId.
     */
    @BindView(R.id.show_country)
    TextView show_country;//营业地区
    @BindView(R.id.shop_addr_ext)
    EditText shop_addr_ext;
    @BindView(R.id.shop_lic)
    EditText shop_lic;
    /**
     * This view shows the chosen industry name; the ID that is submitted is kept in mccCode.
     */
    @BindView(R.id.mccName)
    TextView mccName;

    /**
     * mMiniLoadingDialog covers the submit request. mMiniLoadingDialog2 is rebuilt for each branch
     * search and does not exist until the first search is started.
     */
    MiniLoadingDialog mMiniLoadingDialog;
    MiniLoadingDialog mMiniLoadingDialog2;
    MiniLoadingDialog mMiniLoadingDialogUpload;
    /**
     * This dialog and the views below belong to the bank query dialog. Every call to
     * showQueryBankNoDialog builds a new dialog and rebinds all of them.
     */
    MaterialDialog dialog;
    ImageView closeDialog;
    Button selectArea;
    TextView areaCode;
    EditText key;
    RecyclerView bankList;
    /**
     * Set only by the picker inside the bank query dialog, and required before a search is sent.
     * Nothing resets it, so it is kept across later openings of the dialog.
     */
    String code; //用来存储区域id
    /**
     * This is written only when a row in the bank search results is tapped, so typing text cannot
     * satisfy the type 1 check on it.
     */
    String bank_no_no; //用来存储开户行行号
    String shopProvinceId;//营业地区省
    String shopCityId;//营业地区市
    String shopCountryId;//营业地区县
    /**
     * Holds the industry ID as text. The submit handler turns it into a number with
     * Integer.valueOf, so any non-empty value here must be a decimal integer string.
     */
    String mccCode;//行业类别

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_sign;
    }

    /**
     * Both presenters are created in initViews, so no click handler can use them before the views
     * are initialised.
     */
    LoginPresenter loginPresenter;
    private OssUploadPresenter ossUploadPresenter;

    /**
     * Keeps the title bar built by the base class and changes only its text, background colour and
     * back icon.
     */
    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("自助签约");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleBar.setLeftImageResource(R.drawable.back);
        return titleBar;
    }

    /**
     * Runs once the layout is bound. It parses the two asset files into picker tables, creates the
     * presenters, sets the form to type 1 with legalHoldingType 1, and limits what the ID number
     * fields accept. Last, it takes the mode from any pending application.
     */
    @Override
    protected void initViews() {
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "提交中");
        mMiniLoadingDialogUpload = WidgetUtils.getMiniLoadingDialog(getContext(), "上传中");

        // The JSON is read from the app's assets and Gson builds a typed List<ProvinceInfo> from
        // it through the TypeToken.
        String strData = ResourceUtils.readStringFromAssert("province.json");

        //加载地址数据
        List<ProvinceInfo> list = JsonUtil.fromJson(strData, new TypeToken<List<ProvinceInfo>>() {
        }.getType());
        // loadAreaData carries @IOThread, so the tables may still be filling when initViews
        // returns. Both area pickers check mHasLoaded and show a loading toast instead of reading
        // tables that are not yet complete.
        loadAreaData(list);

        String strJson = ResourceUtils.readStringFromAssert("industry.json");
        List<IndustryInfo> industryInfoList = JsonUtil.fromJson(strJson, new TypeToken<List<IndustryInfo>>() {
        }.getType());
        loadIndustryData(industryInfoList);

        // ossUploadPresenter.init receives the context here, before any onActivityResult can start
        // an upload.
        loginPresenter = new LoginPresenter(this);
        ossUploadPresenter = new OssUploadPresenter(this);
        ossUploadPresenter.init(getContext());
        // These checkbox states match the field defaults type = 1 and legalHoldingType = 1, so the
        // screen opens consistent with the state the submit logic reads.
        pop.setChecked(true);
        company.setChecked(false);

        legalHolding.setChecked(true);
        unLegalHolding.setChecked(false);

        // Name and phone are type 2 fields, so they start hidden in the default type 1 mode.
        name_lay.setVisibility(View.GONE);
        phone_lay.setVisibility(View.GONE);
        // The keyboard is limited to the digits and x/X and uses the phone keypad input type. The
        // submit handler then requires exactly 18 characters.
        legal_idcard_no.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'x', 'X'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        // The transformation changes only what is displayed. getText still returns the characters
        // as they were typed, so a lowercase x is submitted in lowercase.
        legal_idcard_no.setTransformationMethod(new UpperCaseTransform());
        shareholderCertno.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'x', 'X'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
        shareholderCertno.setTransformationMethod(new UpperCaseTransform());
        // The licence number gets the same display-only uppercase, with no key listener, so any
        // character can be typed into it.
        shop_lic.setTransformationMethod(new UpperCaseTransform());

        // Only the submit handler sets this value. Reading it and setting it to null at once means
        // it affects only the next initViews. Only the photo type is read back; the form fields
        // start empty either way.
        if (UserConstant.paySignApply != null) {
            PaySignApply paySignApply = UserConstant.paySignApply;
            UserConstant.paySignApply = null;

            // This repeats the pop and company cases in onViewClicked, so a change to one
            // section's visibility must be made in both places. The current legalHoldingType
            // decides the shareholder block, not the stored application.
            if (paySignApply.getPhotoType() == 1) {
                type = 1;
                pop.setChecked(true);
                company.setChecked(false);
                name_lay.setVisibility(View.GONE);
                phone_lay.setVisibility(View.GONE);
                shanghuxinxi_lay.setVisibility(View.VISIBLE);
                shenfenzheng_lay.setVisibility(View.VISIBLE);
                zipaizhao_lay.setVisibility(View.VISIBLE);
                yinhangkazhaopian_lay.setVisibility(View.VISIBLE);
                yinyezhaopian_lay.setVisibility(View.VISIBLE);
                konggugudong_select.setVisibility(View.VISIBLE);

                if (legalHoldingType == 2) {
                    konggugudong_lay.setVisibility(View.VISIBLE);
                } else {
                    konggugudong_lay.setVisibility(View.GONE);
                }
                legal_name_lay.setVisibility(View.VISIBLE);
                legal_idcard_no_lay.setVisibility(View.VISIBLE);
                legal_mobile_lay.setVisibility(View.VISIBLE);
                legal_card_deadline_lay.setVisibility(View.VISIBLE);
                legalman_home_addr_lay.setVisibility(View.VISIBLE);
            } else {
                type = 2;
                pop.setChecked(false);
                company.setChecked(true);
                name_lay.setVisibility(View.VISIBLE);
                phone_lay.setVisibility(View.VISIBLE);
                shanghuxinxi_lay.setVisibility(View.GONE);
                shenfenzheng_lay.setVisibility(View.GONE);
                zipaizhao_lay.setVisibility(View.GONE);
                yinhangkazhaopian_lay.setVisibility(View.GONE);
                yinyezhaopian_lay.setVisibility(View.GONE);
                konggugudong_lay.setVisibility(View.GONE);
                konggugudong_select.setVisibility(View.GONE);
                legal_name_lay.setVisibility(View.GONE);
                legal_idcard_no_lay.setVisibility(View.GONE);
                legal_mobile_lay.setVisibility(View.GONE);
                legal_card_deadline_lay.setVisibility(View.GONE);
                legalman_home_addr_lay.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.pop, R.id.company, R.id.addGood, R.id.idcardFace_add, R.id.idcardBack_add, R.id.handIdcard_add,
            R.id.bankCardPicFace_add, R.id.bankCardPicBack_add, R.id.mengtou_add, R.id.shinei_add, R.id.shopLicPic_add,
            R.id.legalHolding, R.id.unLegalHolding, R.id.bank_no, R.id.show_country, R.id.mccName,
            R.id.shareholderCertExpire, R.id.legal_card_deadline})
    @SingleClick
    public void onViewClicked(View view) {
        // Each case is chosen by the tapped view's ID. The submit case may return early on a
        // validation failure, before any dialog or request is started.
        switch (view.getId()) {
            case R.id.show_country:
                showPickerView1();
                break;
            case R.id.mccName:
                showIndustryView();
                break;
            // This hides the shareholder block. Text already entered there stays in the fields but
            // is neither validated nor copied into the application.
            case R.id.legalHolding:
                legalHoldingType = 1;
                legalHolding.setChecked(true);
                unLegalHolding.setChecked(false);
                konggugudong_lay.setVisibility(View.GONE);
                break;
            // This shows the shareholder block, and the type 1 submit then requires a name, a
            // certificate number and an expiry date.
            case R.id.unLegalHolding:
                legalHoldingType = 2;
                legalHolding.setChecked(false);
                unLegalHolding.setChecked(true);
                konggugudong_lay.setVisibility(View.VISIBLE);
                break;
            // This shows every legal-person, shop and photo section. The shareholder block appears
            // only when legalHoldingType is already 2.
            case R.id.pop:
                type = 1;
                pop.setChecked(true);
                company.setChecked(false);
                name_lay.setVisibility(View.GONE);
                phone_lay.setVisibility(View.GONE);
                shanghuxinxi_lay.setVisibility(View.VISIBLE);
                shenfenzheng_lay.setVisibility(View.VISIBLE);
                zipaizhao_lay.setVisibility(View.VISIBLE);
                yinhangkazhaopian_lay.setVisibility(View.VISIBLE);
                yinyezhaopian_lay.setVisibility(View.VISIBLE);
                konggugudong_select.setVisibility(View.VISIBLE);
                if (legalHoldingType == 2) {
                    konggugudong_lay.setVisibility(View.VISIBLE);
                } else {
                    konggugudong_lay.setVisibility(View.GONE);
                }
                legal_name_lay.setVisibility(View.VISIBLE);
                legal_idcard_no_lay.setVisibility(View.VISIBLE);
                legal_mobile_lay.setVisibility(View.VISIBLE);
                legal_card_deadline_lay.setVisibility(View.VISIBLE);
                legalman_home_addr_lay.setVisibility(View.VISIBLE);
                break;
            // This hides every section except name and phone. Values already entered in hidden
            // fields remain, but the type 2 branch checks only name and phone.
            case R.id.company:
                type = 2;
                pop.setChecked(false);
                company.setChecked(true);
                name_lay.setVisibility(View.VISIBLE);
                phone_lay.setVisibility(View.VISIBLE);
                shanghuxinxi_lay.setVisibility(View.GONE);
                shenfenzheng_lay.setVisibility(View.GONE);
                zipaizhao_lay.setVisibility(View.GONE);
                yinhangkazhaopian_lay.setVisibility(View.GONE);
                yinyezhaopian_lay.setVisibility(View.GONE);
                konggugudong_lay.setVisibility(View.GONE);
                konggugudong_select.setVisibility(View.GONE);
                legal_name_lay.setVisibility(View.GONE);
                legal_idcard_no_lay.setVisibility(View.GONE);
                legal_mobile_lay.setVisibility(View.GONE);
                legal_card_deadline_lay.setVisibility(View.GONE);
                legalman_home_addr_lay.setVisibility(View.GONE);
                break;
            // Every field is read regardless of type, so hidden fields still reach the application
            // object below.
            case R.id.addGood:
                String tvName1 = tvName.getText().toString();
                String tvPhone1 = tvPhone.getText().toString();
                String legal_name1 = legal_name.getText().toString();
                String legal_idcard_no1 = legal_idcard_no.getText().toString();
                String legal_mobile1 = legal_mobile.getText().toString();
                String legal_card_deadline1 = legal_card_deadline.getText().toString();
                String legalman_home_addr1 = legalman_home_addr.getText().toString();
                String shareholderName1 = shareholderName.getText().toString();
                String shareholderCertno1 = shareholderCertno.getText().toString();
                String shareholderCertExpire1 = shareholderCertExpire.getText().toString();
                String shop_name1 = shop_name.getText().toString();
                String bank_acct_no1 = bank_acct_no.getText().toString();
                String bank_acct_name1 = bank_acct_name.getText().toString();
                String shop_addr_ext1 = shop_addr_ext.getText().toString();
                String shop_lic1 = shop_lic.getText().toString();

                // Type 2 checks only that name and phone are non-empty. Type 1 goes through the
                // long ordered list below, and the first failure shows a toast and returns before
                // any request is made.
                if (type == 2) {
                    if (StringUtils.isEmpty(tvName1)) {
                        XToastUtils.error("请输入姓名");
                        return;
                    }
                    if (StringUtils.isEmpty(tvPhone1)) {
                        XToastUtils.error("请输入手机号");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(legal_name1)) {
                        XToastUtils.error("请输入法人信息");
                        return;
                    }
                    if (StringUtils.isEmpty(legal_idcard_no1)) {
                        XToastUtils.error("请输入法人身份证号");
                        return;
                    }
                    // Only the length is checked. For example, a 17-character entry is rejected
                    // with the "身份证号错误" toast, and any 18-character mix of digits and x passes.
                    if (legal_idcard_no1.length() != 18) {
                        XToastUtils.error("身份证号错误");
                        return;
                    }
                    if (StringUtils.isEmpty(legal_mobile1)) {
                        XToastUtils.error("请输入法人手机号");
                        return;
                    }
                    if (StringUtils.isEmpty(legal_card_deadline1)) {
                        XToastUtils.error("请输入法人证件截止日期");
                        return;
                    }
                    if (StringUtils.isEmpty(legalman_home_addr1)) {
                        XToastUtils.error("请输入法人家庭住址");
                        return;
                    }
                    // The shareholder checks run only in the type 2 holding mode, matching the
                    // later block that copies these fields only in that mode.
                    if (legalHoldingType == 2) {
                        if (StringUtils.isEmpty(shareholderName1)) {
                            XToastUtils.error("请输入控股股东姓名");
                            return;
                        }
                        if (StringUtils.isEmpty(shareholderCertno1)) {
                            XToastUtils.error("请输入控股股东身份号");
                            return;
                        }
                        if (StringUtils.isEmpty(shareholderCertExpire1)) {
                            XToastUtils.error("请输入控股股东证件截止日期");
                            return;
                        }
                    }
                    if (StringUtils.isEmpty(shop_name1)) {
                        XToastUtils.error("请输入商户营业名称");
                        return;
                    }
                    // StringUtils.isEmpty is applied to the field directly, so a value that was
                    // never set, because no branch was ever tapped, fails here.
                    if (StringUtils.isEmpty(bank_no_no)) {
                        XToastUtils.error("请查询开户行行号");
                        return;
                    }
                    if (StringUtils.isEmpty(bank_acct_no1)) {
                        XToastUtils.error("请输入开户行账号");
                        return;
                    }
                    if (StringUtils.isEmpty(bank_acct_name1)) {
                        XToastUtils.error("请输入开户账号名称");
                        return;
                    }
                    if (StringUtils.isEmpty(shop_lic1)) {
                        XToastUtils.error("请输入营业执照号");
                        return;
                    }
                    if (StringUtils.isEmpty(mccCode)) {
                        XToastUtils.error("请选择行业类别");
                        return;
                    }
                    // The picker callback in showPickerView1 sets all three IDs together, but the
                    // check still requires each one separately.
                    if (StringUtils.isEmpty(shopProvinceId) || StringUtils.isEmpty(shopCityId) || StringUtils.isEmpty(shopCountryId)) {
                        XToastUtils.error("请选择营业地区");
                        return;
                    }

                    // The photo checks come last. A photo that was picked but whose upload has not
                    // yet reported success, or that failed, still leaves its path empty and stops
                    // the submit here.
                    if (StringUtils.isEmpty(idcardFacePath)) {
                        XToastUtils.error("请上传法人身份证人像面");
                        return;
                    }
                    if (StringUtils.isEmpty(idcardBackPath)) {
                        XToastUtils.error("请上传法人身份证国徽面");
                        return;
                    }
                    if (StringUtils.isEmpty(selfiePicPath)) {
                        XToastUtils.error("请上传法人手持身份证照");
                        return;
                    }
                    if (StringUtils.isEmpty(shopLicPicPath)) {
                        XToastUtils.error("请上传商户营业执照");
                        return;
                    }
                    if (StringUtils.isEmpty(business1PicPath)) {
                        XToastUtils.error("请上传营业门头照片");
                        return;
                    }
                    if (StringUtils.isEmpty(business2PicPath)) {
                        XToastUtils.error("请上传营业室内照片");
                        return;
                    }

                    if (StringUtils.isEmpty(bankCardFacePath)) {
                        XToastUtils.error("请上传银行卡正面照");
                        return;
                    }
                    if (StringUtils.isEmpty(bankCardBackPath)) {
                        XToastUtils.error("请上传银行卡背面照");
                        return;
                    }
                }

                // This dialog is closed only by the success or failed callback from
                // loginPresenter.
                mMiniLoadingDialog.show();
                PaySignApply paySignApply = new PaySignApply();
                paySignApply.setLegalName(legal_name1);
                paySignApply.setLegalIdcardNo(legal_idcard_no1);
                paySignApply.setLegalMobile(legal_mobile1);
                paySignApply.setLegalCardDeadline(legal_card_deadline1);
                paySignApply.setLegalmanHomeAddr(legalman_home_addr1);

                // In holding mode 1 the shareholder setters are never called, so those properties
                // keep whatever default PaySignApply gives them.
                if (legalHoldingType == 2) {
                    paySignApply.setShareholderName(shareholderName1);
                    paySignApply.setShareholderCertno(shareholderCertno1);
                    paySignApply.setShareholderCertExpire(shareholderCertExpire1);
                }

                paySignApply.setShopName(shop_name1);
                paySignApply.setShopLic(shop_lic1);
                // The photo type and holding type are always sent, even in type 2 where the
                // holding toggle is hidden and still holds its last value.
                paySignApply.setPhotoType(type);
                paySignApply.setLegalHoldingType(legalHoldingType);
                paySignApply.setBankNo(bank_no_no);
                paySignApply.setBankAcctNo(bank_acct_no1);
                paySignApply.setBankAcctName(bank_acct_name1);
                paySignApply.setShopProvinceId(shopProvinceId);
                paySignApply.setShopCityId(shopCityId);
                paySignApply.setShopCountryId(shopCountryId);
                paySignApply.setShopAddrExt(shop_addr_ext1);
                // 企业类型不校验行业类别，未选择时不设置
                paySignApply.setMccCode(StringUtils.isEmpty(mccCode) ? null : Integer.valueOf(mccCode));
                // getShopImgs always returns eight entries. In type 2 their imgUrl values are
                // whatever the path fields hold, which may be empty.
                paySignApply.setImgs(getShopImgs());
                // The application and UserConstant.signBackToMain are both set before the request
                // is sent, so they stay set even if failed is called later.
                UserConstant.paySignApply = paySignApply;
                UserConstant.signBackToMain = true;
                // The request runs asynchronously and its result arrives through success or
                // failed.
                loginPresenter.saveUserPaySign(paySignApply);
                break;
            // Every add button follows the same pattern: a single-choice picker with at most one
            // image, seeded with that slot's previous list, under a fixed request code. The codes
            // are 1 ID front, 2 ID back, 3 handIdcard, 4 card front, 5 card back, 6 mengtou, 7
            // shinei and 8 licence. onActivityResult and uploadSuccess use the same codes.
            case R.id.idcardFace_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(idcardFaceList)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(1);
                break;
            case R.id.idcardBack_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(idcardBackList)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(2);
                break;
            case R.id.handIdcard_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(selfiePicList)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(3);
                break;
            case R.id.bankCardPicFace_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(bankCardFaceList)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(4);
                break;
            case R.id.bankCardPicBack_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(bankCardBackList)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(5);
                break;
            case R.id.mengtou_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(business1List)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(6);
                break;
            case R.id.shinei_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(business2List)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(7);
                break;
            case R.id.shopLicPic_add:
                Utils.getPictureSelector(PaySignFragment.this).selectionMedia(shopLicPicList)
                        .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(8);
                break;
            // Each tap builds a new query dialog. See showQueryBankNoDialog.
            case R.id.bank_no:
                showQueryBankNoDialog();
                break;
            case R.id.shareholderCertExpire:
                showDatePicker2();
                break;
            case R.id.legal_card_deadline:
                showDatePicker1();
                break;
        }
    }

    /**
     * Builds eight raw maps in a fixed order. Each map holds a fixed type code string, a display
     * label and the uploaded string for one slot. The order differs from the request codes: the
     * licence, code 8, is the third entry, and the selfie, code 3, is the fifth.
     */
    private List<Map> getShopImgs() {
        List<Map> imgs = new ArrayList<>();
        Map idcardFace = new HashMap();
        idcardFace.put("type", "0001");
        idcardFace.put("name", "法人身份证");
        idcardFace.put("imgUrl", idcardFacePath);
        imgs.add(idcardFace);
        Map idcardBack = new HashMap();
        idcardBack.put("type", "0011");
        idcardBack.put("name", "身份证反面");
        idcardBack.put("imgUrl", idcardBackPath);
        imgs.add(idcardBack);
        Map shopLicPic = new HashMap();
        shopLicPic.put("type", "0002");
        shopLicPic.put("name", "商户营业执照");
        shopLicPic.put("imgUrl", shopLicPicPath);
        imgs.add(shopLicPic);
        Map business1Pic = new HashMap();
        business1Pic.put("type", "0005");
        business1Pic.put("name", "门头照片");
        business1Pic.put("imgUrl", business1PicPath);
        imgs.add(business1Pic);
        Map selfiePic = new HashMap();
        selfiePic.put("type", "0007");
        selfiePic.put("name", "自拍照（手持身份证）");
        selfiePic.put("imgUrl", selfiePicPath);
        imgs.add(selfiePic);
        Map business2Pic = new HashMap();
        business2Pic.put("type", "0015");
        business2Pic.put("name", "室内照片");
        business2Pic.put("imgUrl", business2PicPath);
        imgs.add(business2Pic);
        Map bankCardFacePic = new HashMap();
        bankCardFacePic.put("type", "0025");
        bankCardFacePic.put("name", "银行卡正面照");
        bankCardFacePic.put("imgUrl", bankCardFacePath);
        imgs.add(bankCardFacePic);
        Map bankCardBackPic = new HashMap();
        bankCardBackPic.put("type", "0026");
        bankCardBackPic.put("name", "银行卡背面照");
        bankCardBackPic.put("imgUrl", bankCardBackPath);
        imgs.add(bankCardBackPic);
        return imgs;
    }

    /**
     * Each upload is started with a one-element list, so only paths.get(0) is used. A type outside
     * 1 to 8 matches no branch and is ignored.
     */
    @Override
    public void uploadSuccess(List<String> paths, int type) {
        // type 与 onActivityResult 中的 requestCode 一致
        if (type == 1) {
            idcardFacePath = paths.get(0);
        } else if (type == 2) {
            idcardBackPath = paths.get(0);
        } else if (type == 3) {
            selfiePicPath = paths.get(0);
        } else if (type == 4) {
            bankCardFacePath = paths.get(0);
        } else if (type == 5) {
            bankCardBackPath = paths.get(0);
        } else if (type == 6) {
            business1PicPath = paths.get(0);
        } else if (type == 7) {
            business2PicPath = paths.get(0);
        } else if (type == 8) {
            shopLicPicPath = paths.get(0);
        }
    }

    /**
     * The upload dialog is closed, and the path
     * field for the failed slot keeps its previous value.
     */
    @Override
    public void uploadFailed(String message) {
        mMiniLoadingDialogUpload.dismiss();
        XToastUtils.error(message);
    }


    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves that slot's list, preview and path
     * unchanged. On success each case replaces the list, shows the first item, and uploads it
     * under the same request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    idcardFaceList = PictureSelector.obtainMultipleResult(data);
                    if (idcardFaceList.size() > 0) {
                        setPicPath(idcardFace, idcardFaceList.get(0));
                        List<String> imgs = new ArrayList<>();
                        // The upload sends getPath(), the original file, even when setPicPath
                        // previews a cropped or compressed version.
                        imgs.add(idcardFaceList.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 1);
                    }
                    break;
                case 2:
                    idcardBackList = PictureSelector.obtainMultipleResult(data);
                    if (idcardBackList.size() > 0) {
                        setPicPath(idcardBack, idcardBackList.get(0));
                        List<String> imgs = new ArrayList<>();
                        imgs.add(idcardBackList.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 2);
                    }
                    break;
                case 3:
                    selfiePicList = PictureSelector.obtainMultipleResult(data);
                    if (selfiePicList.size() > 0) {
                        setPicPath(handIdcard, selfiePicList.get(0));
                        List<String> imgs = new ArrayList<>();
                        imgs.add(selfiePicList.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 3);
                    }
                    break;
                case 4:
                    bankCardFaceList = PictureSelector.obtainMultipleResult(data);
                    if (bankCardFaceList.size() > 0) {
                        setPicPath(bankCardPicFace, bankCardFaceList.get(0));
                        List<String> imgs = new ArrayList<>();
                        imgs.add(bankCardFaceList.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 4);
                    }
                    break;
                case 5:
                    bankCardBackList = PictureSelector.obtainMultipleResult(data);
                    if (bankCardBackList.size() > 0) {
                        setPicPath(bankCardPicBack, bankCardBackList.get(0));
                        List<String> imgs = new ArrayList<>();
                        imgs.add(bankCardBackList.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 5);
                    }
                    break;
                case 6:
                    business1List = PictureSelector.obtainMultipleResult(data);
                    if (business1List.size() > 0) {
                        setPicPath(mengtou, business1List.get(0));
                        List<String> imgs = new ArrayList<>();
                        imgs.add(business1List.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 6);
                    }
                    break;
                case 7:
                    business2List = PictureSelector.obtainMultipleResult(data);
                    if (business2List.size() > 0) {
                        setPicPath(shinei, business2List.get(0));
                        List<String> imgs = new ArrayList<>();
                        imgs.add(business2List.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 7);
                    }
                    break;
                case 8:
                    shopLicPicList = PictureSelector.obtainMultipleResult(data);
                    if (shopLicPicList.size() > 0) {
                        setPicPath(shopLicPic, shopLicPicList.get(0));
                        List<String> imgs = new ArrayList<>();
                        imgs.add(shopLicPicList.get(0).getPath());
                        ossUploadPresenter.ossUpload(imgs, 8);
                    }
                    break;
            }
        }

    }

    /**
     * Chooses the file to preview from the LocalMedia flags, then loads it into the given
     * ImageView with Glide.
     */
    public void setPicPath(ImageView imageView, LocalMedia media) {
        String picPath;
        // 例如 LocalMedia 里面返回三种path
        // 1.media.getPath(); 为原图path
        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
        media.getMimeType();
        // Examples: cut true and compressed false gives getCutPath(); compressed true gives
        // getCompressPath() whether or not it was cut; neither flag set gives getPath().
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            picPath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以压缩过的path为准
            picPath = media.getCompressPath();
        } else {
            // 原图
            picPath = media.getPath();
        }

        // centerCrop fills the thumbnail, the colour placeholder shows while the image loads, and
        // DiskCacheStrategy.ALL caches both the source and the resized result.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f4).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load(picPath)
                .apply(options)
                .into(imageView);
    }


    /**
     * The dialog is not cancelable, so only the close icon or tapping a result row dismisses it.
     */
    private void showQueryBankNoDialog() {
        dialog = new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .customView(R.layout.dialog_query_bankno_trading, false)
                .show();
        View mDialogView = dialog.getCustomView();
        initQueryBankNoView(mDialogView);
    }


    BankPresenter bankPresenter;
    BankNoAdapter bankNoAdapter;


    /**
     * Each opening creates a new BankPresenter and an empty adapter, so earlier results are not
     * shown again. The area code in `code` does carry over.
     */
    private void initQueryBankNoView(View view) {
        bankPresenter = new BankPresenter(this);
        selectArea = (Button) view.findViewById(R.id.selectArea);
        selectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This picker fills `code` and areaCode inside the dialog. It does not touch the
                // shop area IDs used by the main form.
                showPickerView2(view);
            }
        });
        closeDialog = (ImageView) view.findViewById(R.id.closeDialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        areaCode = (TextView) view.findViewById(R.id.areaCode);
        key = view.findViewById(R.id.key);
        bankList = view.findViewById(R.id.bankList);
        WidgetUtils.initRecyclerView(bankList, 0);
        bankNoAdapter = new BankNoAdapter();
        bankList.setAdapter(bankNoAdapter);

        // Only the IME search action triggers a query. An area must be chosen first, then a
        // non-blank trimmed keyword, and each missing input shows a toast without sending
        // anything.
        key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(code)) {
                        XToastUtils.error("请选择开户行区域信息");
                        return false;
                    }
                    String keyWorld = key.getText().toString().trim();
                    if (StringUtils.isEmpty(keyWorld)) {
                        XToastUtils.error("请选择开户行关键字");
                        return false;
                    }
                    // The search dialog is rebuilt for every query. It is closed by the Handler
                    // when results arrive or by bankFailed.
                    mMiniLoadingDialog2 = WidgetUtils.getMiniLoadingDialog(getContext(), "查询中");
                    mMiniLoadingDialog2.show();
                    bankPresenter.branchBank(code, keyWorld);
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden after the request is sent. Returning true marks the
                    // action as handled, while the validation failures return false.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // Tapping a row copies its name into bank_no, its code into bank_no_no, and closes the
        // dialog.
        bankNoAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<BranchBank>() {
            @Override
            public void onItemClick(View itemView, BranchBank branchBank, int position) {
                bank_no.setText(branchBank.getBankBranchName());
                bank_no_no = branchBank.getCode();
                dialog.dismiss();
            }
        });
    }


    /**
     * 加载地址数据
     */
    @IOThread
    private void loadAreaData(List<ProvinceInfo> list) {
        // Builds three parallel tables indexed the same way: options2Items.get(p) holds province
        // p's cities, and options3Items.get(p).get(c) holds city c's areas. For example, a
        // province at index 0 with two cities gives options2Items.get(0) and options3Items.get(0)
        // a size of 2 each. mHasLoaded is set only after every province is added.
        options1Items = list;
        for (ProvinceInfo Province : list) {
            // 添加城市
            List<ProvinceInfo.City> cityList = new ArrayList<>();
            List<List<ProvinceInfo.Area>> ProvinceAreaList = new ArrayList<>();
            List<ProvinceInfo.City> cities = Province.getCityList();

            for (ProvinceInfo.City city : cities) {
                city.getName();
                cityList.add(city);
                // 添加区域
                List<ProvinceInfo.Area> cityAreaList = new ArrayList<>();
                // A null area list becomes an empty list, so every city still has an entry and the
                // indices stay aligned.
                if (city.getArea() != null && city.getArea().size() >= 0) {
                    cityAreaList.addAll(city.getArea());
                }
                ProvinceAreaList.add(cityAreaList);
            }

            options2Items.add(cityList);
            options3Items.add(ProvinceAreaList);
        }
        // 数据加载完成
        mHasLoaded = true;
    }


    @IOThread
    private void loadIndustryData(List<IndustryInfo> list) {
        // Builds the two-level industry table: businessItems.get(i) holds the businesses of
        // industryItems.get(i). mIndustryLoaded is set once every industry has been added.
        industryItems = list;
        for (IndustryInfo Industry : list) {
            // 添加行业
            List<IndustryInfo.Business> businessList = new ArrayList<>();
            List<IndustryInfo.Business> businesses = Industry.getBusiness();
            for (IndustryInfo.Business business : businesses) {
                businessList.add(business);
            }
            businessItems.add(businessList);
        }
        // 数据加载完成
        mIndustryLoaded = true;
    }


    /**
     * These flags gate the pickers. Each one becomes true only at the end of its loader and is
     * never reset.
     */
    private boolean mHasLoaded = false;          // 标识地址解析是否完成
    private boolean mIndustryLoaded = false;
    /**
     * The loaders replace options1Items and industryItems but only append to the nested lists. The
     * picker indices line up only because each table is filled once.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private List<List<ProvinceInfo.City>> options2Items = new ArrayList<>();
    private List<List<List<ProvinceInfo.Area>>> options3Items = new ArrayList<>();
    private List<IndustryInfo> industryItems = new ArrayList<>();
    private List<List<IndustryInfo.Business>> businessItems = new ArrayList<>();

    /**
     * Opens the business-area picker with Beijing preselected when it can be found. The selection
     * fills show_country and the three shop area IDs.
     */
    private void showPickerView1() { // 弹出选择器
        if (!mHasLoaded) {
            XToastUtils.toast("数据加载中...");
            return;
        }

        int[] defaultCity = getDefaultCity();

        // The callback receives positions, not objects. For example, options1 = 2, option2 = 0 and
        // options3 = 5 read province 2, its city 0 and that city's area 5, both for the
        // slash-joined names and for the IDs.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), (v, options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getName()
                    + "/" + options2Items.get(options1).get(option2).getName()
                    + "/" + options3Items.get(options1).get(option2).get(options3).getName();

            show_country.setText(tx);
            // The three IDs are read from the same positions as the displayed names, so the text
            // and the submitted IDs always match.
            shopProvinceId = options1Items.get(options1).getId();
            shopCityId = options2Items.get(options1).get(option2).getId();
            shopCountryId = options3Items.get(options1).get(option2).get(options3).getId();

            return false;
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).isRestoreItem(true).setTextColorCenter(Color.BLACK).setContentTextSize(20).isDialog(false)
                .setSelectOptions(defaultCity[0], defaultCity[1], defaultCity[2])
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * This is the picker inside the bank query dialog, built on that dialog view's context in
     * dialog mode. It sets only the branch-search area.
     */
    private void showPickerView2(View v) { // 弹出选择器
        if (!mHasLoaded) {
            XToastUtils.toast("数据加载中...");
            return;
        }

        int[] defaultCity = getDefaultCity();

        OptionsPickerView pvOptions = new OptionsPickerBuilder(v.getContext(), (vv, options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getName()
                    + "/" + options2Items.get(options1).get(option2).getName()
                    + "/" + options3Items.get(options1).get(option2).get(options3).getName();

            // Only the area-level ID is kept for the branch search; the province and city IDs are
            // not stored.
            code = options3Items.get(options1).get(option2).get(options3).getId();
            areaCode.setText(tx);

            return false;
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).isRestoreItem(true).setTextColorCenter(Color.BLACK).setContentTextSize(20).isDialog(true)
                .setSelectOptions(defaultCity[0], defaultCity[1], defaultCity[2])
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * A two-level picker, so only the first two positions are used. It has no default selection,
     * unlike the area pickers.
     */
    private void showIndustryView() { // 弹出选择器
        if (!mIndustryLoaded) {
            XToastUtils.toast("数据加载中...");
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), (v, options1, option2, options3) -> {
            //返回的分别是两个级别的选中位置
            String tx = businessItems.get(options1).get(option2).getName();
            mccName.setText(tx);
            // The ID comes from the same business item as the displayed name.
            mccCode = businessItems.get(options1).get(option2).getId();
            return false;
        }).setTitleText("行业信息").setDividerColor(Color.BLACK).isRestoreItem(true).setTextColorCenter(Color.BLACK).setContentTextSize(20).isDialog(false)
                .build();

        pvOptions.setPicker(industryItems, businessItems);
        pvOptions.show();
    }

    /**
     * Finds the positions of 北京市 / 北京市 / 东城区 by name, to use as the default selection. Any level
     * whose name is not found stays at 0. For example, if the province is at index 3 but no city
     * matches, the result is {3, 0, 0}.
     */
    private int[] getDefaultCity() {
        int[] defaultCity = new int[3];
        // The search stops at the first matching province. A city is looked for only inside it,
        // and an area only inside the matched city.
        for (int i = 0; i < options1Items.size(); i++) {
            ProvinceInfo provinceInfo = options1Items.get(i);
            String provinceName = provinceInfo.getName();
            if ("北京市".equals(provinceName)) {
                defaultCity[0] = i;
                List<ProvinceInfo.City> cities = provinceInfo.getCityList();
                for (int j = 0; j < cities.size(); j++) {
                    ProvinceInfo.City city = cities.get(j);
                    String cityName = city.getName();
                    if ("北京市".equals(cityName)) {
                        defaultCity[1] = j;

                        List<ProvinceInfo.Area> areas = city.getArea();
                        for (int k = 0; k < areas.size(); k++) {
                            ProvinceInfo.Area area = areas.get(k);
                            if ("东城区".equals(area.getName())) {
                                defaultCity[2] = k;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }

        return defaultCity;
    }

    /**
     * Each date picker is built once, on first use, and reused. Later openings keep the picker's
     * last state, and its callback writes the DateUtil.dateToStr text into the matching TextView.
     */
    private TimePickerView mDatePicker1;
    private TimePickerView mDatePicker2;

    /**
     * 法人证件截至日期
     */
    private void showDatePicker1() {
        // The builder's callback writes into legal_card_deadline, so this picker serves only that
        // field.
        if (mDatePicker1 == null) {
            // 时间选择器 ，自动聚焦当前时间
            mDatePicker1 = new TimePickerBuilder(getContext(), (date, v) -> {
                String data = DateUtil.dateToStr(date);
                legal_card_deadline.setText(data);
            })
                    .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setTitleText("法人证件截止日期")
                    .build();
        }
        mDatePicker1.show();
    }

    /**
     * 控股股东证件截止日期
     */
    private void showDatePicker2() {
        if (mDatePicker2 == null) {
            // 时间选择器 ，自动聚焦当前时间
            mDatePicker2 = new TimePickerBuilder(getContext(), (date, v) -> {
                String data = DateUtil.dateToStr(date);
                shareholderCertExpire.setText(data);
            })
                    .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setTitleText("截止日期")
                    .build();
        }
        mDatePicker2.show();
    }

    /**
     * Created with the no-argument constructor, this Handler uses the looper of the thread that
     * builds the fragment. handleMessage refreshes the adapter and closes the search dialog. A
     * message with a null obj does nothing, so the dialog stays open.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Results with a null obj are skipped entirely, which also leaves mMiniLoadingDialog2
            // showing.
            if (msg.obj != null) {
                // An unchecked cast: the object passed to bankSuccess must be a List<BranchBank>,
                // or a ClassCastException is thrown here.
                List<BranchBank> branchBanks = (List<BranchBank>) msg.obj;
                bankNoAdapter.refresh(branchBanks);
                mMiniLoadingDialog2.dismiss();
            }
        }
    };


    /**
     * The result is posted to mHandler2, and the adapter is touched only on that handler's
     * looper.
     */
    @Override
    public void bankSuccess(Object object) {
        Message message = new Message();
        message.obj = object;
        mHandler2.sendMessage(message);
    }

    /**
     * Closes the search dialog and shows the message. The result list from any earlier search
     * stays in the adapter.
     */
    @Override
    public void bankFailed(String str) {
        mMiniLoadingDialog2.dismiss();
        XToastUtils.error(str);
    }

    /**
     * It closes the submit dialog and opens the
     * sign status screen.
     */
    @Override
    public void success(int type) {
        mMiniLoadingDialog.dismiss();
        ActivityUtils.startActivity(PaySignStateActivity.class);
    }

    /**
     * It closes the submit dialog and shows the
     * server message.
     */
    @Override
    public void failed(String str) {
        mMiniLoadingDialog.dismiss();
        XToastUtils.error(str);
    }

}
