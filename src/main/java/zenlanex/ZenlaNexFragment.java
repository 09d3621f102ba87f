/*
 * Shows real-time bus departures: it feeds presenter results into DepartureAdapter, and sends taps
 * on rows and on the show-all and favourite buttons back to ZenlaNexPresenter. It is built with
 * its collaborators through its constructor, and stores the presenter both as the base class's
 * realTimePresenter and in its own field. Views exist only after onViewCreated binds them, so the
 * methods that touch binding must not be called before then.
 */
package zenlanex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ZenlaNexFragmentBinding;

import com.selridex.app.model.bus.BusRealTime;
import com.selridex.main.tabs.plan.realtime.common.ui.BaseRealTimeFragment;
import com.firsthulltrains.R;

import buspresenter.ZenlaNexPresenter;

public class ZenlaNexFragment extends BaseRealTimeFragment implements ZenlaNexView, DepartureAdapter.DepartureSelectedListener {

    private final DepartureAdapter adapter;
    private final ZenlaNexPresenter presenter;
    private ZenlaNexFragmentBinding binding;

    public ZenlaNexFragment(
            ZenlaNexPresenter zenlaNexPresenter,
            Activity activity,
            DepartureAdapter adapter) {
        super();
        // The Activity is cast to AppCompatActivity, so a plain Activity fails here with a
        // ClassCastException.
        this.activity = (AppCompatActivity) activity;
        this.realTimePresenter = zenlaNexPresenter;
        this.adapter = adapter;
        presenter = zenlaNexPresenter;
    }

    private void onShowAllClicked(View v) {
        requestShowAll();
    }

    private void onFavouriteClicked(View v) {
        toggleFavourite();
    }

    @Override
    public void setLoadingVisible(boolean show) {
        binding.loadingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearDepartures() {
        adapter.clearDepartures();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ZenlaNexFragmentBinding.bind(view);

        binding.showAllButton.setText(R.string.real_time_show_all);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // Set right after the adapter is attached; rows only get click listeners when they are
        // bound with a listener present.
        adapter.setListener(this);

        binding.showAllButton.setOnClickListener(this::onShowAllClicked);
        binding.favouriteButton.setOnClickListener(this::onFavouriteClicked);
    }

    public void toggleFavourite() {
        presenter.toggleFavourite();
    }

    @Override
    public void showError(int textResource) {
        binding.errorText.setText(textResource);
        binding.errorText.setVisibility(View.VISIBLE);
        // The favourite button is shown together with the error, and hideError hides it again.
        binding.favouriteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDepartures(BusRealTime departures, boolean showAbsoluteTimes) {
        adapter.setDepartures(departures, showAbsoluteTimes);
    }

    @Override
    public void setShowAllVisible(boolean visible) {
        binding.showAllButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideError() {
        // INVISIBLE keeps space for the error text and the button in the layout, unlike the GONE
        // used for loading and show-all.
        binding.errorText.setVisibility(View.INVISIBLE);
        binding.favouriteButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDepartureSelected(DepartureItem item) {
        presenter.onDepartureSelected(item);
    }

    @Override
    public boolean isDepartureListEmpty() {
        // Header rows count too, but setDepartures adds a header only with departures under it, so
        // zero means there are no departures.
        return adapter.getItemCount() == 0;
    }

    public void requestShowAll() {
        presenter.showAllDepartures();
    }
}
