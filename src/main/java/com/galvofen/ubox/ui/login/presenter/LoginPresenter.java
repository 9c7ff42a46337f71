/*
 * Runs login as a chain of asynchronous calls: fetch the account salt and a one-time random salt,
 * hash the password with both, send the login, save the token, then load the full profile into
 * UserSession and tell the view. Each step starts the next from inside the previous response
 * callback, so the order salt, login, user info is fixed by the nesting rather than by the caller.
 * UserSession is the shared state: a UserInfo holding only the token is saved first, then another
 * built from the profile is saved. The static fetchUserInfo takes a Runnable, so other flows can
 * reuse the profile step with their own ending.
 */
package com.galvofen.ubox.ui.login.presenter;

import com.galvofen.ubox.api.ApiClient;
import com.galvofen.ubox.api.BaseCallback;
import com.galvofen.ubox.base.DataResponse;
import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.UserInfo;
import com.galvofen.ubox.bean.form.LoginForm;
import com.galvofen.ubox.bean.form.SaltCodeForm;
import com.galvofen.ubox.bean.vo.LoginUserInfoVo;
import com.galvofen.ubox.bean.vo.LoginVo;
import com.galvofen.ubox.bean.vo.SaltCodeVo;
import com.galvofen.ubox.utils.Md5Utils;
import com.galvofen.ubox.utils.StringUtils;
import com.galvofen.ubox.utils.UserSession;

import retrofit2.Call;

import loginview.LoginView;

public class LoginPresenter extends LifePresenter<LoginView> {
    public LoginPresenter() {
    }

    /** The policies were accepted in the dialog the login button raised: go on with that login. */
    public void agreePolicy(String saltCodeType) {
        // Only forwards to fetchSaltCode with the same salt type.
        fetchSaltCode(saltCodeType);
    }

    public void fetchSaltCode(String saltCodeType) {
        LoginForm loginInfo = getView().getLoginForm();
        // The salt request names the account by login name, account type and area code, all read
        // from the view's current form.
        SaltCodeForm saltCodeForm = new SaltCodeForm(saltCodeType, loginInfo.getLoginName(), loginInfo.getAccountType()
                , loginInfo.getAreaCode());

        ApiClient.peekService().getSaltCode(saltCodeForm)
                .enqueue(new BaseCallback<DataResponse<SaltCodeVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<SaltCodeVo>> call,
                                           DataResponse<SaltCodeVo> result) {
                        // Both salts from the response go straight into login; login is not meant
                        // to be called before a salt response is available.
                        login(result.data.getSaltCode(), result.data.getRandomSalt());
                    }
                });
    }

    public void login(String saltCode, String randomSalt) {
        LoginForm loginInfo = getView().getLoginForm();
        // The form's saltCode field is given the random salt, not the account salt; the account
        // salt is used only inside the hash and is never sent.
        loginInfo.setSaltCode(randomSalt);
        // Hash with the account salt first, then with the one-time random salt
        String encodeByMD5First = Md5Utils.md5(loginInfo.getPassword() + saltCode);
        String encodeByMD5Second = Md5Utils.md5(encodeByMD5First + randomSalt);
        // From here the form's password field holds only the double hash, so the plain password is
        // not what the login request carries.
        loginInfo.setPassword(encodeByMD5Second);
        ApiClient.getService().login(loginInfo)
                .enqueue(new BaseCallback<DataResponse<LoginVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<LoginVo>> call,
                                           DataResponse<LoginVo> result) {
                        LoginVo loginVo = result.data;
                        // An empty token ends the flow silently: no session is saved and the view
                        // hears nothing.
                        if (StringUtils.isNotEmpty(loginVo.getToken())) {
                            UserInfo userInfo = new UserInfo();
                            userInfo.token = loginVo.getToken();
                            UserSession.getInstance().saveUserInfo(userInfo);
                            // fetchUserInfo and recordLogin are started back to back and do not
                            // wait for each other.
                            fetchUserInfo();
                            recordLogin();
                        }
                    }
                });
    }

    public void fetchUserInfo() {
        // The login screen's ending: the view is told of success only after the profile has been
        // saved.
        fetchUserInfo(() -> getView().onLoginSuccess());
    }

    /** Stores the logged-in user's info in the session, then goes on; login and sign-up both end here. */
    public static void fetchUserInfo(Runnable next) {
        ApiClient.peekService().getLoginUserInfo()
                .enqueue(new BaseCallback<DataResponse<LoginUserInfoVo>>() {
                    @Override
                    public void onResponse(Call<DataResponse<LoginUserInfoVo>> call, DataResponse<LoginUserInfoVo> infoVoDataResponse) {
                        LoginUserInfoVo userInfoVo = infoVoDataResponse.data;
                        // Saves a UserInfo built from the profile, after the token-only one saved
                        // during login.
                        UserInfo userInfo = UserInfo.buildUserInfo(userInfoVo);
                        UserSession.getInstance().saveUserInfo(userInfo);
                        // next runs only after the save, so whatever it opens can read the stored
                        // user.
                        next.run();
                    }
                });
    }

    public void recordLogin() {
        // The response is ignored; the call only reports the login to the server.
        ApiClient.peekService().isRecruitFirstLogin().enqueue(new BaseCallback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, DataResponse dataResponse) {

            }
        });
    }

}
