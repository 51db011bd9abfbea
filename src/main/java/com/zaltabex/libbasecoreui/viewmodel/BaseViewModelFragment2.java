/*
 * Base for fragments built on a view binding and a view model. onCreateView returns the binding's
 * root. onViewCreated then makes the model, ties its loading state to a progress dialog, and hands
 * over to initView and initData. The dialog is made on first show and dropped with the view, so a
 * recreated view gets a new one.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.widget.CustomProgressDialog;

/**
 * A fragment with its view binding and view model. The view is the binding's root; once it exists
 * the model is made, its loading state shown in a dialog, then initView and initData run.
 * initView is declared in Java so that subclasses may take the view as View or View?.
 */
public abstract class BaseViewModelFragment2<VM extends BaseViewModel2, VB extends ViewBinding> extends Fragment {
    protected VM model;
    protected VB binding;
    /**
     * Null until first shown, and null again after onDestroyView.
     */
    private CustomProgressDialog loadingDialog;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = createViewModel();
        // Observed with the view's lifecycle owner rather than the fragment's, so each new view
        // registers its own observer. Statuses other than STATUS_SHOW and STATUS_HIDE change
        // nothing.
        model.getLoadingViewData().observe(getViewLifecycleOwner(), data -> {
            if (data.getStatus() == BaseViewModel2.STATUS_SHOW) {
                showLoadingDialog();
            } else if (data.getStatus() == BaseViewModel2.STATUS_HIDE) {
                hideLoadingDialog();
            }
        });
        initView(view);
        initData();
    }

    public void showLoadingDialog() {
        // One dialog is reused for the life of the view. requireContext throws if the fragment is
        // not attached.
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(requireContext());
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before its reference is cleared, so a showing dialog does not
        // stay up after its view is gone.
        hideLoadingDialog();
        loadingDialog = null;
        super.onDestroyView();
    }
}
