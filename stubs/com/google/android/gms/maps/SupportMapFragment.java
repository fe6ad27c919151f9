// Stand-in for Google Play services maps' SupportMapFragment: Play services are not on Maven Central.
// A support Fragment whose view is the stand-in MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private MapView mapView;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(getActivity());
        mapView.onCreate(savedInstanceState);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            mapView.getMapAsync(callback);
        }
        pendingCallbacks.clear();
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) {
            mapView.getMapAsync(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }
}
