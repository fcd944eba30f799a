/*
 * Opens each page directly and checks what its buttons do. Feedback submission waits for the
 * success toast, then checks that the text field was cleared and the page finished. The settings
 * page's two rows each start an ACTION_VIEW intent for a fixed URL from Constant.
 */
package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.FeedbackActivity;
import com.valteno.market.activity.SysSettingActivity;
import com.valteno.market.core.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Feedback (FeedbackFragment) and system settings (SysSettingFragment).
 */
public class FeedbackTest extends AccountTest {

    @Test
    public void submitsFeedback() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(page, R.id.desc, "摊位照明不足");
        click(page, R.id.feedback_sub);
        toast("提交成功,等待工作人员为您联系!");
        assertEquals("", ((TextView) view(page, R.id.desc)).getText().toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void sysSettingOpensAgreementAndPrivacy() {
        SysSettingActivity page = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        click(page, R.id.user);
        // Read without waiting: click() has already idled the main looper, so the intent is
        // expected to be recorded by now.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constant.user_agreement_url, intent.getDataString());
        click(page, R.id.privacy);
        assertEquals(Constant.privacy_policy_url, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
