package com.dorlaren.kala.common.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * Screen whose content is a view binding: inflateBinding() becomes the content view, then
 * initViews() runs.
 */
public abstract class MyBaseVBActivity<VB extends ViewBinding> extends MyBaseActivity {
    private VB binding;

    protected abstract VB inflateBinding();

    protected abstract void initViews();

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initViews();
    }
}
