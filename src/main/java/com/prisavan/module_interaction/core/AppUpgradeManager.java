/*
 * Checks a remote endpoint for a newer app release and, when one exists, shows an upgrade dialog.
 * checkUpgradeInfo runs on the IO scheduler and blocks on the network call. It stores the result
 * through setUpdateAppInfo into a static field and a LiveData, then blocks on showDialog.
 * showDialog runs on the main thread and reads that static field, so the field must be set before
 * the dialog is built. A preference entry under UPGRADE_TAG remembers the local-plus-remote
 * version pair the user dismissed, so an unforced dialog reappears only when either version
 * changes.
 */
package com.prisavan.module_interaction.core;

import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.AppUpgradeInfo;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.AppUpgradeRemote;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * app升级相关事务
 */
public class AppUpgradeManager {

  /**
   * Name of the SPUtils preference file that holds the dismissed-version marker.
   */
  public final static String UPGRADE_TAG = "com.prisavan.AppUpgradeManager";

  /**
   * Key inside that file; its value is the local version concatenated with the remote one, e.g.
   * local 1.2.0 and remote 1.3.0 store 1.2.01.3.0.
   */
  public final static String VERSION = "version";

  /**
   * Last check result, read by showDialog; null before any check and when the server offers no
   * newer version.
   */
  private static AppUpgradeInfo appUpgradeInfo = null;
  /**
   * Observable mirror of the same value; postValue lets it be set from the IO thread, and it
   * reaches observers later on the main thread.
   */
  private static final MutableLiveData<AppUpgradeInfo> appUpgradeInfoMutableLiveData = new MutableLiveData<>();

  public static AppUpgradeInfo getAppUpgradeInfo() {
    return appUpgradeInfo;
  }

  public static MutableLiveData<AppUpgradeInfo> getAppUpgradeInfoLiveData() {
    return appUpgradeInfoMutableLiveData;
  }

  /**
   * Sets the field at once and posts to the LiveData, so readers of the field see the new value
   * before LiveData observers do.
   */
  public static void setUpdateAppInfo(AppUpgradeInfo appUpgradeInfo) {
    AppUpgradeManager.appUpgradeInfo = appUpgradeInfo;
    AppUpgradeManager.appUpgradeInfoMutableLiveData.postValue(appUpgradeInfo);
  }

  /**
   * 校验并显示app新版本信息
   */
  public static Completable checkUpgradeInfo(FragmentActivity activity, boolean isShowDialog) {
    return Completable.create(emitter -> {
      try {
        // Blocks this IO thread for up to 15 seconds; a timeout or network error is caught below
        // and fails the Completable.
        RemoteResponse response = RetrofitClient.<AppUpgradeRemote>retrofit().create(AppUpgradeRemote.class)
          .checkUpgrade(
            Environment.server().customer_code,
            Environment.server().name_for_upgrade,
            ResourceUtils.getString(R.string.upgrade_language))
          .timeout(15, TimeUnit.SECONDS)
          .blockingGet();
        // A non-OK reply fails the check with the server's code in the message.
        if (!response.isOk()) {
          throw new IllegalStateException("app.upgrades() error [code = " + response.getCode() + "]");
        }
        // Clears the previous result first, so a stale newer version is not kept when the server
        // now reports none.
        setUpdateAppInfo(null);
        AppUpgradeInfo info = AppUpgradeRemote.getResponseBody((Map<String, Object>) response.getData());
        // Skips a null body, a missing androidVo or an empty version string.
        if (verifyAppUpdateInfo(info)) {
          String remoteVersion = info.androidVo.version;
          String localVersion = PackageHelper.INSTANCE.getMyPackageInfo().versionName;
          if (compareVersion(remoteVersion, localVersion)) { // 有新版本
            setUpdateAppInfo(info);
            String version = SPUtils.getInstance(UPGRADE_TAG).getString(VERSION);
            // Shown when the caller forces it, or when the stored marker differs from the current
            // pair, e.g. stored 1.2.01.3.0 but remote now 1.4.0.
            if (isShowDialog || !version.equals(localVersion + remoteVersion)) { // 强制或者之前没有保存下版本号
              // Blocks the IO thread until the dialog's Completable ends, i.e. until the user
              // closes it or taps update.
              showDialog(activity, isShowDialog).blockingAwait();
            }
          }
        }
        emitter.onComplete();
      } catch (Exception e) {
        emitter.onError(e);
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Builds the upgrade dialog on the main thread from appUpgradeInfo, so a non-null value must
   * already be stored. isShowDialog also decides whether back or an outside tap may close the
   * dialog.
   */
  public static Completable showDialog(FragmentActivity activity, boolean isShowDialog) {
    return Completable.create(emitter -> {
      try {
        DialogSupport.<CustomDialog>customDialog(activity)
          .setViewLayoutResId(R.layout.view_upgrade_dialog)
          .setViewBinder((dialog, view) -> {
            TextView dialogUpgradeTvVersion = view.findViewById(R.id.dialog_upgrade_tv_version);
            String version = appUpgradeInfo.androidVo.version;
            dialogUpgradeTvVersion.setText("v" + appUpgradeInfo.androidVo.version);
            TextView dialogUpgradeTvMsg = view.findViewById(R.id.dialog_upgrade_tv_msg);
            dialogUpgradeTvMsg.setText(appUpgradeInfo.androidVo.updateContent);
            dialogUpgradeTvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
            MaterialButton dialogUpgradeBtnCancel = view.findViewById(R.id.dialog_upgrade_btn_cancel);
            MaterialButton dialogUpgradeBtnUpdate = view.findViewById(R.id.dialog_upgrade_btn_update);
            String forceUpdateVersion = appUpgradeInfo.androidVo.forceUpdateVersion;
            // With no forced version given, the advertised version becomes the threshold, so any
            // newer release hides the cancel button.
            if (forceUpdateVersion == null || forceUpdateVersion.isEmpty()) {
              forceUpdateVersion = version;
            }
            String localVersion = PackageHelper.INSTANCE.getMyPackageInfo().versionName;
            // Cancel is hidden when the local version is below the threshold, e.g. force 2.0 with
            // local 1.9 hides it, force 1.5 with local 1.9 keeps it.
            if (compareVersion(forceUpdateVersion, localVersion)) {
              dialogUpgradeBtnCancel.setVisibility(View.GONE); // 强制更新
            }
            dialogUpgradeBtnCancel.setOnClickListener(view1 -> {
              dialog.dismiss();
              emitter.onComplete();
              /*
              非强制升级情况下 记录版本号,下次启动不弹框提醒
              * */
              SPUtils.getInstance(UPGRADE_TAG).put(VERSION, localVersion + version);
            });
            dialogUpgradeBtnUpdate.setOnClickListener(view1 -> {
              try {
                Uri uri = Uri.parse(appUpgradeInfo.androidVo.qqUrl);
                // qqUrl is the default; when the device's default locale country differs from
                // China's, googlePlayUrl is used instead.
                if (!(Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry()))) {
                  uri = Uri.parse(appUpgradeInfo.androidVo.googlePlayUrl);
                }
                // A missing or invalid link ends the flow without launching anything.
                if (!URLUtil.isValidUrl(uri.toString())) {
                  emitter.onComplete();
                  return;
                }
                Intent intent = new Intent();
                try {
                  intent.setAction(Intent.ACTION_VIEW);
                  intent.setData(uri);
                  // Hands the link to whichever app handles ACTION_VIEW; if none does,
                  // startActivity throws and the Completable fails.
                  activity.startActivity(intent);
                } catch (Exception e) {
                  emitter.onError(e);
                }
              } catch (Exception e) {
                emitter.onError(e);
              }
            });
            return Unit.INSTANCE;
          })
          // Back or an outside tap (allowed with isShowDialog) closes the dialog without a button,
          // so its closing completes the Completable too.
          .setOnDismissListener(dialog -> {
            emitter.onComplete();
            return Unit.INSTANCE;
          })
          .setCancelable_2(isShowDialog)
          .show();
      } catch (Exception e) {
        Logger.Companion.error(e);
        emitter.onError(e);
      }
    }).subscribeOn(AndroidSchedulers.mainThread());
  }

  /**
   * True only when remoteVersion is numerically newer, comparing dot-separated segments as
   * integers. Example: 1.10 vs 1.9 differs by 1 at the second segment, so true; 1.2.1 vs 1.2
   * matches on the shared segments, then finds the extra 1, so true; 1.2.0 vs 1.2 is false. A
   * non-numeric segment throws NumberFormatException, which is logged and yields false.
   */
  public static boolean compareVersion(String remoteVersion, String localVersion) {
    if (remoteVersion.equals(localVersion)) return false;
    String[] remoteVersionArr = remoteVersion.split("\\.");
    String[] localVersionArr = localVersion.split("\\.");
    int diff = 0;
    try {
      int i = 0;
      // i is declared outside the loop so the trailing loops start at the first segment the two
      // arrays do not share.
      for (int minArrLength = Math.min(remoteVersionArr.length, localVersionArr.length); i < minArrLength; i++) {
        diff = Integer.parseInt(remoteVersionArr[i]) - Integer.parseInt(localVersionArr[i]);
        if (diff != 0) {
          break;
        }
      }
      // Equal shared prefix: any positive leftover remote segment means newer, while trailing
      // zeros such as 1.2.0 vs 1.2 count as equal.
      if (diff == 0) {
        for (int i1 = i; i1 < remoteVersionArr.length; i1++) {
          if (Integer.parseInt(remoteVersionArr[i1]) > 0) {
            return true;
          }
        }
        for (int j = i; j < localVersionArr.length; j++) {
          if (Integer.parseInt(localVersionArr[j]) > 0) {
            return false;
          }
        }
        return false;
      } else {
        return diff > 0;
      }
    } catch (Exception e) {
      Logger.Companion.error(e);
    }
    return false;
  }

  /**
   * Rejects a null info, a null androidVo and an empty version; a null version string throws here.
   */
  private static boolean verifyAppUpdateInfo(AppUpgradeInfo updateInfo) {
    return updateInfo != null && updateInfo.androidVo != null && !updateInfo.androidVo.version.isEmpty();
  }
}
