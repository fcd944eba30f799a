/*
 * Covers the bank-card flows of a certified user: a trade without a card leading to binding,
 * binding a number with a reserved mobile, the refusals on the way, and showing then unbinding a
 * bound card. After each change, freshDevice and a new login reload the bound flag and card into
 * UserConstant, so the server's state is what gets checked.
 */
package com.valteno.market.paysign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.BankCardActivity;
import com.valteno.market.activity.BindCardActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.UnbindCardActivity;
import com.valteno.market.activity.VerificationCardActivity;
import com.valteno.market.core.Constant;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.UserPresenter;
import com.xuexiang.xutil.app.ActivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CardTest extends PaySteps {

    /** A trade without a bound card stops at the no-card page, which leads to binding. */
    @Test
    public void tradeWithoutCardLeadsToBinding() {
        certifiedUser();
        // The main page opens the add-goods dialog on start, and it is read back as the latest
        // dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog add = ShadowDialog.getLatestDialog();
        String[][] goods = {{"大白菜", "一级", "斤", "10", "1.5"}};
        int[] ids = {R.id.name, R.id.spc, R.id.unit, R.id.num, R.id.price};
        // Each id is filled with the matching column of the single goods row, so ids and the row
        // must keep the same order.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) add.findViewById(ids[i])).setText(goods[0][i]);
        }
        add.findViewById(R.id.addGood).performClick();
        UnbindCardActivity noCard = next(UnbindCardActivity.class);
        click(noCard, R.id.goBindCard);
        next(BindCardActivity.class);
    }

    /** The card number names the bank; the reserved mobile binds the card on the server. */
    @Test
    public void cardIsBoundWithReservedMobile() {
        String mobile = certifiedUser();
        BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
        type(bind, R.id.bankCardNo, "6228480123456789015");
        click(bind, R.id.bind_card);
        VerificationCardActivity verify = next(VerificationCardActivity.class);
        // The binding page derives the bank name from the card number and passes it on with the
        // number, the same extras built by hand further down.
        assertEquals("中国农业银行", text(verify, R.id.bank));
        assertEquals("6228480123456789015", text(verify, R.id.bankCardNo));
        type(verify, R.id.bankMobile, "13712345678");
        click(verify, R.id.verification_card);
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Success returns to the main page with FLAG_ACTIVITY_CLEAR_TOP, closing the pages above
        // it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        freshDevice();
        login(mobile, "abc123");
        assertEquals(1, UserConstant.isBindBankCard);
        assertEquals("6228480123456789015", UserConstant.bankCard.getCard());
    }

    /** The checks on the way: empty and refused numbers, the missing mobile, the agreement link. */
    @Test
    public void bindingRefusals() {
        certifiedUser();
        BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
        click(bind, R.id.bind_card);
        assertEquals("银行卡号不能为空!", ShadowToast.getTextOfLatestToast());
        // This number differs from the accepted one only in its last digit. The refusal arrives
        // asynchronously, so the test waits rather than asserting at once.
        type(bind, R.id.bankCardNo, "6228480123456789012");
        click(bind, R.id.bind_card);
        waitFor("refusal", () -> "银行卡号有误，请核对".equals(ShadowToast.getTextOfLatestToast()));

        // The verification page is built straight from its extras so its own checks run without a
        // bind first.
        Intent intent = new Intent(app, VerificationCardActivity.class).putExtra("cardNo", "6228480123456789015").putExtra("bank", "中国农业银行");
        VerificationCardActivity verify = Robolectric.buildActivity(VerificationCardActivity.class, intent).setup().get();
        click(verify, R.id.verification_card);
        assertEquals("请输入银行预留手机号", ShadowToast.getTextOfLatestToast());
        click(verify, R.id.user_agreement);
        assertEquals(Constant.user_agreement_url, started().getDataString());
        assertEquals(0, UserConstant.isBindBankCard);
    }

    /** The bound card shows masked and is unbound on the server. */
    @Test
    public void boundCardIsShownAndUnbound() {
        String mobile = certifiedUser();
        Answer bound = new Answer();
        // The card is bound through the presenter instead of the pages; Answer.ok waits until the
        // server confirms.
        new UserPresenter(bound).verificationCard("中国工商银行", "6222020200123456788", "13712345678");
        bound.ok();
        ActivityUtils.startActivity(BankCardActivity.class);
        BankCardActivity page = next(BankCardActivity.class);
        // Only the last four digits show, grouped in fours over the 19 digits: 6222020200123456788
        // ends in 6788, printed as ***6 788.
        assertEquals("**** **** **** ***6 788", text(page, R.id.userBankCard));
        click(page, R.id.unbindCard);
        confirm();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());

        freshDevice();
        login(mobile, "abc123");
        assertEquals(0, UserConstant.isBindBankCard);
    }
}
