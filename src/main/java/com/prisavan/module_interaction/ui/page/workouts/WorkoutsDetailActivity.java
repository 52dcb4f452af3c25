/*
 * Shows the details of one saved workout, identified by the id passed in through newIntent,
 * together with a flag for whether it has GPS data. onCreate gives the id to the view model and
 * reacts to its state LiveData: loadMap asks for location permissions and then embeds a still-map
 * fragment, and heartRateDesc opens the heart-rate explanation. When the map calls onMapReady, the
 * controller is stored in the view model and the track is drawn if the workout has any points.
 * getTrackLocation gives the first track point to both the map and the share screen, and onDestroy
 * clears the map and the view-model references.
 */
package com.prisavan.module_interaction.ui.page.workouts;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDetailBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.share.ShareWorkoutsGpsActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.HeartRateDescActivity;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.bean.DeviceWorkoutGpsPoint;
import com.prisavan.module_service.bean.DeviceWorkoutLocation;
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.map.OnStillMapReadyCallback;
import com.prisavan.module_service.map.StillMapFragment;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkoutsDetailActivity extends MyBaseActivity<BMAC<ActivityWorkoutsDetailBinding, WorkoutsDetailViewModel>>
        implements OnStillMapReadyCallback {

    /**
     * 运动ID
     */
    private static final String ID = "workoutsDetailID";
    /**
     * 是否有GPS数据
     */
    private static final String ID_GPS = "workoutsDetailID_GPS";

    /**
     * The only way the extras are set, so callers should use this rather than building the intent
     * themselves.
     */
    public static Intent newIntent(Context context, String id, boolean isGps) {
        Intent intent = new Intent(context, WorkoutsDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(ID_GPS, isGps);
        return intent;
    }

    @Override
    protected @NonNull
    BMAC<ActivityWorkoutsDetailBinding, WorkoutsDetailViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_workouts_detail, null, this, () -> {
            return new WorkoutsDetailViewModel(getApplication());
        }, BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WorkoutsDetailViewModel vm = getAc().getViewModel();
        // workoutId is assigned before initData, because the share click listener later reads
        // vm.workoutId.
        vm.workoutId = getIntent().getStringExtra(ID);
        vm.initData(vm.workoutId);
        boolean isGps = getIntent().getBooleanExtra(ID_GPS, false);
        vm.isGPS.set(isGps);

        // Null states are ignored, which lets the heartRateDesc branch reset the state without
        // firing again.
        vm.state.observe(this, state -> {
            if (state == null) return;
            switch (state) {
                case loadMap:
                    // The map fragment is attached whether permission is granted or denied, so the
                    // map always appears. Without permission, the map may simply lack location
                    // features.
                    PermissionUtils.requestForWorkoutsWithDistance(this, permissionRequester)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.map_container, StillMapFragment.class, null)
                                        .commit();
                            }, throwable -> {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.map_container, StillMapFragment.class, null)
                                        .commit();
                            });
                    break;
                case heartRateDesc:
                    // The state is cleared before launching, so it is not still heartRateDesc when
                    // the observer fires again, for example after a configuration change, which
                    // would open the screen a second time.
                    vm.state.setValue(null);
                    startActivity(new Intent(this, HeartRateDescActivity.class));
                    break;
            }
        });

        ActivityWorkoutsDetailBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.mapContainerRl.setScrollView(binding.nsv);

        if (!DeviceDifferenceManager.hasMapFeature()) {
            // Only the icon is removed; the click listener below is still installed.
            binding.appBar.setAction1Icon(null);
        }
        binding.appBar.setOnAction1ClickListener(new ThrottledClickListener(v -> {
            // 分享
            startActivity(ShareWorkoutsGpsActivity.newIntent(this, vm.workoutId, getTrackLocation()));
        }));

        binding.introduceLayout.setOnClickListener(new ThrottledClickListener(v -> {
            Intent intent =new Intent(WorkoutsDetailActivity.this, WorkoutsIllustrateActivity.class);
            startActivity(intent);
        }));
    }

    @Override
    public Location getLocation() {
        return getTrackLocation();
    }

    /**
     * 轨迹起点位置
     */
    private Location getTrackLocation() {
        // The first GPS point wins. If there are none, the first plain location point is used. If
        // both lists are empty, a Location with its default 0.0 coordinates is returned rather
        // than null.
        try {
            WorkoutsDetailViewModel vm = getAc().getViewModel();
            DeviceWorkoutWithPoint value = vm.workoutWithPoint.get();
            if (value == null) return null;
            Location targetLocation = new Location(LocationManager.GPS_PROVIDER);
            if (value.workoutGpsPoints != null && !value.workoutGpsPoints.isEmpty()) {
                // GPS点
                DeviceWorkoutGpsPoint gpsPoint = value.workoutGpsPoints.get(0);
                targetLocation.setLatitude(gpsPoint.latitude);
                targetLocation.setLongitude(gpsPoint.longitude);
            } else if (value.workoutLocations != null && !value.workoutLocations.isEmpty()) {
                // 定位点
                DeviceWorkoutLocation location = value.workoutLocations.get(0);
                targetLocation.setLatitude(location.latitude);
                targetLocation.setLongitude(location.longitude);
            }
            return targetLocation;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public void onMapReady(@NonNull MapController mapController) {
        WorkoutsDetailViewModel vm = getAc().getViewModel();
        vm.mapController = mapController;
        DeviceWorkoutWithPoint workoutWithPoint = vm.workoutWithPoint.get();
        if (workoutWithPoint != null) {
            // The track is drawn only when at least one of the two point lists has entries; the
            // controller is stored either way.
            if ((workoutWithPoint.workoutGpsPoints != null && !workoutWithPoint.workoutGpsPoints.isEmpty()) || (workoutWithPoint.workoutLocations != null && !workoutWithPoint.workoutLocations.isEmpty())) {
                vm.pointLocation(workoutWithPoint, mapController);
            }
        }
        Logger.Companion.info("WDA onMapReady");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        WorkoutsDetailViewModel vm = getAc().getViewModel();

        if (vm.mapController != null) {
            vm.mapController.clear();

        }
        // The controller and the workout data are released from the view model when the activity
        // is destroyed, so the view model holds no map reference afterwards.
        vm.mapController = null;
        vm.workoutWithPoint = null;
    }
}
