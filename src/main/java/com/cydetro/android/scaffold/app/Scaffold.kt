package com.cydetro.android.scaffold.app

import android.app.Application
import android.content.Context

/**
 * Holds the application context for the whole scaffold. The Application calls [init] first.
 */
object Scaffold {

    private lateinit var application: Application

    val context: Context
        @JvmName("context") get() = application

    @JvmStatic
    fun getContext(): Context = application

    /** Keeps the application and starts writing crash logs (see ScaffoldConfig.Logger). */
    @JvmStatic
    fun init(application: Application) {
        this.application = application
        com.cydetro.android.scaffold.support.logger.CrashLogs.install(application)
    }

    internal fun isInitialized() = this::application.isInitialized
}
