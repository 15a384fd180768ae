package com.evribex.evribex.network.subscriber;

import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.exception.ApiException;
import com.evribex.evribex.utils.DebugLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's result to its OnResultCallBack: the result to onSuccess, a server failure
 * (code and msg, so code 2 asks for a new login) or any other failure (-2 and its message) to
 * onError. The callback may be null; onPreExecute is left to the caller.
 */
public class HttpSubscriber<T> implements Observer<T> {

    private final OnResultCallBack<T> mCallBack;

    public HttpSubscriber(OnResultCallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (mCallBack != null) {
            mCallBack.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        DebugLog.e(e.toString());
        if (mCallBack == null) {
            return;
        }
        if (e instanceof ApiException) {
            mCallBack.onError(((ApiException) e).code, ((ApiException) e).msg);
        } else {
            mCallBack.onError(-2, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
