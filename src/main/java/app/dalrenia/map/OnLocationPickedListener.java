/*
 * Callback that receives a picked location's title and coordinates.
 */
package app.dalrenia.map;

import com.google.android.gms.maps.model.LatLng;

public interface OnLocationPickedListener {

    void onLocationPicked(String title, LatLng latLng);
}
