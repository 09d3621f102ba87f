package com.selridex.main.tabs.plan.realtime.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;

import mvp.BasePresenter;

/**
 * Base of the departure-list screens: shows the real-time list layout and keeps the screen
 * attached to its presenter while it is started, so the presenter only talks to a view whose
 * views exist.
 */
public abstract class BaseRealTimeFragment extends Fragment implements FavouriteView {

    protected AppCompatActivity activity;
    @SuppressWarnings("rawtypes")
    protected BasePresenter realTimePresenter;
    protected FavouriteView.Listener favouriteListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zenla_nex_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        attachView(this);
    }

    @Override
    public void onStop() {
        detachView();
        super.onStop();
    }

    /** Attaches the given view to this screen's presenter. */
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        if (realTimePresenter != null) {
            realTimePresenter.attachView(view);
        }
    }

    public void detachView() {
        if (realTimePresenter != null) {
            realTimePresenter.detachView();
        }
    }

    @Override
    public void setFavouriteListener(FavouriteView.Listener listener) {
        this.favouriteListener = listener;
    }

    /** Tells the listener, if any, that the user changed the favourite state. */
    public void notifyFavouriteChanged(boolean favourite) {
        if (favouriteListener != null) {
            favouriteListener.onFavouriteChanged(favourite);
        }
    }
}
