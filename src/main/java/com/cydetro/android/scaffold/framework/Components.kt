/*
 * Activity and fragment components that inflate a layout through data binding and hand it a view
 * model or a presenter. Activity components do all their work in onCreate: BAC sets the content
 * view and the lifecycle owner. Each override calls super.onCreate first, so the binding exists
 * before it registers observers and calls setVariable. BMFC, for fragments, makes and registers
 * its view model in onCreate and builds the binding in onCreateView, so a second onCreateView gets
 * a new binding with the same view model. View models and presenters come from producers that run
 * on the first read.
 */
package com.cydetro.android.scaffold.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What an activity is made of: created in onCreate, after super.onCreate.
 */
interface IActivityComponent {
    /**
     * BaseActivity calls this right after super.onCreate and passes the same saved state.
     */
    fun onCreate(savedInstanceState: Bundle?)
}

/**
 * What a fragment is made of: created in onCreate, its view in onCreateView.
 */
interface IFragmentComponent {
    /**
     * Optional; BaseFragment calls it from its own onCreate, before any onCreateView.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    /**
     * The returned view becomes the fragment's view.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View
}

/**
 * Binding activity component: sets the layout as the content view through data binding.
 */
open class BAC<B : ViewDataBinding> @JvmOverloads constructor(
    protected val activity: FragmentActivity,
    protected val layoutId: Int,
    protected val bindingComponent: DataBindingComponent? = null,
    protected val lifecycleOwner: LifecycleOwner? = activity,
) : IActivityComponent {

    lateinit var binding: B
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(activity, layoutId, bindingComponent)
        // With a lifecycle owner, LiveData used in the layout's expressions is observed while the
        // owner is active; a null owner leaves it unobserved.
        binding.lifecycleOwner = lifecycleOwner
    }
}

/**
 * Binding + ViewModel activity component: the view model from the producer is set on the
 * binding as variable [viewModelId].
 */
open class BMAC<B : ViewDataBinding, VM> @JvmOverloads constructor(
    activity: FragmentActivity,
    layoutId: Int,
    bindingComponent: DataBindingComponent? = null,
    lifecycleOwner: LifecycleOwner? = activity,
    private val viewModelFactoryProducer: () -> VM,
    private val viewModelId: Int,
) : BAC<B>(activity, layoutId, bindingComponent, lifecycleOwner) {

    /** Same component, other parameter names. */
    constructor(
        activity: FragmentActivity,
        layoutId: Int,
        viewModelFactory: () -> VM,
        brViewModel: Int,
        bindingComponent: DataBindingComponent? = null,
        lifecycleOwner: LifecycleOwner? = activity,
    ) : this(activity, layoutId, bindingComponent, lifecycleOwner, viewModelFactory, brViewModel)

    private var vm: VM? = null

    /**
     * The first read calls the producer and keeps a non-null result, so a producer that returns
     * null is called again on every read.
     */
    val viewModel: VM
        get() = vm ?: viewModelFactoryProducer().also { vm = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        // A view model that is a LifecycleObserver follows the activity's lifecycle, not
        // lifecycleOwner.
        if (model is LifecycleObserver) {
            activity.lifecycle.addObserver(model)
        }
        // setVariable returns false when the layout declares no variable with viewModelId; that
        // result is ignored here.
        binding.setVariable(viewModelId, model)
    }
}

/**
 * Binding + presenter activity component: the presenter follows [presenterLifecycleOwner] and is
 * set on the binding as variable [presenterId].
 */
open class BPAC<B : ViewDataBinding, P> @JvmOverloads constructor(
    activity: FragmentActivity,
    layoutId: Int,
    bindingComponent: DataBindingComponent? = null,
    lifecycleOwner: LifecycleOwner? = activity,
    private val presenterFactory: () -> P,
    private val presenterLifecycleOwner: LifecycleOwner? = activity,
    private val presenterId: Int,
) : BAC<B>(activity, layoutId, bindingComponent, lifecycleOwner) {

    private var p: P? = null

    val presenter: P
        get() = p ?: presenterFactory().also { p = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter = presenter
        if (presenter is LifecycleObserver) {
            // When presenterLifecycleOwner is null, the presenter gets no lifecycle events.
            presenterLifecycleOwner?.lifecycle?.addObserver(presenter)
        }
        binding.setVariable(presenterId, presenter)
    }
}

/** ViewModel activity component. */
open class MAC<B : ViewDataBinding, VM>(
    activity: FragmentActivity, layoutId: Int, viewModelFactoryProducer: () -> VM, viewModelId: Int,
) : BMAC<B, VM>(activity, layoutId, null, activity, viewModelFactoryProducer, viewModelId)

/** ViewModel + presenter activity component. */
open class MPAC<B : ViewDataBinding, VM, P>(
    activity: FragmentActivity, layoutId: Int, viewModelFactoryProducer: () -> VM, viewModelId: Int,
    private val presenterFactory: () -> P, private val presenterId: Int,
) : BMAC<B, VM>(activity, layoutId, null, activity, viewModelFactoryProducer, viewModelId) {

    /**
     * Unlike BPAC, this presenter is only set on the binding and is not added as a lifecycle
     * observer.
     */
    val presenter: P by lazy { presenterFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after BMAC has set the view model, so the layout receives the view model first.
        binding.setVariable(presenterId, presenter)
    }
}

/**
 * Binding + ViewModel fragment component: the view model is made in onCreate, the binding in
 * onCreateView.
 */
open class BMFC<B : ViewDataBinding, VM> @JvmOverloads constructor(
    protected val fragment: Fragment,
    protected val layoutId: Int,
    protected val bindingComponent: DataBindingComponent? = null,
    protected val lifecycleOwner: LifecycleOwner? = fragment,
    private val viewModelFactoryProducer: () -> VM,
    private val viewModelId: Int,
) : IFragmentComponent {

    lateinit var binding: B
        private set

    private var vm: VM? = null

    val viewModel: VM
        get() = vm ?: viewModelFactoryProducer().also { vm = it }

    /**
     * Only makes and registers the view model; the binding does not exist until onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val model = viewModel
        if (model is LifecycleObserver) {
            fragment.lifecycle.addObserver(model)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, bindingComponent)
        binding.lifecycleOwner = lifecycleOwner
        // Each call builds a new binding but sets the same cached view model on it.
        binding.setVariable(viewModelId, viewModel)
        return binding.root
    }
}
