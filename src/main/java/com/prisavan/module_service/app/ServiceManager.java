/*
 * Sets up the service layer at application start and tears it down at exit. initialize stores the
 * GlobalTaskManager and Environment singletons, sends crash and RxJava error handling to logging,
 * starts the database, Bluetooth and watch SDKs, and sets map privacy consent, then registers
 * three static listeners: a Bluetooth state receiver, an observer of the connected device, and a
 * process lifecycle observer. destroy removes those same listener instances and shuts the managers
 * and SDKs down; keeping the listeners in static final fields pairs register and unregister on
 * identical objects. The listeners drive syncing and OTA checks on connect and on app resume, and
 * state cleanup on disconnect or Bluetooth off.
 */
package com.prisavan.module_service.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.prisavan.module_service.bluetooth.BluetoothState;
import com.prisavan.module_service.bluetooth.BluetoothStateBroadcastReceiver;
import com.prisavan.module_service.core.BluetoothStateManager;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceMenstrualManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceWorldClockManager;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.VoiceUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.watchface.LordanixWatchSDK;
import com.lordanix.siflidfu.LordanixDFUService;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.crash.CaocConfig;

/*
 * 服务层管理器
 */
public class ServiceManager {

	/**
	 * Only reports the DFU service's busy state; keeps no state of its own.
	 */
	public static boolean isQJSOTAServiceRunning() {
		return LordanixDFUService.isDfuBusy();
	}

	/**
	 * Matches the fully qualified class name against each running service entry, logging every
	 * name seen, and returns true on the first match, false when none match or the list is empty.
	 */
	public static boolean isServiceRunning(Class serviceClass) {
			ActivityManager manager = (ActivityManager) Scaffold.getContext()
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Loop through the running services
			List<ActivityManager.RunningServiceInfo> serviceList = manager
					.getRunningServices(Integer.MAX_VALUE);
			for (ActivityManager.RunningServiceInfo service : serviceList) {
				Log.e("ServiceManager", "==service_name==" + service.service.getClassName().toString());
				if (serviceClass.getName().equals(service.service.getClassName())) {
					Log.e("ServiceManager", serviceClass.getName() + " running=true");
					return true;
				}
			}
			return false;
	}


	/**
	 * A non-null value is treated as connected, a null as disconnected.
	 */
	private static final Observer<ConnectDevice> connectDeviceObserver = (connectDevice) -> {
		//有连接状态变更，则触发自动同步
		if (connectDevice != null) {
			BindDevice bindDevice = DeviceBindManager.getBindDevice();
			if (bindDevice != null) {
				// The three steps run one after another on an io thread; each ends in
				// onErrorComplete, so a failed world clock or menstrual sync does not skip the
				// later steps.
				Completable.fromRunnable(() -> {
					DeviceWorldClockManager.sync().onErrorComplete().blockingAwait();
					DeviceMenstrualManager.sync().onErrorComplete().blockingAwait();
					//拉取一下最新的OTA
					DeviceUpgradeManager.checkUpgradeInfo(true).onErrorComplete().blockingAwait();
				})
						.subscribeOn(Schedulers.io())
						.onErrorComplete()
						.subscribe();
			}
		} else {
			//断开则停止查找手机
			GlobalTaskManager.stopFindPhone();
			//清理升级信息缓存
			DeviceUpgradeManager.removeDeviceUpgradeInfoCache();
			//通知升级信息更新
			DeviceUpgradeManager.notifyDeviceUpgradeInfoUpdate(null);
		}
	};

	/**
	 * Corrects app state only when Bluetooth turns OFF while a connected device is still recorded;
	 * all other transitions are ignored.
	 */
	private static final BroadcastReceiver bluetoothBroadcastReceiver = new BluetoothStateBroadcastReceiver() {

		@Override
		protected void onStateChanged(Context context, BluetoothState currentState,
									  @Nullable BluetoothState previousState) {
			//蓝牙关闭，如果连接状态还有数据，那么直接将连接状态置空，同时调断开
			if (BluetoothState.OFF == currentState && DeviceConnectManager.getConnectDevice() != null) {
				DeviceLogger.warn("【连接状态校正】蓝牙已关闭，但应用还处于连接状态 -> 更新应用状态为未连接");
				//重置连接状态
				DeviceConnectManager.setConnectDevice(null);
				//断开连接，不对设备进行反初始化
				DeviceSDKProxy.disconnectWithoutClean();
			}
		}
	};

	private static final LifecycleEventObserver processLifecycleEventObserver = new LifecycleEventObserver() {
		@Override
		public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
			Logger.Companion.info("【进程生命周期】状态变化：" + event);
			// Only ON_RESUME triggers work, so the auto upgrade check runs each time the process
			// returns to the foreground.
			if (Lifecycle.Event.ON_RESUME == event) {
				// The catch covers exceptions thrown while building the Completable; errors it
				// emits later are swallowed by onErrorComplete.
				try {
					DeviceLogger.error("【进程生命周期】 OTA - 检查自动更新 异常===Lifecycle.Event.ON_RESUME===checkAutoUpgradeInfo");
					//检查并尝试自动升级
					DeviceUpgradeManager.checkAutoUpgradeInfo()
							.subscribeOn(Schedulers.io())
							.onErrorComplete()
							.subscribe();
				} catch (Exception e) {
					DeviceLogger.error("【进程生命周期】 OTA - 检查自动更新 异常", e);
				}
			}
		}
	};

	/**
	 * Must run on the main thread, since observeForever and adding a lifecycle observer both
	 * require it. observeForever delivers any current connected device at once, so registering the
	 * listeners after the database and SDKs start means an immediate sync finds them initialized.
	 */
	public static void initialize(Application application, GlobalTaskManager globalTaskManager, Environment environment) throws Exception {
		DeviceLogger.info("服务层初始化：versionName = " + PackageHelper.INSTANCE.getMyPackageInfo().versionName + ", versionCode = " + PackageHelper.INSTANCE.getMyPackageInfo().versionCode);
		GlobalTaskManager.instance = globalTaskManager;
		Environment.instance = environment;
		CaocConfig.Builder.create()
				.enabled(false) //接管默认的错误捕获处理
				.apply();
		// Replaces RxJava's default, which hands undeliverable errors to the thread's uncaught
		// exception handler, with a warning log.
		RxJavaPlugins.setErrorHandler(ex -> DeviceLogger.warn("【RxJava】" + "Undeliverable exception received, not sure what to do", ex));
		//初始化数据库管理器
		DatabaseManager.initialize(application);
		//初始化蓝牙
		BluetoothStateManager.initialize(application);
		BluetoothSDKManager.initialize(application);
		//初始化QJSSDK
		SFSDK.getInstance().init(application);
		//初始化新ota sf
		LordanixWatchSDK.getInstance().init(application);
		AMapUtilCoreApi.setCollectInfoEnable(false);
		//高德地图，必须隐私合规之后才能初始化地图可用
		AMapLocationClient.updatePrivacyShow(Scaffold.getContext(), true, true);
		// Consent is passed as already shown and agreed, with no user prompt at this point.
		AMapLocationClient.updatePrivacyAgree(Scaffold.getContext(), true);
		MapsInitializer.updatePrivacyShow(Scaffold.getContext(), true, true);
		MapsInitializer.updatePrivacyAgree(Scaffold.getContext(), true);
		//初始化蓝牙状态广播接收器
		BluetoothStateBroadcastReceiver.Companion.register(application, bluetoothBroadcastReceiver);
		//连接状态监听
		DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectDeviceObserver);
		//APP生命周期
		ProcessLifecycleOwner.get().getLifecycle().addObserver(processLifecycleEventObserver);
	}

	/**
	 * Unregisters the same static listener instances that initialize registered, so it pairs with
	 * an earlier initialize; the Environment and GlobalTaskManager singletons are left as set.
	 */
	public static void destroy(Application application) throws Exception {
		Logger.Companion.info("服务层销毁");
		//销毁蓝牙
		BluetoothStateManager.destroy(application);
		//销毁数据库管理器
		DatabaseManager.destroy(application);
		//进程生命周期
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(processLifecycleEventObserver);
		//连接状态监听
		DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectDeviceObserver);
		//应用蓝牙状态广播接收器
		BluetoothStateBroadcastReceiver.Companion.unregister(application, bluetoothBroadcastReceiver);
		//销毁SDK
		BluetoothSDKManager.destroy(application);
		VoiceUtils.getInstance().onDestroy();
	}

}
