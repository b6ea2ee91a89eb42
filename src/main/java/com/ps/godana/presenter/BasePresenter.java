package com.ps.godana.presenter;

import android.content.Context;

import com.ps.godana.bean.Apii;
import com.ps.godana.contract.BaseView;
import com.ps.godana.net.ApiClient;
import com.ps.godana.net.ApiService;
import com.ps.godana.util.T;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a server call off the main thread and turns its envelope into the view's calls: code 0 with
 * data to the caller's success, code 0 without data to noData, another code to submitError (its
 * message also shown), a failure to getError. The progress dialog closes on every outcome.
 */
public abstract class BasePresenter<V extends BaseView> {

    public static final int CODE_OK = 0;

    protected Context mContext;
    protected V mView;
    /**
     * Holds every call started by request, so onDetach can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    protected ApiService api() {
        return ApiClient.getService();
    }

    /** What a screen does with a successful answer. */
    public interface Success<D> {
        void accept(D data, Apii.Header header);
    }

    protected <D> void request(Observable<Apii<D>> call, final Success<D> success) {
        // The call runs on an IO thread, and its answer is handled on the main thread, where the
        // view may be touched.
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Apii<D>>() {
                    @Override
                    public void accept(Apii<D> apii) {
                        // After onDetach mView is null, so an answer that still arrives is
                        // dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.hiddenProgressDialog();
                        Apii.Header header = apii.getHeader();
                        // A non-zero code takes priority, even when the answer also carries data.
                        if (header.getCode() != CODE_OK) {
                            T.showShort(header.getMsg());
                            mView.submitError(header.getMsg());
                        } else if (apii.getData() == null) {
                            mView.noData();
                        } else {
                            success.accept(apii.getData(), header);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView == null) {
                            return;
                        }
                        mView.hiddenProgressDialog();
                        mView.getError(throwable);
                    }
                }));
    }

    /** Drops the view and cancels what is in flight, so no answer reaches a closed screen. */
    public void onDetach() {
        // clear cancels each pending call but leaves the container open for later adds.
        disposables.clear();
        mView = null;
    }
}
