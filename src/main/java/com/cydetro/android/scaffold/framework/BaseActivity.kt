package com.cydetro.android.scaffold.framework

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity built from one component ([newAC]), made right after super.onCreate.
 */
abstract class BaseActivity<T : IActivityComponent> : AppCompatActivity() {

    lateinit var ac: T
        private set

    protected abstract fun newAC(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ac = newAC()
        ac.onCreate(savedInstanceState)
    }
}

/**
 * A fragment built from one component ([newFC]).
 */
abstract class BaseFragment<T : IFragmentComponent> : androidx.fragment.app.Fragment() {

    lateinit var fc: T
        private set

    protected abstract fun newFC(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fc = newFC()
        fc.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?
    ): android.view.View? = fc.onCreateView(inflater, container)
}

/**
 * Logic of a screen that follows the activity's lifecycle.
 */
open class BaseActivityPresenter<T : AppCompatActivity>(val activity: T) :
    androidx.lifecycle.DefaultLifecycleObserver
