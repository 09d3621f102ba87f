package mapui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.dalrenia.map.OnLocationPickedListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusCallingPoint;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorGroup;

/**
 * Draws a bus journey's calling points on the map: a marker per stop from the origin stop up to
 * the destination, joined by a line in the operator's colour, with the camera fitted to them. A
 * tap on a marker's info window picks that stop's location.
 */
public class MapPresenter {

    static final int FIRST_BUS_COLOUR = Color.rgb(0x6a, 0x1b, 0x9a);
    static final int OTHER_OPERATOR_COLOUR = Color.rgb(0x00, 0x6d, 0xb6);
    private static final int CAMERA_PADDING_PX = 96;
    private static final float SINGLE_STOP_ZOOM = 15f;

    private final OnLocationPickedListener pickListener;
    private GoogleMap map;
    private boolean myLocationEnabled;
    /** The map view restores its own camera when recreated; the camera is then left alone. */
    private boolean restoring;

    public MapPresenter(OnLocationPickedListener pickListener) {
        this.pickListener = pickListener;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        restoring = savedInstanceState != null;
    }

    public void attachMap(GoogleMap map) {
        this.map = map;
        map.setOnInfoWindowClickListener(marker -> pickListener.onLocationPicked(marker.getTitle(), marker.getPosition()));
        applyMyLocation();
    }

    /** Kept until a map is attached, then applied to it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        applyMyLocation();
    }

    private void applyMyLocation() {
        if (map == null) {
            return;
        }
        try {
            map.setMyLocationEnabled(myLocationEnabled);
        } catch (SecurityException e) {
            // The permission was withdrawn; the layer stays off.
        }
    }

    /**
     * The stops shown: from the one with originAtcoCode (the first one when it is absent) up to
     * and including the one whose code or name is destination (the last one when absent).
     */
    public static List<BusCallingPoint> stopsBetween(List<BusCallingPoint> points, String originAtcoCode, String destination) {
        int start = 0;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getAtcoCode() != null && points.get(i).getAtcoCode().equalsIgnoreCase(originAtcoCode)) {
                start = i;
                break;
            }
        }
        List<BusCallingPoint> shown = new ArrayList<>();
        for (int i = start; i < points.size(); i++) {
            BusCallingPoint point = points.get(i);
            shown.add(point);
            if (destination != null && (destination.equalsIgnoreCase(point.getAtcoCode()) || destination.equalsIgnoreCase(point.getName()))) {
                break;
            }
        }
        return shown;
    }

    public void loadMap(BusDalreNiaData data, OperatorGroup operatorGroup, String originAtcoCode, String destination) {
        if (map == null) {
            return;
        }
        map.clear();
        List<BusCallingPoint> stops = stopsBetween(data.getAttributes().getCallingPoints(), originAtcoCode, destination);
        if (stops.isEmpty()) {
            return;
        }
        PolylineOptions line = new PolylineOptions()
                .color(operatorGroup == OperatorGroup.FIRST_BUS ? FIRST_BUS_COLOUR : OTHER_OPERATOR_COLOUR)
                .width(8f);
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (BusCallingPoint stop : stops) {
            LatLng position = new LatLng(stop.getLat(), stop.getLng());
            map.addMarker(new MarkerOptions().position(position).title(stop.getName()).snippet(stop.getDepartureTime()));
            line.add(position);
            bounds.include(position);
        }
        map.addPolyline(line);
        if (restoring) {
            return;
        }
        LatLng first = new LatLng(stops.get(0).getLat(), stops.get(0).getLng());
        // Bounds can only be fitted once the map has its size.
        map.setOnMapLoadedCallback(() -> map.moveCamera(stops.size() == 1
                ? CameraUpdateFactory.newLatLngZoom(first, SINGLE_STOP_ZOOM)
                : CameraUpdateFactory.newLatLngBounds(bounds.build(), CAMERA_PADDING_PX)));
    }
}
