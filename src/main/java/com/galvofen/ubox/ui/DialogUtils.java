/*
 * Builds and shows the app's dialogs: loading and progress spinners, bottom sheets for picking a
 * string or a share channel, confirm and update prompts, the login agreement prompt, SN code entry
 * and lookup, permission and help dialogs, and an options picker. Every plain Dialog variant
 * starts from createBaseDialog, which applies the BottomDialog style, drops the title bar and
 * swallows the back key. The AlertDialog variants inflate a layout into a builder and clear the
 * window background. Clicks report through SelectCallback (clicked view plus item) or
 * ResultCallback (an int option code) before the dialog closes, and the SN flows either append a
 * checked code to a list adapter or query the server and fill a product panel.
 */
package com.galvofen.ubox.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvofen.common.utils.AppInfoUtil;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.BaseGuideAdapter;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.bean.CodeResultBean;
import com.galvofen.ubox.bean.ProductSNCode;
import com.galvofen.ubox.bean.form.ProductBomCodeForm;
import com.galvofen.ubox.bean.form.SnCodeForm;
import com.galvofen.ubox.bean.vo.ProductBaseInfoVo;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.ui.setting.PrivacyPolicyActivity;
import com.galvofen.ubox.ui.setting.UserPolicyActivity;
import com.galvofen.ubox.utils.CollectionUtils;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.galvofen.ubox.utils.ShareUtil;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.widget.CircleProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DialogUtils {

    /**
     * Holds the picker built by the latest showPickerDialog call, so the tvConfirm click handler
     * can reach it after build() returns; each call replaces the previous reference.
     */
    private static OptionsPickerView pickerView;
    public static AlertDialog sharedAlertDialog;
    private static Dialog loadingDialog;
    /**
     * Read by dismissCurrentDialog, which does nothing while this is null.
     */
    private static AlertDialog currentAlertDialog;

    /**
     * Callback for the Dialog-based prompts: it receives the view that was clicked and the chosen
     * item. The confirm and update dialogs always pass an empty string as the item.
     */
    public interface SelectCallback<T> {
        public void onSelect(View view, T item);
    }

    /**
     * 显示加载框提示需要等待
     */

    public static Dialog showLoadingDialog(Context context, String showText) {
        //1.数据定义
        Dialog _loadingDialog = createBaseDialog(context);       //返回创建的Dialog。
        _loadingDialog.setContentView(R.layout.dialog_loding);     //设置Dialog的显示内容。
        // showText must not be null, since equals is called on it directly. An empty string hides
        // the title view entirely instead of showing a blank line.
        if (showText.equals("")) {
            ((TextView) _loadingDialog.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        } else {
            ((TextView) _loadingDialog.findViewById(R.id.tv_title)).setText(showText);
        }
        final ImageView img = _loadingDialog.findViewById(R.id.icon_load_gray);

        // The interpolator replaces the animation's default easing, so the icon animates at a
        // constant rate for its whole duration.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.load_gray);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);


        // setAnimation only attaches the animation; it starts when the view is first drawn, which
        // happens once show() below puts the dialog on screen.
        img.setAnimation(operatingAnim);
        // Overrides the false set in createBaseDialog, so a tap outside closes this spinner. The
        // back key is still swallowed by the base key listener.
        _loadingDialog.setCanceledOnTouchOutside(true);
        _loadingDialog.show();
        return _loadingDialog;
    }

    /**
     * 显示加载框提示需要等待
     */


    public static Dialog showProgressDialog(Context context, int schedule) {
        Log.i("DownloadUtil", Thread.currentThread().getName());
        //1.数据定义
        Dialog _loadingDialog = createBaseDialog(context);       //返回创建的Dialog。
        // The progress value is set once, when the dialog is built. Because the base dialog
        // ignores the back key and outside taps, only the caller can close it, through the
        // returned Dialog.
        _loadingDialog.setContentView(R.layout.progress_bar);     //设置Dialog的显示内容。
        CircleProgressBar progressBar = _loadingDialog.findViewById(R.id.circle_progress);
        progressBar.setProgress(schedule);
        _loadingDialog.show();
        return _loadingDialog;
    }

    /**
     * 显示Loading进度框
     */

    public static Dialog showSimpleLoadingDialog(Context context, String showText) {
        //1.数据定义
        Dialog _loadingDialog = createBaseDialog(context);       //返回创建的Dialog。
        // Same layout and animation as showLoadingDialog, but it keeps the base dialog's refusal
        // of outside taps. The user cannot close it at all; the caller must dismiss the returned
        // Dialog.
        _loadingDialog.setContentView(R.layout.dialog_loding);     //设置Dialog的显示内容。
        if (showText.equals("")) {
            ((TextView) _loadingDialog.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        } else {
            ((TextView) _loadingDialog.findViewById(R.id.tv_title)).setText(showText);
        }
        final ImageView img = _loadingDialog.findViewById(R.id.icon_load_gray);
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.load_gray);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        img.setAnimation(operatingAnim);
        _loadingDialog.show();
        return _loadingDialog;
    }

    /**
     * 底部选择字符串
     */
    public static void showBottomSelectDialog(Context context, final List<String> strings, final SelectCallback<String> onClick) {

        // Bottom sheet listing the given strings; a tap on a row reports that row's string and
        // closes the sheet, and tvBottom closes it without reporting.
        final Dialog _dialog = createBaseDialog(context);
        _dialog.setContentView(R.layout.dialogbot_select);

        RecyclerView recyclerView = _dialog.findViewById(R.id.recyclerView);
        TextView tvBottom = _dialog.findViewById(R.id.tvBottom);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        BaseGuideAdapter<String, BaseViewHolder> adapter = new BaseGuideAdapter<String, BaseViewHolder>(R.layout.stringitem) {

            @Override
            public void initEmpty(TextView tvEmpty, TextView btnEmpty) {
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return null;
            }

            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                helper.setText(R.id.tvBody, item);
            }
        };
        recyclerView.setAdapter(adapter);
        // The adapter is set on the RecyclerView first and then given the list. An empty list
        // shows no rows, but tvBottom still closes the sheet.
        adapter.setNewData(strings);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is read back from the adapter's data by position, so with ["A", "B"] a
                // tap on the second row passes "B". The callback runs before the dismiss.
                onClick.onSelect(view, (String) adapter.getData().get(position));
                _dialog.dismiss();
            }
        });
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.dismiss();
            }
        });
        _dialog.setCanceledOnTouchOutside(true);
        _dialog.show();

        // Attributes are changed after show(), once the window exists. Gravity pins the sheet to
        // the bottom edge, and the width is set to the full screen width from AppInfoUtil.
        Window w = _dialog.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = AppInfoUtil.getScreenWidth();
            w.setAttributes(lp);
        } else {
            // If the dialog has no window, this throws after the dialog has already been shown.
            throw new AssertionError();
        }

    }

    public static void showShareDialog(Context context, String url, String title) {
        Dialog _dialog = createBaseDialog(context);
        _dialog.setContentView(R.layout.dialogbot_shar);
        final TextView tvBottom = _dialog.findViewById(R.id.tvBottom);
        ConstraintLayout wxlayout = _dialog.findViewById(R.id.wx_layout);
        ConstraintLayout pyqlayout = _dialog.findViewById(R.id.pyq_layout);
        ConstraintLayout ddlayout = _dialog.findViewById(R.id.dd_layout);
        // Each of the three tiles routes to its own handler. Two of them pass the url to ShareUtil
        // with a channel code, and tvBottom only closes the sheet.
        wxlayout.setOnClickListener(view -> onWeChatShare(context, url, view));
        pyqlayout.setOnClickListener(view -> onFriendCircleShare(view));
        ddlayout.setOnClickListener(view -> onDingTalkShare(context, url, view));
        tvBottom.setOnClickListener(view -> dismissShareOnClick(_dialog, view));

        _dialog.setCanceledOnTouchOutside(true);
        _dialog.show();

        // Same bottom placement and full-width sizing as showBottomSelectDialog, applied after
        // show() for the same reason.
        Window w = _dialog.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = AppInfoUtil.getScreenWidth();
            w.setAttributes(lp);
        } else {
            throw new AssertionError();
        }
    }
    private static void onWeChatShare(Context context, String url, View view) {
        // The channel code is passed to ShareUtil unchanged, and the dialog stays open after
        // sharing.
        ShareUtil.share(context, url, 1);
    }
    private static void onFriendCircleShare(View view) {
    }

    private static void onDingTalkShare(Context context, String url, View view) {
        // Same as the handler above, with a different channel code.
        ShareUtil.share(context, url, 3);
    }

    private static void dismissShareOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 显示确认操作对话框
     * 当content参数为GONE时：隐藏
     * 当title参数为GONE时：隐藏
     * leftText参数为GONE时：隐藏
     * rightText按钮将强制显示
     */
    public static void showConfirmDialog(Context context, String content, String title, String leftText, String rightText, final SelectCallback<String> onClick) {

        // Two-button prompt. Any text equal to "GONE" hides its view, while the right button
        // always shows. For example, showConfirmDialog(ctx, "GONE", msg, "GONE", ok, cb) shows
        // only the title and one button.
        final Dialog _dialog = createBaseDialog(context);
        _dialog.setContentView(R.layout.dialog_confirm);

        final TextView tv_title = _dialog.findViewById(R.id.tv_title);
        final TextView tvContent = _dialog.findViewById(R.id.tvContent);
        final TextView tvLeft = _dialog.findViewById(R.id.tvLeft);
        final TextView tvRight = _dialog.findViewById(R.id.tvRight);

        // The "GONE" checks call equals on each argument, so none of content, title or leftText
        // may be null.
        if (leftText.equals("GONE")) {
            tvLeft.setVisibility(View.GONE);
        }

        if (content.equals("GONE")) {
            tvContent.setVisibility(View.GONE);
        }

        if (title.equals("GONE")) {
            tv_title.setVisibility(View.GONE);
        }

        // Texts are set even on hidden views. A hidden view therefore holds the literal "GONE" but
        // is never shown.
        tv_title.setText(title);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);

        tvLeft.setOnClickListener(view -> dismissConfirmOnClick(_dialog, view));
        // The right button reports to the callback and then closes; the left button only closes,
        // without any callback.
        tvRight.setOnClickListener(view -> confirmAndDismiss(onClick, _dialog, view));

        // With cancelable off, outside taps do nothing, and the base key listener already swallows
        // the back key. The buttons are the only way out.
        _dialog.setCancelable(false);
        _dialog.show();

    }

    private static void dismissConfirmOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The callback runs before dismiss, so it can still read the dialog's views. The item it
     * receives is always "".
     */
    private static void confirmAndDismiss(SelectCallback onClick, Dialog dialog, View view) {
        onClick.onSelect(view, "");
        dialog.dismiss();
    }


    /**
     * 显示确认操作对话框
     * 当content参数为GONE时：隐藏
     * 当title参数为GONE时：隐藏
     * leftText参数为GONE时：隐藏
     * rightText按钮将强制显示
     */
    public static void showUpdateDialog(Context context, String content, String title, String leftText, String rightText, final SelectCallback<String> onClick) {

        // Identical in behavior to showConfirmDialog, including the "GONE" rules and the
        // empty-string item, but it inflates dialog_update instead of dialog_confirm.
        final Dialog _dialog = createBaseDialog(context);
        _dialog.setContentView(R.layout.dialog_update);

        final TextView tv_title = _dialog.findViewById(R.id.tv_title);
        final TextView tvContent = _dialog.findViewById(R.id.tvContent);
        final TextView tvLeft = _dialog.findViewById(R.id.tvLeft);
        final TextView tvRight = _dialog.findViewById(R.id.tvRight);

        if (leftText.equals("GONE")) {
            tvLeft.setVisibility(View.GONE);
        }

        if (content.equals("GONE")) {
            tvContent.setVisibility(View.GONE);
        }

        if (title.equals("GONE")) {
            tv_title.setVisibility(View.GONE);
        }

        tv_title.setText(title);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);

        tvLeft.setOnClickListener(view -> dismissUpdateOnClick(_dialog, view));
        tvRight.setOnClickListener(view -> confirmUpdateAndDismiss(onClick, _dialog, view));


        _dialog.setCancelable(false);
        _dialog.show();

    }

    private static void dismissUpdateOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void confirmUpdateAndDismiss(SelectCallback onClick, Dialog dialog, View view) {
        // As in confirmAndDismiss, the callback gets "" and runs before the dialog closes.
        onClick.onSelect(view, "");
        dialog.dismiss();
    }


    public static void showAgreementDialog(final LoginAct context, View agreeStatusView) {

        // Reuses the confirm layout to ask for consent on the login screen. The two policy phrases
        // in the message become tappable links, Agree marks agreeStatusView and calls the
        // presenter, and Disagree just closes the dialog.
        final Dialog agreementDialog = createBaseDialog(context);
        agreementDialog.setContentView(R.layout.dialog_confirm);

        TextView titleView = agreementDialog.findViewById(R.id.tv_title);
        TextView descView = agreementDialog.findViewById(R.id.tvContent);
        TextView leftButtonView = agreementDialog.findViewById(R.id.tvLeft);
        TextView rightButtonView = agreementDialog.findViewById(R.id.tvRight);

        titleView.setText(context.getString(R.string.tip));
        descView.setText(context.getString(R.string.agreement_policy));
        leftButtonView.setText(context.getString(R.string.disagree));
        rightButtonView.setText(context.getString(R.string.agree));

        rightButtonView.setOnClickListener(view -> onAgreeClick(agreeStatusView, agreementDialog, context, view));

        leftButtonView.setOnClickListener(view -> dismissAgreementOnClick(agreementDialog, view));

        // Offsets come from finding each policy phrase inside the message text. If the first
        // phrase begins at index 5 and is 6 characters long, startPos1 is 5 and endPos1 is 11, so
        // the span covers characters 5 to 10.
        SpannableString spannableString = new SpannableString(descView.getText());
        final int startPos1 = descView.getText().toString().indexOf(context.getString(R.string.user_agreement_two));
        final int endPos1 = startPos1 + context.getString(R.string.user_agreement_two).length();
        final int startPos2 = descView.getText().toString().indexOf(context.getString(R.string.private_policy_two));
        final int endPos2 = startPos2 + context.getString(R.string.private_policy_two).length();

        // Opens the user agreement screen. The Intent is built from the app's current activity but
        // launched through the LoginAct passed in.
        final ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void onClick(//点击事件

                                              @NonNull View view) {
                context.startActivity(new Intent(App.getInstance().getCurrentActivity(), UserPolicyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link text in a fixed color with no underline, in place of the default
                // link style.
                ds.setColor(Color.parseColor("#FF1E3E89"));//设置文字颜色
                ds.setUnderlineText(false);//设置下划线
            }
        };

        final ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(//点击事件

                                              @NonNull View view) {
                //点击文字后的操作
                context.startActivity(new Intent(App.getInstance().getCurrentActivity(), PrivacyPolicyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF1E3E89"));//设置文字颜色
                ds.setUnderlineText(false);//设置下划线
            }
        };

        // Spans are applied only when both start offsets are positive. indexOf returns -1 for a
        // missing phrase, and in that case the message keeps plain text with no links.
        if (startPos1 > 0 && endPos1 > 0 && startPos2 > 0 && endPos2 > 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a phrase outside its
            // link.
            spannableString.setSpan(clickableSpan1, startPos1, endPos1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan2, startPos2, endPos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        descView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so the
        // links would not respond.
        descView.setMovementMethod(LinkMovementMethod.getInstance());

        // Cancelable is on, but the base dialog still refuses outside taps and swallows the back
        // key. Only the two buttons close it.
        agreementDialog.setCancelable(true);
        agreementDialog.show();
    }

    private static void onAgreeClick(View agreeStatusView, Dialog agreementDialog, LoginAct context, View view) {
        // The status view is marked selected before the dialog closes. The presenter is then told
        // about the agreement with the "login" tag.
        agreeStatusView.setSelected(true);
        agreementDialog.dismiss();
        context.getPresenter().agreePolicy("login");
    }

    private static void dismissAgreementOnClick(Dialog agreementDialog, View view) {
        agreementDialog.dismiss();
    }

    /**
     * 询问确认dialog
     *
     * @param ctx             上下文
     * @param titleId         标题id
     * @param msgId           消息id
     * @param cancelBtnTextId 取消按钮文本id
     * @param confirmBtnTextId     确认按钮文本id
     * @param listenner       点击事件监听者
     * @param cancelable      是否可以取消
     */
    public static void showAskDialog(final Context ctx, int titleId, int msgId, int cancelBtnTextId, int confirmBtnTextId, final ResultCallback listenner, boolean cancelable) {
        // Any exception while building or showing, such as an unknown resource id, is caught and
        // printed. In that case no dialog appears and the listener is never called.
        try {
            View view;
            // msgId 0 picks a layout that has no message text. The other path fills tvContent, so
            // both layouts must provide tv_title, tvLeft and tvRight.
            if (msgId == 0) {
                view = LayoutInflater.from(ctx).inflate(R.layout.dialog_ask_retry_manualinput, null);
            } else {
                view = LayoutInflater.from(ctx).inflate(R.layout.dialog_confirm, null);
                TextView dialog_message = view.findViewById(R.id.tvContent);
                dialog_message.setText(ctx.getString(msgId));
            }
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(ctx.getString(titleId));

            TextView btnCancle = view.findViewById(R.id.tvLeft);
            btnCancle.setText(ctx.getString(cancelBtnTextId));

            final TextView btnOk = view.findViewById(R.id.tvRight);
            btnOk.setText(ctx.getString(confirmBtnTextId));

            // The builder's own cancelable flag is used here, because this path does not go
            // through createBaseDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setView(view);
            builder.setCancelable(cancelable);
            final AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            // Clears the AlertDialog's default window background so that only the inflated
            // layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击取消
                    if (listenner != null) {
                        listenner.onOption(ResultCallback.CANCEL);
                        alertDialog.dismiss();
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击确定
                    if (listenner != null) {
                        listenner.onOption(ResultCallback.CONFIRM);
                        alertDialog.dismiss();
                    }
                }
            });
            // Back reports CANCEL and closes the dialog. The handler does not check the key
            // action, so it runs for every back key event the dialog receives.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //按下返回键
                        if (listenner != null) {
                            listenner.onOption(ResultCallback.CANCEL);
                            alertDialog.dismiss();
                        }
                    }
                    // Returning false lets the back event continue to default handling, which also
                    // cancels the dialog when cancelable is true.
                    return false;
                }
            });
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            Log.i("QRCodeScanActivity", "showAskDialog: dialog弹窗 ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Option codes passed to onOption. Each value is distinct, and the dialogs here send CONFIRM
     * when the right or OK button is tapped and CANCEL for the cancel button or back key.
     */
    public interface ResultCallback {
        public final static int CONFIRM = 1;
        public final static int CANCEL = 2;
        public final static int OPTION_THREE = 3;
        public final static int OPTION_FOUR = 4;

        public void onOption(int option);
    }

    /**
     * 扫码添加SN dialog
     *
     * @param ctx             上下文
     * @param titleId         标题id
     * @param cancelBtnTextId 取消按钮文本id
     * @param confirmBtnTextId     确认按钮文本id
     * @param listenner       点击事件监听者
     * @param cancelable      是否可以取消
     */
    public static void showEditSnDialog(final Context ctx, int titleId, int cancelBtnTextId, int confirmBtnTextId,
                                        BaseGuideAdapter<ProductSNCode, BaseViewHolder> adapter,
                                        TextView tView, final ResultCallback listenner, boolean cancelable) {
        // Manual SN entry for a list of scanned codes. OK validates the typed code and may append
        // it to the adapter and update the count in tView, while cancel and back just close the
        // dialog.
        try {
            final View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_edit, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(ctx.getString(titleId));

            TextView btnCancle = view.findViewById(R.id.tvLeft);
            btnCancle.setText(ctx.getString(cancelBtnTextId));

            final EditText snCode = view.findViewById(R.id.et_sn_code);

            final TextView btnOk = view.findViewById(R.id.tvRight);
            btnOk.setText(ctx.getString(confirmBtnTextId));

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setView(view);
            builder.setCancelable(cancelable);
            final AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnCancle.setOnClickListener(view1 -> dismissEditOnClick(alertDialog, view1));
            // The OK handler receives everything that onSnConfirm (reached through confirmSnInput)
            // needs: the listener, the adapter, the input field, the context, the count label and
            // the dialog.
            btnOk.setOnClickListener(new DialogSubmitClickListener(listenner, adapter, snCode, ctx, tView, alertDialog));
            // Back only closes the dialog, with no callback, unlike showAskDialog.
            alertDialog.setOnKeyListener((di, keyCode, event) -> onEditKey(alertDialog, di, keyCode, event));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismissEditOnClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * With no listener nothing happens. Otherwise it reports CONFIRM, checks the typed code
     * against the pattern and against existing codes, appends it if both pass, shows a toast for
     * the outcome, refreshes the count label and closes the dialog.
     */
    private static void onSnConfirm(ResultCallback listenner, BaseGuideAdapter adapter,
                                    EditText snCode, Context ctx, TextView tView, AlertDialog alertDialog, View view) {
        //点击确定
        if (listenner != null) {
            // The timestamp is taken when OK is tapped and uses the device's default time zone. It
            // is stored with the new entry.
            SimpleDateFormat df  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String timeDate =  df.format(System.currentTimeMillis());
            // CONFIRM is reported before validation, so the listener hears it even when the code
            // is then rejected.
            listenner.onOption(ResultCallback.CONFIRM);
            // Collects the existing codes to check for duplicates. Matching is exact and
            // case-sensitive string equality.
            List<ProductSNCode> productSNCodes = adapter.getData();
            List<String> strings = new ArrayList<>();
            for (ProductSNCode productSNCode: productSNCodes) {
                strings.add(productSNCode.getCode());
            }
            // Accepts exactly 20 characters whose 12th to 14th characters are digits.
            // "ABCDEFGHIJK123UVWXYZ" passes; "ABCDEFGHIJK12XUVWXYZ" and a 19-character string
            // fail.
            if (!strings.contains(snCode.getText().toString()) && snCode.getText().toString().matches("^.{11}\\d{3}.{6}$")) {
                // The new entry's number is the list size plus one, so a list of 3 gives the new
                // code number 4, a 1-based sequence.
                adapter.addData(new ProductSNCode(
                        snCode.getText().toString(), adapter.getData().size()+1, timeDate
                ));
                ToastUtils.showScanResult(ctx.getString(R.string.scan_successful), R.mipmap.icon_scan_success);
            } else {
                // A code that fails the pattern only gets the failure toast, even if it is also a
                // duplicate. The duplicate toast appears only for well-formed codes already in the
                // list.
                if (!snCode.getText().toString().matches("^.{11}\\d{3}.{6}$")) {
                    ToastUtils.showScanResult(ctx.getString(R.string.scan_failed), R.mipmap.icon_scan_error);
                } else if (strings.contains(snCode.getText().toString())) {
                    // The duplicate message carries an "SN1" placeholder that is replaced with the
                    // typed code.
                    ToastUtils.showScanResult(ctx.getString(R.string.sn_duplicate).replace("SN1", snCode.getText().toString()), R.mipmap.icon_scan_warn);
                }
            }
            // The label shows the adapter's size after any append, and the dialog closes whatever
            // the outcome.
            tView.setText(String.valueOf(adapter.getData().size()));
            alertDialog.dismiss();
        }

    }

    private static boolean onEditKey(AlertDialog alertDialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下返回键
            alertDialog.dismiss();
        }
        return false;
    }


    /**
     * SN码查询 dialog
     *
     * @param ctx             上下文
     * @param titleId         标题id
     * @param cancelBtnTextId 取消按钮文本id
     * @param confirmBtnTextId     确认按钮文本id
     * @param linearLayout       商品数据页面
     * @param listenner       点击事件监听者
     * @param cancelable      是否可以取消
     */
    public static void showSnQueryDialog(final Context ctx, int titleId, int cancelBtnTextId, int confirmBtnTextId,
                                         LinearLayout linearLayout,
                                         final ResultCallback listenner, boolean cancelable) {
        try {
            // Same layout as showEditSnDialog, but OK sends the code to the server for a lookup
            // and fills the given product panel instead of a list.
            final View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_edit, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(ctx.getString(titleId));

            TextView btnCancle = view.findViewById(R.id.tvLeft);
            btnCancle.setText(ctx.getString(cancelBtnTextId));

            final EditText snCode = view.findViewById(R.id.et_sn_code);

            final TextView btnOk = view.findViewById(R.id.tvRight);
            btnOk.setText(ctx.getString(confirmBtnTextId));

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setView(view);
            builder.setCancelable(cancelable);
            final AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnCancle.setOnClickListener(view1 -> dismissSnOnClick(alertDialog, view1));
            // The OK handler receives what onSnQueryConfirm (reached through confirmSnQuery)
            // needs, including the product panel.
            btnOk.setOnClickListener(new DialogConfirmClickListener(listenner, snCode, ctx, alertDialog, linearLayout));
            alertDialog.setOnKeyListener((di, keyCode, event) -> onSnQueryKey(alertDialog, di, keyCode, event));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismissSnOnClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Checks the length locally, then asks the server whether the code is valid. Only on a
     * positive answer does it report CONFIRM, close the dialog and fetch product details to fill
     * linearLayout.
     */
    private static void onSnQueryConfirm(ResultCallback listenner, EditText snCode, Context ctx,
                                         AlertDialog alertDialog, LinearLayout linearLayout, View view) {
        //点击确定
        if (listenner != null) {
            final String code = snCode.getText().toString();
            // Codes not exactly 20 characters long get an error prompt showing only its title and
            // one button, and no request is made. The query dialog stays open so the code can be
            // corrected.
            if (code.length() != 20) {
                showConfirmDialog(ctx, "GONE", ctx.getString(R.string.sncode_error),
                "GONE", ctx.getString(R.string.confirm), (v, t) -> emptyCallback(v, t));
                return;
            }
            // The check runs asynchronously, so this method returns at once and the dialog stays
            // open until the response arrives.
            ApiClient.getService().checkSnCode(
                    new SnCodeForm(code)
            ).enqueue(new BaseCallback<DataResponse<CodeResultBean>>() {
                @Override
                public void onResponse(Call<DataResponse<CodeResultBean>> call, DataResponse<CodeResultBean> result) {
                    // A true result reports CONFIRM and closes the query dialog before the product
                    // request is sent.
                    if (result.data.getResult()) {
                        listenner.onOption(ResultCallback.CONFIRM);
                        alertDialog.dismiss();
                        // The product key is characters 2 to 9 of the SN code. For
                        // "AB12345678CDEFGHIJKL" it is "12345678".
                        ApiClient.peekService().getAnyProductInfosByCode(
                                new ProductBomCodeForm(code.substring(2, 10))
                        ).enqueue(new BaseCallback<DataResponse<List<ProductBaseInfoVo>>>() {
                            @Override
                            public void onResponse(Call<DataResponse<List<ProductBaseInfoVo>>> call, DataResponse<List<ProductBaseInfoVo>> result) {
                                // A null panel means the product response is received but not
                                // shown anywhere.
                                if (linearLayout != null) {
                                    RelativeLayout relativeLayout =  linearLayout.findViewById(R.id.rl_no_product_image);
                                    ImageView productImage =  linearLayout.findViewById(R.id.iv_product);
                                    TextView productName =  linearLayout.findViewById(R.id.tv_product_name);
                                    TextView productSNCode =  linearLayout.findViewById(R.id.tv_product_sncode);

                                    // Only the first product in the list is shown. An empty or
                                    // null list leaves the panel exactly as it was.
                                    if (CollectionUtils.isNotEmpty(result.data)) {
                                        ProductBaseInfoVo productBaseInfoVo =  result.data.get(0);
                                        // The image view replaces the placeholder layout only for
                                        // a URL that URLUtil accepts. Otherwise the placeholder
                                        // stays, while the name and code are still filled in.
                                        if (URLUtil.isValidUrl(productBaseInfoVo.getMasterImage())) {
                                            productImage.setVisibility(View.VISIBLE);
                                            relativeLayout.setVisibility(View.GONE);
                                            ImageLoaderUtils.loadImage(productImage, productBaseInfoVo.getMasterImage());
                                        }
                                        productName.setText(productBaseInfoVo.getProductName());
                                        productSNCode.setText(code);
                                    }


                                }
                            }
                        });
                    } else {
                        // A negative answer shows the same error prompt as a wrong length, and the
                        // query dialog stays open.
                        showConfirmDialog(ctx, "GONE", ctx.getString(R.string.sncode_error),
                                "GONE", ctx.getString(R.string.confirm), (view, s) -> emptyCallback(view, s));
                    }
                }
            });

        }
    }

    private static void emptyCallback(View view, String s) {
    }

    private static boolean onSnQueryKey(AlertDialog alertDialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back only closes the query dialog, with no callback to the listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下返回键
            alertDialog.dismiss();
        }
        return false;
    }

    /**
     * Confirm prompt using its own layout and view ids, with text passed in as resource ids.
     * Cancel and back report CANCEL, OK reports CONFIRM, and each then closes the dialog.
     */
    public static void showConfirmDialog2(final Context ctx, int titleId, int content, int cancelBtnTextId, int confirmBtnTextId, final ResultCallback listener, boolean cancelable) {
        try {
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_confirm2, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(ctx.getString(titleId));
            TextView textView2 = view.findViewById(R.id.tv_content);
            textView2.setText(ctx.getString(content));

            TextView btnCancel = view.findViewById(R.id.tv_cancel);
            btnCancel.setText(ctx.getString(cancelBtnTextId));

            final TextView btnOk = view.findViewById(R.id.tv_confirm);
            btnOk.setText(ctx.getString(confirmBtnTextId));

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setView(view);
            builder.setCancelable(cancelable);
            final AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // These handlers report and close only when a listener is set. With a null listener
            // the buttons leave the dialog open.
            btnCancel.setOnClickListener(view1 -> onCancelClick(listener, alertDialog, view1));
            btnOk.setOnClickListener(view1 -> onOkClick(listener, alertDialog, view1));
            alertDialog.setOnKeyListener((di, keyCode, event) -> onConfirmKey(listener, alertDialog, di, keyCode, event));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onCancelClick(ResultCallback listener, AlertDialog alertDialog, View view) {
        //点击取消
        if (listener != null) {
            listener.onOption(ResultCallback.CANCEL);
            alertDialog.dismiss();
        }
    }

    private static void onOkClick(ResultCallback listener, AlertDialog alertDialog, View view) {
        //点击确定
        if (listener != null) {
            listener.onOption(ResultCallback.CONFIRM);
            alertDialog.dismiss();
        }
    }

    /**
     * Like showAskDialog, this runs for every back key event and returns false, so default cancel
     * handling also runs when cancelable is true.
     */
    private static boolean onConfirmKey(ResultCallback listener, AlertDialog alertDialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下返回键
            if (listener != null) {
                listener.onOption(ResultCallback.CANCEL);
                alertDialog.dismiss();
            }
        }
        return false;
    }

    /**
     * 系统权限管理页面的询问dialog
     *
     * @param ctx                       上下文
     * @param confirmBtnTextId          确认按钮文本id
     * @param cancelBtnTextId           取消按钮文本id
     * @param listenner                 点击事件监听者
     * @param permissionName            权限名字
     */
    @SuppressLint("StringFormatMatches")
    public static void showPermissionDialog(final Activity ctx, int confirmBtnTextId, int cancelBtnTextId,
                                            final ResultCallback listenner, String permissionName, boolean isSetlocation) {
        // Asks the user to grant a permission in system settings. The buttons report CANCEL or
        // CONFIRM, and the caller decides what to open.
        try {
            final View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_ask_permission_setting, null);
            // With isSetlocation false, the message is formatted with the app title as %1$s and
            // permissionName as %2$s. With it true, a fixed location message is shown instead.
            if (!isSetlocation) {
                ((TextView) view.findViewById(R.id.dialog_message)).setText(String.format("请前往设置>权限管理>%1$s授权应用%2$s权限",
                        ctx.getString(R.string.app_title),
                        permissionName ));
            } else {
                ((TextView) view.findViewById(R.id.dialog_message)).setText("配置Wi-Fi需要开启定位功能");
            }


            TextView btnCancle = view.findViewById(R.id.cancel_btn);
            btnCancle.setText(ctx.getString(cancelBtnTextId));

            final TextView btnOk = view.findViewById(R.id.ok_btn);
            btnOk.setText(ctx.getString(confirmBtnTextId));

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setView(view);
            // Not cancelable, and no key listener is set, so back and outside taps do nothing.
            // Only the two buttons close it.
            builder.setCancelable(false);
            final AlertDialog askDialog = builder.create();
            Window window = askDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击取消
                    if (listenner != null) {
                        listenner.onOption(ResultCallback.CANCEL);
                        askDialog.dismiss();
                    }
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击确定
                    if (listenner != null) {
                        listenner.onOption(ResultCallback.CONFIRM);
                        askDialog.dismiss();
                    }
                }
            });
            askDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户信息dialog
     *
     * @param context                       上下文
     * @param notesNum                      笔记数量文本
     * @param praisedNum                点赞数量文本
     * @param collectNum                收藏数量文本
     */
    public static void showUserInfoDialog(Context context, String notesNum, String praisedNum, String collectNum) {

        // Shows three count texts as given, with no parsing. Tapping tv_button or outside the
        // dialog closes it, while the base key listener keeps the back key from closing it.
        final Dialog dialog = createBaseDialog(context);

        dialog.setContentView(R.layout.dialog_userinfo);

        TextView button = dialog.findViewById(R.id.tv_button);
        TextView notes = dialog.findViewById(R.id.tv_notes_num);
        TextView praised = dialog.findViewById(R.id.tv_praised_num);
        TextView collect = dialog.findViewById(R.id.tv_collect_num);

        notes.setText(notesNum);
        praised.setText(praisedNum);
        collect.setText(collectNum);

        button.setOnClickListener(view -> dismissUserInfoOnClick(dialog, view));

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    private static void dismissUserInfoOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 显示帮助
     */
    public static void showHelpDialog(Activity activity) {

        // Shows a bundled help page in a WebView. Outside taps and the button close it, but back
        // does not.
        final Dialog dialog = createBaseDialog(activity);
        dialog.setContentView(R.layout.dialog_webview);
        WebView webView = dialog.findViewById(R.id.webview);
        TextView confirmButton = dialog.findViewById(R.id.tv_button);
        confirmButton.setOnClickListener(view -> dismissHelpOnClick(dialog, view));

        // The page is loaded by path from the app's assets folder.
        webView.loadUrl("file:android_asset/html/help.html");
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private static void dismissHelpOnClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // 选项选择器，布局中的tvConfirm按钮提交选中项并关闭选择器
    public static void showPickerDialog(Activity activity, int layoutid, List<String> list, final com.galvofen.ubox.ui.ResultCallback dialogCallBack) {
        // When a selection is returned, only the first-level index is passed on, even though the
        // listener receives three. The ResultCallback used here is the one in
        // com.galvofen.ubox.ui, named in full because the nested ResultCallback would otherwise
        // shadow it.
        pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                dialogCallBack.onResult(options1);
            }
        })
                .setTextColorCenter(Color.parseColor("#101D34"))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(Color.parseColor("#ECF0F5"))
                .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLayoutRes(layoutid, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {

                        // The custom layout must include tvConfirm. Its click reads the static
                        // pickerView field only when it fires, by which time build() has returned
                        // and the field holds this picker.
                        TextView tvConfirm = v.findViewById(R.id.tvConfirm);

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the current selection to the
                                // OnOptionsSelectListener above before the picker closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                    }
                })
                .setOutSideCancelable(true)
                .setItemVisibleCount(9)
                .build();
        // The picker is attached to the activity's content view, set through setDecorView, and
        // shows nine rows with the list items as its only level.
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Shared base for every plain Dialog here: BottomDialog style, no title bar, no closing on
     * outside tap, and a back key that is swallowed. Callers may turn outside taps back on.
     */
    private static Dialog createBaseDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        //设置按后退键Dialog不消失
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onBaseKey(dialogInterface, keyCode, keyEvent));
        return dialog;
    }

    /**
     * Returning true for the back key marks the event as handled, so the dialog's default cancel
     * never runs. Every other key is passed through.
     */
    private static boolean onBaseKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Logs the dialog's class and closes it when the field is non-null; when it is null, nothing
     * happens.
     */
    public static void dismissCurrentDialog () {
        if (currentAlertDialog != null) {
            Log.i("qrcodescanactivity",currentAlertDialog.getClass().toString());
            currentAlertDialog.dismiss();
        }
    }

    /**
     * Public entry point to the private SN query handler, with arguments passed through unchanged,
     * so that code outside this class can trigger the same lookup.
     */
    public static void confirmSnQuery(ResultCallback listenner, EditText snCode, Context ctx,
                                         AlertDialog alertDialog, LinearLayout linearLayout, View view) {
        onSnQueryConfirm(listenner, snCode, ctx, alertDialog, linearLayout, view);
    }

    /**
     * Public entry point to the private SN input handler, with arguments passed through unchanged.
     * The raw BaseGuideAdapter type is forwarded as-is.
     */
    public static void confirmSnInput(ResultCallback listenner, BaseGuideAdapter adapter,
                               EditText snCode, Context ctx, TextView tView, AlertDialog alertDialog, View view) {
        onSnConfirm(listenner, adapter, snCode, ctx, tView, alertDialog, view);
    }

}
