/*
 * Exposes a user's authentication info to observers: loadUserAuthInfo asks the repository to fetch
 * it, and the repository reports back through authInfoListener, whose success handler posts the
 * result into the lazily created LiveData. The handler posts straight to that field, so
 * getAuthInfoLiveData must be called before loadUserAuthInfo. Failures are dropped without any
 * update.
 */
package com.galvofen.ubox.ui.authentication.vm;

import androidx.lifecycle.MutableLiveData;

import com.galvofen.ubox.bean.vo.AuthInfoVo;
import com.galvofen.ubox.ui.authentication.m.AuthInfoRepository;
import com.unvbox.base_mvvm.base.mvvm.vm.BaseViewModel;

import listener.RepositoryListener;

public class AuthInfoViewModel extends BaseViewModel {
    private AuthInfoRepository repository;

    public AuthInfoViewModel(AuthInfoRepository repo) {
        super(repo);
        repository = repo;

        // Instance field initializers run before the constructor body, so authInfoListener is
        // already built when it is registered here.
        repository.setBaseListener(authInfoListener);
    }

    private MutableLiveData<AuthInfoVo> authInfoLiveData;

    public MutableLiveData<AuthInfoVo> getAuthInfoLiveData() {
        if (authInfoLiveData == null) {
            authInfoLiveData = new MutableLiveData<>();
        }
        return authInfoLiveData;
    }

    public void loadUserAuthInfo() {
        repository.getUserAuthInfo();
    }

    public final RepositoryListener authInfoListener = new RepositoryListener() {
        @Override
        public void onSuccess(Object data, String identifier) {
            // postValue lets the repository deliver from a background thread; the data is cast to
            // AuthInfoVo, so any other type fails with a ClassCastException.
            authInfoLiveData.postValue((AuthInfoVo) data);
        }

        @Override
        public void onFailure(String errorMessage) {

        }
    };

}
