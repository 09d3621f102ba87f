package livetimes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.FragmentDeparturesBinding;
import app.elbelio.RecentStationsFragment;
import app.elbelio.RecentStationsFragmentFactory;

import com.selridex.app.App;

import recentlist.RecentStationsAdapter;
import recentlist.RecentStationsDataSource;

/**
 * Hosts the recent departure boards (RecentStationsFragment is a view object, not a Fragment):
 * builds it through its factory, hands it the fragment_departures view and shows the stored boards,
 * again each time the screen comes back (a board opened from here moves to the top).
 */
public class RecentStationsActivity extends AppCompatActivity {

    private RecentStationsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentDeparturesBinding binding = FragmentDeparturesBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(com.firsthulltrains.R.string.h10_recent_boards_title);
        presenter = new RecentStationsPresenter(this, App.getInstance().getAppComponent().preferencesManager());
        RecentStationsFragment recentStations = RecentStationsFragmentFactory.newInstance(
                () -> presenter, () -> new RecentStationsAdapter(new RecentStationsDataSource()));
        presenter.setView(recentStations);
        recentStations.onViewCreated(binding.getRoot(), savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refreshDepartures();
    }
}
