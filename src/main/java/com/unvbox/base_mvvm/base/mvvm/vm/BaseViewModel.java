package com.unvbox.base_mvvm.base.mvvm.vm;

import androidx.lifecycle.ViewModel;

import repository.BaseRepository;

/**
 * View model over the repository that serves its data.
 */
public abstract class BaseViewModel<R extends BaseRepository> extends ViewModel {
    protected final R repository;

    protected BaseViewModel(R repository) {
        // The repository is fixed at construction, so a factory has to supply it.
        this.repository = repository;
    }
}
