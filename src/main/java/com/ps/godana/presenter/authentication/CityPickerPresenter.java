/*
 * Locates the device and asks the server what place that is, and loads the city list or the city
 * matching a name the view gives. The location step prefers a cached fix, network before GPS. It
 * waits for one new fix only when neither provider has one. That fix is delivered on the main
 * looper, so geocode and the view calls it leads to run on the UI thread.
 */
package com.ps.godana.presenter.authentication;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.CityBean;
import com.ps.godana.bean.MapBean;
import com.ps.godana.contract.authentication.CityPickerContract;
import com.ps.godana.presenter.BasePresenter;

import java.util.List;

public class CityPickerPresenter extends BasePresenter<CityPickerContract.View> {

    public CityPickerPresenter(Context context, CityPickerContract.View view) {
        super(context, view);
    }

    /**
     * Locates the device (its last known place, else one new fix) and asks the server where that
     * is. Both providers off: getMapFailByNoGps; no location permission: getMapFail.
     */
    public void getMap() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // The network flag is kept because it also chooses the provider for the single update
        // below.
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Only both providers off stops here; one enabled provider is enough to go on.
        if (!network && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mView.getMapFailByNoGps();
            return;
        }
        // getLastKnownLocation and requestSingleUpdate throw SecurityException when location
        // permission is missing; the catch turns that into getMapFail.
        try {
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location != null) {
                geocode(location);
                return;
            }
            // With network enabled the single fix comes from it, otherwise from GPS, which the
            // check above has shown to be on. One update is asked for, so the listener fires at
            // most once.
            manager.requestSingleUpdate(network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER,
                    new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            geocode(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, Looper.getMainLooper());
        } catch (SecurityException e) {
            mView.getMapFail();
        }
    }

    private void geocode(Location location) {
        // The fix can arrive after onDetach has dropped the view; returning here starts no server
        // call that no screen would receive.
        if (mView == null) {
            return;
        }
        // The position goes as one "latitude,longitude" string, for example -6.2 and 106.8 become
        // "-6.2,106.8".
        request(api().getMap(location.getLatitude() + "," + location.getLongitude()), new Success<MapBean>() {
            @Override
            public void accept(MapBean data, Apii.Header header) {
                mView.getMapSuccess(data);
            }
        });
    }

    public void getCity() {
        request(api().getCity(), new Success<List<CityBean>>() {
            @Override
            public void accept(List<CityBean> data, Apii.Header header) {
                mView.getCitySuccess(data);
            }
        });
    }

    /** Asks for the city named like the located one; null when there is none. */
    public void getCityByMap() {
        request(api().getCityByMap(mView.getMapCity()), new Success<List<CityBean>>() {
            @Override
            public void accept(List<CityBean> data, Apii.Header header) {
                // A null list never gets here, because the base request sends it to noData. An
                // empty list yields null for the view, and of several cities only the first is
                // passed on.
                mView.getCityByMapSuccess(data.isEmpty() ? null : data.get(0));
            }
        });
    }
}
