/* Stand-in for HMS Map Kit SupportMapFragment (not served): a fragment whose view draws a stand-in HuaweiMap; getMapAsync answers once the view exists. */
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private HuaweiMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) callback.onMapReady(map);
        else pending.add(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        map = new HuaweiMap(view);
        view.map = map;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(() -> {
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
        });
    }

    static final class MapView extends View {
        HuaweiMap map;
        private float lastX, lastY;

        MapView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (map != null) map.draw(canvas);
        }

        /**
         * Only one-finger drag scrolling is handled here; pinch zoom, rotate and tilt gestures,
         * which Map Kit supports, do nothing in this stub.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (map == null || !map.getUiSettings().isScrollGesturesEnabled()) return false;
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                map.moveCamera(CameraUpdateFactory.scrollBy(lastX - event.getX(), lastY - event.getY()));
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
