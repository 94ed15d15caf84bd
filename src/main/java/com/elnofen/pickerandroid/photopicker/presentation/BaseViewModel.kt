/*
 * Base for view models that expose error, loading and message state as read-only LiveData fed by
 * RxJava observers. Subclasses extend the inner BaseObserver and implement onSuccess. Each
 * subscription goes into one shared CompositeDisposable, which is cleared when the view model is
 * cleared. Values are set with postValue, so observers may run off the main thread.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {
    protected abstract val tag: String
    protected val mErrorLiveData = MutableLiveData<Boolean>()
    protected val mMessageLiveData = MutableLiveData<String>()
    protected val mLoadingLiveData = MutableLiveData<Boolean>()

    protected val mCompositeDisposable = CompositeDisposable()

    val errorLiveData: LiveData<Boolean>
        get() = mErrorLiveData

    val loadingLiveData: LiveData<Boolean>
        get() = mLoadingLiveData

    val messageLiveData: LiveData<String>
        get() = mMessageLiveData

    override fun onCleared() {
        // Clearing disposes the added subscriptions, so their results stop reaching this view
        // model.
        mCompositeDisposable.clear()
        super.onCleared()
    }

    protected abstract inner class BaseObserver<Data : Any> : Observer<Data> {

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            // An error turns loading off and raises the error flag; the message LiveData is left
            // unchanged.
            mLoadingLiveData.postValue(false)
            mErrorLiveData.postValue(true)
            Log.d("TAG===Usplash","onError: "+e.message)

        }

        override fun onNext(data: Data) {
            UnsplashPhotoPicker.isLoggingEnabled()
            // Loading is switched off before onSuccess runs, so subclasses only handle the data.
            mLoadingLiveData.postValue(false)
            Log.d("TAG===Usplash","onSuccess: "+data)

            onSuccess(data)
        }

        override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
            Log.d("TAG===Usplash","onSubscribe: "+d.isDisposed)

        }

        abstract fun onSuccess(data: Data)
    }

}
