package com.unvbox.base_mvvm.base.mvvm.v;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.unvbox.base_mvvm.base.mvvm.vm.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * Binding activity with a view model of the class named by the second type argument, made by
 * getViewModelFactory() and set as the binding's getVariableId() variable.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<B> {
    private VM viewModel;

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindEvents() {
        // Index 1 is VM. This works only if the concrete activity directly extends
        // BaseMvvmActivity with real type arguments; otherwise the cast to ParameterizedType
        // fails.
        Class<VM> type = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // getViewModelFactory() must return a ViewModelProvider.Factory, or this cast throws.
        viewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) getViewModelFactory()).get(type);
        binding.setVariable(getVariableId(), viewModel);
        // Subclass hooks run in this order: created, then observers, then views.
        onViewModelCreated(viewModel);
        initObservers(viewModel);
        initView();
    }

    protected abstract int getVariableId();

    protected abstract Object getViewModelFactory();

    protected abstract void onViewModelCreated(VM viewModel);

    protected abstract void initObservers(VM viewModel);

    protected abstract void initView();
}
