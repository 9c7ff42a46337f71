/*
 * Edit-nickname screen. The field starts with the session's current nickname, and Save sends the
 * trimmed text to the presenter. On success, the presenter's onNicknameUpdated callback writes the
 * new name into the stored session user and closes the screen.
 */
package com.galvofen.ubox.ui.mine;

import contract.NicknameView;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galvofen.ubox.R;
import com.galvofen.ubox.base.BaseMvpAct;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.ui.mine.presenter.NicknamePresenter;
import com.galvofen.ubox.utils.ToastUtils;
import com.galvofen.ubox.utils.UserSession;

public class UpdateNameAct extends BaseMvpAct<NicknameView, NicknamePresenter> implements NicknameView {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSave)
    TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_name;
    }

    @Override
    protected void initEvent() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        etName.setText(userInfo.nickName);
        // Caps typed or pasted text at 50 characters.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});  //最大输入长度
        tvSave.setOnClickListener(this::saveName);
    }

    private void saveName(View view) {
        String name = etName.getText().toString().trim();
        // Because the text is trimmed first, a name of only spaces counts as empty and is refused
        // with a prompt instead of being sent.
        if(TextUtils.isEmpty(name)){
            ToastUtils.showText(getString(R.string.input));
            return;
        }
        getPresenter().updateNickname(name);
    }

    @Override
    @NonNull
    public NicknamePresenter createPresenter() {
        return new NicknamePresenter();
    }

    @Override
    public void onNicknameUpdated(String nickname) {
        // The cached user is changed and saved back before finish, so the session holds the new
        // name once the screen closes.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        userInfo.nickName = nickname;
        UserSession.getInstance().saveUserInfo(userInfo);
       ToastUtils.showText(getString(R.string.success));
        finish();
    }
}
