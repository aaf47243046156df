/*
 * Keeps a nullable view that attachView sets and detachView clears, and passes loading, LoadSir
 * and toast calls on to it, so calls made after detach do nothing. Coroutines run in the inherited
 * presenter scope, which detachView cancels before it drops the view. The last lifecycle state is
 * cached from onAttachedViewStatusChange.
 */
package com.solvotec.commonbase.base

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.log.ToastHelper
import util.getString
import kotlinx.coroutines.Job

/**
 * Presenter的通用实现类，建议实现自己的BasePresenter继承这个类，然后让需要使用MVP模式的Presenter继承自己实现的BasePresenter
 */
open class BasePresenterImp<V : BaseView> : BasicPresenter(), MvpPresenter<V> {
    /**
     * presenter中保存的View层的引用
     *
     */
    @JvmField
    var mView: V? = null

    /**
     * 用于根据实体类属性判断加载动画显示隐藏 当有属性完成，需要判断是否关闭加载动画等操作时使用，可以不用这个类
     */
    @JvmField
    protected var loadSuccess: Boolean = false


    private var mAttachedLifecycleOwnerState: Lifecycle.State? = null

    override fun attachView(v: BaseView?) {
        // The cast is unchecked because V is erased at runtime, so passing null just clears mView.
        this.mView = v as V
    }

    fun createParams(): HashMap<String, Any> {
        return hashMapOf()
    }

    override fun detachView() {
        // The parent cancels the scope first, so running coroutines stop before the view is
        // dropped. The scope is never recreated, so jobs launched after this never run.
        super.detachView()
        this.mView = null
    }

    /**
     * 获取当前的生命周期 也可以使用 [Lifecycle.Event.ON_DESTROY] 等自行判断当前生命周期
     */
    val lifecycleState: Lifecycle.State?
        get() = mAttachedLifecycleOwnerState

    /**
     * 关闭加载中样式
     */
    fun hidLoading() {
        mView?.hideLoading()
    }

    override fun onAttachedViewStatusChange(source: LifecycleOwner, event: Lifecycle.Event) {
        // Stores the owner's current state, not the event itself: for example, ON_PAUSE leaves
        // STARTED here.
        mAttachedLifecycleOwnerState = source.lifecycle.currentState
    }

    /**
     * Running an suspend-task in a coroutine context
     * @param work suspend-task run in a coroutine context
     */
    fun runOnCoroutine(work: suspend () -> Unit): Job {
        // Exceptions from work are logged by doOnCoroutine and not rethrown to the caller.
        return doOnCoroutine { work() }
    }

    /**
     * 显示loadsir空数据提示
     */
    fun showLoadEmpty() {
        mView?.showLoadSirEmpty()
    }

    /**
     * 显示loadsir加载异常提示
     */
    fun showLoadFailure(msg: String?) {
        mView?.showLoadSirError(msg)
    }

    /**
     * 显示loadsir加载中提示
     */
    fun showLoadSirLoading() {
        mView?.showLoadSirLoading()
    }

    /**
     * 显示loadsir正常内容加载界面
     */
    fun showLoadSuccess() {
        mView?.showLoadSirSuccess()
    }

    /**
     * MVP-View显示加载动画
     *
     */
    fun showLoading() {
        mView?.showLoading()
    }

    /**
     * 显示提示消息
     */
    fun showToast(@StringRes res: Int) {
        // Turns the resource into a string and uses the String overload, so every toast goes
        // through ToastHelper.showShort.
        showToast(getString(res))
    }

    /**
     * MVP-View显示加载动画
     *
     */
    fun showLoading(msg: String?) {
        mView?.showLoading(msg)
    }

    /**
     * 显示提示消息
     */
    fun showToast(msg: String?) {
        ToastHelper.showShort(msg)
    }

}
