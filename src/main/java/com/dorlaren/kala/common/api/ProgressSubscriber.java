package com.dorlaren.kala.common.api;

import android.content.Context;

import baselib.dialog.LoadingDialog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.core.common.util.ToastUtils;

/**
 * Observer for RequestClient calls: shows a LoadingDialog while the call runs (unless
 * showProgress is false) and toasts the error message on failure. Override onNext.
 */
public class ProgressSubscriber<T> implements Observer<T> {
    private final LoadingDialog dialog;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showProgress) {
        dialog = showProgress ? new LoadingDialog(context) : null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (dialog != null) dialog.show();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
