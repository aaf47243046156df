package com.solvotec.commonbase.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * V only types the stored view; attachView accepts any BaseView, so implementations cast it and
 * callers must pass a view of type V.
 */
interface MvpPresenter<V : BaseView?> {
    /**
     * Attach the MVP View to Presenter.
     *
     *
     * An ideal implementation for it is `this.mView = (V) v;`
     */
    fun attachView(v: BaseView?)

    /**
     * Detach the exist MVP View to avoid view leak.
     *
     *
     * An ideal implementation for it is `if(this.mView != null) this.mView = null;`
     */
    fun detachView()

    /**
     * called when [BaseView]'s Status change. we can also listen [BaseView] status by [Lifecycle]
     * by lifecycleOwner#getLifecycle().addObserver(observer);
     */
    fun onAttachedViewStatusChange(source: LifecycleOwner, event: Lifecycle.Event)
}
