/*
 * Fragment base that, after the base class builds the view, takes the data binding from it and
 * runs initViews and then initData. It then registers itself on the view lifecycle, so each
 * lifecycle event is logged under the subclass's simple class name. The context stored in onAttach
 * backs the host activity cast.
 */
package com.android.baselib.ui.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mmkv.MMKV
import androidx.databinding.ViewDataBinding
import core.BasePresenter

abstract class BindingFragment<P : BasePresenter<*>, T : ViewDataBinding>() : BaseFragment<P>(), LifecycleObserver {
    lateinit var mContext: Context

    lateinit var binding: T
    val logTag: String = javaClass.simpleName

    override fun onInitView(savedInstanceState: Bundle?, rootView: View?) {
        super.onInitView(savedInstanceState, rootView)
        // Assigned before the hooks run, so initViews and initData can use binding; reading it
        // before onInitView throws, because it is lateinit.
        binding = super.getBinding<T>()
        initViews()
        initData()
        this.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun getHostActivity(): FragmentActivity {
        // Valid only after onAttach, and throws ClassCastException when the attached context is
        // not a FragmentActivity.
        return mContext as FragmentActivity
    }

    fun getMmkv(): MMKV? {
        return MMKV.defaultMMKV()
    }

    abstract fun initViews()

    abstract fun initData()

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        Log.d("onLifecycleChanged", "$logTag  >>  $event")
    }
}
