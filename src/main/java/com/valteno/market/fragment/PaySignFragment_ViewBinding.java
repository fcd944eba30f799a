/*
 * Connects the views of the PaySignFragment layout to that fragment's fields and sends their
 * clicks to its onViewClicked method, using ButterKnife. The constructor looks up each required id
 * in the source view and casts it to the declared widget type. It stores the view on the target
 * and, for clickable ids, installs a DebouncingOnClickListener that forwards the clicked view.
 * Every view given a listener is also kept in a field of this object, so unbind can strip the
 * listeners later. unbind may be called only once after construction; a second call throws.
 */
package com.valteno.market.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valteno.market.R;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

/**
 * 自助签约_Fragment_ViewBinding
 * 
**/
public class PaySignFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; set in the constructor and set to null by unbind, which
   * also marks the bindings as cleared.
   */
  private PaySignFragment target;

  /**
   * Each of these View fields holds one view whose click listener was set in the constructor. They
   * are kept here so unbind can remove that listener even where the fragment has no field for the
   * view, as with addGood and the *_add views.
   */
  private View popView;

  private View companyView;

  private View legalCardDeadlineView;

  private View legalHoldingView;

  private View unLegalHoldingView;

  private View shareholderCertExpireView;

  private View bankNoView;

  private View showCountryView;

  private View mccNameView;

  private View addGoodView;

  private View idcardFaceAddView;

  private View idcardBackAddView;

  private View handIdcardAddView;

  private View bankCardPicFaceAddView;

  private View bankCardPicBackAddView;

  private View mengtouAddView;

  private View shineiAddView;

  private View shopLicPicAddView;

  /**
   * Binds in the order written: if an id is missing from source, or its view is not of the
   * expected class, ButterKnife's Utils throws IllegalStateException at that point and no later
   * binding is made. The target parameter is final because each anonymous listener captures it.
   */
  public PaySignFragment_ViewBinding(final PaySignFragment target, View source) {
    this.target = target;

    // Reused for every view that also needs a click listener; the listener-holding fields, not
    // this variable, keep the references.
    View view;
    // pop is bound both as a field and as a click source: findRequiredView fetches the plain View,
    // castView checks that it is a SmoothCheckBox, and the same object goes into popView and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'onViewClicked'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", SmoothCheckBox.class);
    popView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a fast double tap reaches onViewClicked once. Every listener here passes the
    // clicked view, so onViewClicked has to tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", SmoothCheckBox.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings: findRequiredViewAsType does the lookup and the type check in one call.
    // These views get no listener, so unbind only has to null them on the target.
    target.shanghuxinxi_lay = Utils.findRequiredViewAsType(source, R.id.shanghuxinxi_lay, "field 'shanghuxinxi_lay'", LinearLayout.class);
    target.shenfenzheng_lay = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_lay, "field 'shenfenzheng_lay'", LinearLayout.class);
    target.zipaizhao_lay = Utils.findRequiredViewAsType(source, R.id.zipaizhao_lay, "field 'zipaizhao_lay'", LinearLayout.class);
    target.yinhangkazhaopian_lay = Utils.findRequiredViewAsType(source, R.id.yinhangkazhaopian_lay, "field 'yinhangkazhaopian_lay'", LinearLayout.class);
    target.yinyezhaopian_lay = Utils.findRequiredViewAsType(source, R.id.yinyezhaopian_lay, "field 'yinyezhaopian_lay'", LinearLayout.class);
    target.name_lay = Utils.findRequiredViewAsType(source, R.id.name_lay, "field 'name_lay'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", EditText.class);
    target.phone_lay = Utils.findRequiredViewAsType(source, R.id.phone_lay, "field 'phone_lay'", FrameLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", EditText.class);
    target.legal_name_lay = Utils.findRequiredViewAsType(source, R.id.legal_name_lay, "field 'legal_name_lay'", FrameLayout.class);
    target.legal_name = Utils.findRequiredViewAsType(source, R.id.legal_name, "field 'legal_name'", EditText.class);
    target.legal_idcard_no_lay = Utils.findRequiredViewAsType(source, R.id.legal_idcard_no_lay, "field 'legal_idcard_no_lay'", FrameLayout.class);
    target.legal_idcard_no = Utils.findRequiredViewAsType(source, R.id.legal_idcard_no, "field 'legal_idcard_no'", EditText.class);
    target.legal_mobile_lay = Utils.findRequiredViewAsType(source, R.id.legal_mobile_lay, "field 'legal_mobile_lay'", FrameLayout.class);
    target.legal_mobile = Utils.findRequiredViewAsType(source, R.id.legal_mobile, "field 'legal_mobile'", EditText.class);
    target.legal_card_deadline_lay = Utils.findRequiredViewAsType(source, R.id.legal_card_deadline_lay, "field 'legal_card_deadline_lay'", FrameLayout.class);
    // legal_card_deadline is bound as a TextView and also wired to onViewClicked, in the same way
    // as shareholderCertExpire, bank_no, show_country and mccName below.
    view = Utils.findRequiredView(source, R.id.legal_card_deadline, "field 'legal_card_deadline' and method 'onViewClicked'");
    target.legal_card_deadline = Utils.castView(view, R.id.legal_card_deadline, "field 'legal_card_deadline'", TextView.class);
    legalCardDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.legalman_home_addr_lay = Utils.findRequiredViewAsType(source, R.id.legalman_home_addr_lay, "field 'legalman_home_addr_lay'", FrameLayout.class);
    target.legalman_home_addr = Utils.findRequiredViewAsType(source, R.id.legalman_home_addr, "field 'legalman_home_addr'", TextView.class);
    // legalHolding and unLegalHolding are two SmoothCheckBox views wired to the same handler,
    // bound the same way as the pop and company pair above.
    view = Utils.findRequiredView(source, R.id.legalHolding, "field 'legalHolding' and method 'onViewClicked'");
    target.legalHolding = Utils.castView(view, R.id.legalHolding, "field 'legalHolding'", SmoothCheckBox.class);
    legalHoldingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unLegalHolding, "field 'unLegalHolding' and method 'onViewClicked'");
    target.unLegalHolding = Utils.castView(view, R.id.unLegalHolding, "field 'unLegalHolding'", SmoothCheckBox.class);
    unLegalHoldingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // konggugudong_select and konggugudong_lay are bound only as fields; any showing or hiding of
    // them is left to the fragment.
    target.konggugudong_select = Utils.findRequiredViewAsType(source, R.id.konggugudong_select, "field 'konggugudong_select'", FrameLayout.class);
    target.konggugudong_lay = Utils.findRequiredViewAsType(source, R.id.konggugudong_lay, "field 'konggugudong_lay'", LinearLayout.class);
    target.shareholderName = Utils.findRequiredViewAsType(source, R.id.shareholderName, "field 'shareholderName'", EditText.class);
    target.shareholderCertno = Utils.findRequiredViewAsType(source, R.id.shareholderCertno, "field 'shareholderCertno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shareholderCertExpire, "field 'shareholderCertExpire' and method 'onViewClicked'");
    target.shareholderCertExpire = Utils.castView(view, R.id.shareholderCertExpire, "field 'shareholderCertExpire'", TextView.class);
    shareholderCertExpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_no, "field 'bank_no' and method 'onViewClicked'");
    target.bank_no = Utils.castView(view, R.id.bank_no, "field 'bank_no'", TextView.class);
    bankNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bank_acct_no = Utils.findRequiredViewAsType(source, R.id.bank_acct_no, "field 'bank_acct_no'", EditText.class);
    target.bank_acct_name = Utils.findRequiredViewAsType(source, R.id.bank_acct_name, "field 'bank_acct_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_country, "field 'show_country' and method 'onViewClicked'");
    target.show_country = Utils.castView(view, R.id.show_country, "field 'show_country'", TextView.class);
    showCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shop_addr_ext = Utils.findRequiredViewAsType(source, R.id.shop_addr_ext, "field 'shop_addr_ext'", EditText.class);
    target.shop_lic = Utils.findRequiredViewAsType(source, R.id.shop_lic, "field 'shop_lic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mccName, "field 'mccName' and method 'onViewClicked'");
    target.mccName = Utils.castView(view, R.id.mccName, "field 'mccName'", TextView.class);
    mccNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // None of these eight ImageView fields takes clicks itself; each has a matching *_add view,
    // bound below, that does.
    target.idcardFace = Utils.findRequiredViewAsType(source, R.id.idcardFace, "field 'idcardFace'", ImageView.class);
    target.idcardBack = Utils.findRequiredViewAsType(source, R.id.idcardBack, "field 'idcardBack'", ImageView.class);
    target.handIdcard = Utils.findRequiredViewAsType(source, R.id.handIdcard, "field 'handIdcard'", ImageView.class);
    target.bankCardPicFace = Utils.findRequiredViewAsType(source, R.id.bankCardPicFace, "field 'bankCardPicFace'", ImageView.class);
    target.bankCardPicBack = Utils.findRequiredViewAsType(source, R.id.bankCardPicBack, "field 'bankCardPicBack'", ImageView.class);
    target.mengtou = Utils.findRequiredViewAsType(source, R.id.mengtou, "field 'mengtou'", ImageView.class);
    target.shinei = Utils.findRequiredViewAsType(source, R.id.shinei, "field 'shinei'", ImageView.class);
    target.shopLicPic = Utils.findRequiredViewAsType(source, R.id.shopLicPic, "field 'shopLicPic'", ImageView.class);
    // From here on the views are bound for clicks only: the description string names just the
    // method, nothing is stored on the target, and the View field on this object is the only
    // reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.addGood, "method 'onViewClicked'");
    addGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // idcardFace_add through shopLicPic_add follow the same click-only pattern, one per ImageView
    // bound above.
    view = Utils.findRequiredView(source, R.id.idcardFace_add, "method 'onViewClicked'");
    idcardFaceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcardBack_add, "method 'onViewClicked'");
    idcardBackAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handIdcard_add, "method 'onViewClicked'");
    handIdcardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCardPicFace_add, "method 'onViewClicked'");
    bankCardPicFaceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCardPicBack_add, "method 'onViewClicked'");
    bankCardPicBackAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mengtou_add, "method 'onViewClicked'");
    mengtouAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shinei_add, "method 'onViewClicked'");
    shineiAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopLicPic_add, "method 'onViewClicked'");
    shopLicPicAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings in a fixed order. It first detaches the target so a repeat call fails
   * fast, then nulls every view field on the fragment, then removes each click listener and drops
   * the held views. Afterwards the fragment's bound fields are null, so later code reaching them
   * gets null.
   */
  @Override
  public void unbind() {
    PaySignFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are cleared here; the views themselves stay in the layout.
    target.pop = null;
    target.company = null;
    target.shanghuxinxi_lay = null;
    target.shenfenzheng_lay = null;
    target.zipaizhao_lay = null;
    target.yinhangkazhaopian_lay = null;
    target.yinyezhaopian_lay = null;
    target.name_lay = null;
    target.tvName = null;
    target.phone_lay = null;
    target.tvPhone = null;
    target.legal_name_lay = null;
    target.legal_name = null;
    target.legal_idcard_no_lay = null;
    target.legal_idcard_no = null;
    target.legal_mobile_lay = null;
    target.legal_mobile = null;
    target.legal_card_deadline_lay = null;
    target.legal_card_deadline = null;
    target.legalman_home_addr_lay = null;
    target.legalman_home_addr = null;
    target.legalHolding = null;
    target.unLegalHolding = null;
    target.konggugudong_select = null;
    target.konggugudong_lay = null;
    target.shareholderName = null;
    target.shareholderCertno = null;
    target.shareholderCertExpire = null;
    target.shop_name = null;
    target.bank_no = null;
    target.bank_acct_no = null;
    target.bank_acct_name = null;
    target.show_country = null;
    target.shop_addr_ext = null;
    target.shop_lic = null;
    target.mccName = null;
    target.idcardFace = null;
    target.idcardBack = null;
    target.handIdcard = null;
    target.bankCardPicFace = null;
    target.bankCardPicBack = null;
    target.mengtou = null;
    target.shinei = null;
    target.shopLicPic = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment through the target captured by each listener.
    popView.setOnClickListener(null);
    popView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    legalCardDeadlineView.setOnClickListener(null);
    legalCardDeadlineView = null;
    legalHoldingView.setOnClickListener(null);
    legalHoldingView = null;
    unLegalHoldingView.setOnClickListener(null);
    unLegalHoldingView = null;
    shareholderCertExpireView.setOnClickListener(null);
    shareholderCertExpireView = null;
    bankNoView.setOnClickListener(null);
    bankNoView = null;
    showCountryView.setOnClickListener(null);
    showCountryView = null;
    mccNameView.setOnClickListener(null);
    mccNameView = null;
    addGoodView.setOnClickListener(null);
    addGoodView = null;
    idcardFaceAddView.setOnClickListener(null);
    idcardFaceAddView = null;
    idcardBackAddView.setOnClickListener(null);
    idcardBackAddView = null;
    handIdcardAddView.setOnClickListener(null);
    handIdcardAddView = null;
    bankCardPicFaceAddView.setOnClickListener(null);
    bankCardPicFaceAddView = null;
    bankCardPicBackAddView.setOnClickListener(null);
    bankCardPicBackAddView = null;
    mengtouAddView.setOnClickListener(null);
    mengtouAddView = null;
    shineiAddView.setOnClickListener(null);
    shineiAddView = null;
    shopLicPicAddView.setOnClickListener(null);
    shopLicPicAddView = null;
  }
}
