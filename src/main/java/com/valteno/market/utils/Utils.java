/*
 * Holds helpers shared across pages: a privacy consent dialog, a browser launcher and a preset
 * image picker. showPrivacyDialog builds its message with appendLink, which attaches a
 * ClickableSpan that calls goWeb. goWeb works from an Activity or from any other context.
 * getPictureSelector plugs the Glide-backed engine, held once in a static field, into a new picker
 * model for the given fragment.
 */
package com.valteno.market.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.valteno.market.R;
import com.valteno.market.core.Constant;

/**
 * 工具类：隐私协议弹窗、打开网页、图片选择
 */
public class Utils {

    /**
     * Loads the picker's images with Glide.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        // Each of the four overloads simply loads the url into imageView with Glide.
        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    /**
     * 显示隐私政策的提示。The texts of the user agreement and the privacy policy open from their
     * links. Agreeing calls the listener, which dismisses the dialog; disagreeing closes the app's
     * task.
     *
     * @param context  an activity
     * @param listener called when the user agrees
     */
    public static void showPrivacyDialog(Context context, DialogInterface.OnClickListener listener) {
        // Parts are appended in reading order because appendLink spans from the builder's current
        // end.
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用本应用！请您务必审慎阅读、充分理解");
        appendLink(text, "《用户协议》", Constant.user_agreement_url);
        text.append("和");
        appendLink(text, "《隐私政策》", Constant.privacy_policy_url);
        text.append("各条款。如您同意，请点击\"同意\"开始使用我们的服务。");

        TextView message = new TextView(context);
        // 20dp in pixels: on a density of 3.0 this gives 60px. The bottom padding is 0.
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod the ClickableSpans are drawn but do not react to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so back or an outside tap cannot close it; the user must choose one of
        // the two buttons.
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", listener)
                .setNegativeButton("不同意", (dialog, which) -> {
                    dialog.dismiss();
                    // finishAffinity exists only on Activity; with another context the negative
                    // button only dismisses the dialog.
                    if (context instanceof Activity) {
                        ((Activity) context).finishAffinity();
                    }
                })
                .show();
    }

    private static void appendLink(SpannableStringBuilder text, String label, String url) {
        // start is read before the label is appended, so the span covers exactly the label. The
        // opening sentence has 21 characters, so 《用户协议》 spans 21 to 27. EXCLUSIVE_EXCLUSIVE keeps
        // the following 和 outside the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The tapped view's context is passed on, and goWeb handles it whether or not it
                // is an Activity.
                goWeb(widget.getContext(), url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 用浏览器打开网页
     */
    public static void goWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no installed app can open the url, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        context.startActivity(intent);
    }

    /**
     * 获取图片选择的配置：images only, several at a time, at most three (the goods form's image
     * slots; callers may set their own maximum and mode).
     */
    public static PictureSelectionModel getPictureSelector(Fragment fragment) {
        // The model is returned without being launched; the caller still has to start it.
        return PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .theme(R.style.XUIPictureStyle)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(3);
    }
}
