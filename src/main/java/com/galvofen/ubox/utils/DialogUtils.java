/*
 * Shows DialogX dialogs: an empty full-screen dialog, a bottom-sheet language picker, a
 * confirmation with two buttons and a success tip. showDefaultDialog, showLanguageDialog and
 * showSuccessToast swap DialogX.globalStyle for the given style while building and showing, then
 * restore the previous one. The language picker keeps the chosen language and region under the
 * "language" and "region" keys in PrefsUtils and applies them through MultiLanguages. When that
 * pair changes, it restarts HomeAct in a fresh task.
 */
package com.galvofen.ubox.utils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.language.MultiLanguages;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseGuideAdapter;
import com.galvofen.ubox.bean.enums.LanguageEnum;
import com.galvofen.ubox.ui.home.HomeAct;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DialogUtils {

    public static void showDefaultDialog(DialogXStyle style) {
        // The style change is global, so it is put back once the dialog has been built and show
        // has returned.
        DialogXStyle originStyle = DialogX.globalStyle;
        DialogX.globalStyle = style;

        FullScreenDialog dialog = FullScreenDialog.build();
        dialog.show();

        DialogX.globalStyle = originStyle;
    }

    public static void showLanguageDialog(DialogXStyle style) {
        DialogXStyle originStyle = DialogX.globalStyle;
        DialogX.globalStyle = style;

        // The bound layout supplies the list and the cancel button; all wiring happens inside
        // onBind.
        BottomDialog.build().setCustomView(new OnBindView<BottomDialog>(R.layout.layout_custom_recycleview) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                BaseGuideAdapter<LanguageEnum, BaseViewHolder> adapter = new BaseGuideAdapter<LanguageEnum, BaseViewHolder>(R.layout.stringitem) {
                    @Override
                    public void initEmpty(TextView emptyView,TextView mBtnEmpty) {

                    }

                    @Override
                    protected void convert(BaseViewHolder helper, LanguageEnum item) {
                        // Read on every row bind. The selected mark shows only on the row whose
                        // language and region both equal the stored pair; with nothing stored,
                        // both read as an empty string.
                        String currentLanguage=PrefsUtils.getString("language");
                        String currentRegion=PrefsUtils.getString("region");
                        // The automatic entry shows a localized resource string instead of its
                        // enum description.
                        if (LanguageEnum.AUTO.equals(item)){
                            helper.setText(R.id.tvBody, App.getInstance().getString(R.string.auto));
                        }else{
                            helper.setText(R.id.tvBody, item.getDescription());
                        }
                           if(item.getLanguage().equals(currentLanguage)&&item.getRegion().equals(currentRegion)){
                               helper.setVisible(R.id.tv_select_tag,true);
                           }else{
                               helper.setVisible(R.id.tv_select_tag,false);
                           }
                    }
                    @Override
                    protected ViewGroup.LayoutParams getLceLayoutParams() {
                        return null;
                    }
                };
                RecyclerView recyclerView = v.findViewById(R.id.recycleView);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(v2 -> {
                    dialog.dismiss();
                });
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // The stored pair is read before saving, so the change check below can compare
                    // the old values against the new.
                    String currentLanguage=PrefsUtils.getString("language");
                    String currentRegion=PrefsUtils.getString("region");

                    LanguageEnum languageEnum=(LanguageEnum)adapter1.getItem(position);
                    // Automatic clears the app's language override; any other entry sets a Locale
                    // built from its language and region.
                    if (LanguageEnum.AUTO.equals(languageEnum)){
                        MultiLanguages.clearAppLanguage(App.getInstance().getCurrentActivity());
                    }else{
                        MultiLanguages.setAppLanguage(App.getInstance().getCurrentActivity(),new Locale(languageEnum.getLanguage(), languageEnum.getRegion()));
                    }
                    // Written with commit, so both keys are on disk before a possible restart
                    // below.
                    PrefsUtils.saveStringSync("language",languageEnum.getLanguage());
                    PrefsUtils.saveStringSync("region",languageEnum.getRegion());

                    dialog.dismiss();
                    // Restart only when language or region changed; tapping the current entry just
                    // closes the sheet. NEW_TASK with CLEAR_TASK drops the existing back stack, so
                    // screens are rebuilt under the new locale.
                    if(!PrefsUtils.getString("language").equals(currentLanguage)||!PrefsUtils.getString("region").equals(currentRegion)){
                        Intent intent=new Intent(App.getInstance().getCurrentActivity(), HomeAct.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        App.getInstance().getCurrentActivity().startActivity(intent);
                        App.getInstance().getCurrentActivity().finish();
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(App.getInstance().getCurrentActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                // Every LanguageEnum constant is listed, in declaration order.
                List<LanguageEnum> languages = Arrays.asList(LanguageEnum.values());
                adapter.setNewData(languages);
            }

        }).show();

        DialogX.globalStyle = originStyle;
    }

    public static void showConfirmDialog(DialogXStyle style, String title, String msg, String leftBtn, String rightBtn, View.OnClickListener action) {
        // The style is passed to the builder here, so the global style is left untouched.
        MessageDialog.build(style).setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_confirm) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                TextView tv_title = v.findViewById(R.id.tv_title);
                TextView msgCon = v.findViewById(R.id.tvContent);
                TextView btnLeft = v.findViewById(R.id.tvLeft);
                TextView btnRight = v.findViewById(R.id.tvRight);

                tv_title.setText(title);
                msgCon.setText(msg);
                btnLeft.setText(leftBtn);
                btnRight.setText(rightBtn);
                // The caller's listener receives only the clicked view, not the dialog, so the
                // right button does not close the dialog by itself; only the left button
                // dismisses.
                btnRight.setOnClickListener(action);
                btnLeft.setOnClickListener(v2 -> {
                    dialog.dismiss();
                });
            }
        }).show();
    }

    public static void showSuccessToast(DialogXStyle style, int layoutResId) {
        DialogXStyle originStyle = DialogX.globalStyle;
        DialogX.globalStyle = style;

        // Shows a success tip whose custom view is toast_image; onBind leaves that view as
        // inflated.
        WaitDialog.build()
                .setCustomView(new OnBindView<WaitDialog>(R.layout.toast_image) {
                    @Override
                    public void onBind(WaitDialog dialog, View v) {
                    }
                })
                .setTipType(WaitDialog.TYPE.SUCCESS)
                .show();


        DialogX.globalStyle = originStyle;
    }


}
