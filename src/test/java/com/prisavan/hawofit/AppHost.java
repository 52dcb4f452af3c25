package com.prisavan.hawofit;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric with the host's part that it leaves out, as Android does it for the app: the
 * manifest's content providers are created before the Application (androidx.startup's
 * initializers run), and a service that the app starts or binds is looked up in the manifest,
 * created once, started (onStartCommand) or bound (its binder handed to the connection), and
 * destroyed once it is stopped and unbound. Robolectric itself only records a start, and reports
 * a bind as connected with no service. Run by StartApp and by the tests that reach a service the
 * way the app does.
 */
public class AppHost extends RobolectricTestRunner {

    public AppHost(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] shadows = super.getExtraShadows(method);
        Class<?>[] all = Arrays.copyOf(shadows, shadows.length + 1);
        all[shadows.length] = Services.class;
        return all;
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((org.robolectric.internal.AndroidSandbox) sandbox).getTestEnvironment();
        Method install = environment.getClass().getMethod("setInstallContentProviders", boolean.class);
        install.invoke(environment, true);
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
        } finally {
            install.invoke(environment, false); // the sandbox is shared with the plain runner's tests
        }
    }

    /** The running instance of the app's service, or null. */
    public static <T extends Service> T service(Class<T> type) {
        return type.cast(Services.running.get(type.getName()));
    }

    /** The app's services that run now. */
    public static Set<String> services() {
        return Services.running.keySet();
    }

    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class Services extends ShadowContextImpl {
        private static final Map<String, Service> running = new ConcurrentHashMap<>();
        private static final Set<String> started = ConcurrentHashMap.newKeySet();
        private static final Map<ServiceConnection, String> connections = new ConcurrentHashMap<>();
        private static Application app;
        private static int startId;

        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName name = super.startService(intent);
            String cls = declared(intent);
            if (cls != null) {
                started.add(cls);
                post(() -> service(cls, intent).onStartCommand(intent, 0, ++startId));
            }
            return name;
        }

        @Implementation
        @Override
        protected boolean stopService(Intent intent) {
            String cls = declared(intent);
            if (cls == null) return super.stopService(intent);
            boolean wasStarted = started.remove(cls);
            post(() -> destroyIfIdle(cls));
            return wasStarted;
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            String cls = declared(intent);
            if (cls == null) return super.bindService(intent, connection, flags);
            connections.put(connection, cls);
            post(() -> {
                if (connections.containsKey(connection)) {
                    connection.onServiceConnected(new ComponentName(app, cls), service(cls, intent).onBind(intent));
                }
            });
            return true;
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            String cls = connections.remove(connection);
            if (cls == null) {
                super.unbindService(connection);
            } else {
                post(() -> destroyIfIdle(cls));
            }
        }

        /** The service of the app's manifest that the intent names, or null. */
        private static synchronized String declared(Intent intent) {
            if (app != RuntimeEnvironment.getApplication()) { // a new test: a new process
                app = RuntimeEnvironment.getApplication();
                running.clear();
                started.clear();
                connections.clear();
            }
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) return null;
            return info.serviceInfo.name;
        }

        private static Service service(String cls, Intent intent) {
            Service service = running.get(cls);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), intent).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(cls + " is declared but not built", e);
                }
                running.put(cls, service);
            }
            return service;
        }

        private static void destroyIfIdle(String cls) {
            if (!started.contains(cls) && !connections.containsValue(cls) && running.containsKey(cls)) {
                running.remove(cls).onDestroy();
            }
        }

        private static void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
