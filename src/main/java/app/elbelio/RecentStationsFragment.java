/*
 * Shows recently viewed station departure boards. onViewCreated binds the layout, routes taps from
 * the adapter's data source back to this class and wires the toolbar to refresh. Lists arrive
 * through showRecentDepartureBoards, which fills the data source and flips the view switcher
 * between its empty child and its content child. A tapped board is passed back to the presenter.
 * onViewCreated must run before showRecentDepartureBoards, because binding stays null until then.
 */
package app.elbelio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentDeparturesBinding;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.List;

import livetimes.RecentStationsPresenter;

import recentlist.DepartureBoardSelectionListener;
import recentlist.RecentStationsAdapter;

public class RecentStationsFragment implements RecentStationsView, DepartureBoardSelectionListener {
  private final int emptyChildIndex = 0; // Index of empty view
  private final int contentChildIndex = 1; // Index of content view
  RecentStationsPresenter presenter;
  private FragmentDeparturesBinding binding;
  /**
   * Must be set before onViewCreated, which dereferences it.
   */
  RecentStationsAdapter adapter;

  public RecentStationsFragment(RecentStationsPresenter presenter) {
    this.presenter = presenter;
  }

  private void onRefreshClicked(View view) {
    refresh();
  }

  private void refresh() {
    presenter.refreshDepartures();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    binding = FragmentDeparturesBinding.bind(view);
    final ViewTreeObserver trainDeparturesViewTreeObserver = binding.footerImage.getViewTreeObserver();
    // Adding a listener to an observer that is no longer alive throws, hence the check.
    if (trainDeparturesViewTreeObserver.isAlive()) {
      trainDeparturesViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          // Pad the list so its last item clears the footer
          final int height = binding.footerImage.getMeasuredHeight();

          binding.recentDepartureBoardsList.setPadding(0, 0, 0, height);

          // Removed after the first pass so the padding is set only once. The observer is fetched
          // again because the one captured outside may no longer be alive.
          binding.footerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
    }
    // Taps on items come back through onDepartureBoardSelected.
    adapter.getDataSource().registerListener(this);
    binding.recentDepartureBoardsList.setAdapter(adapter);
    binding.recentDepartureBoardsList.setLayoutManager(
        new LinearLayoutManager(binding.recentDepartureBoardsList.getContext()));
    binding.toolbar.setOnClickListener(this::onRefreshClicked);
  }

  @Override public void showRecentDepartureBoards(List<RecentStationDepartureBoard> recentDepartureBoards) {
    adapter.getDataSource().setItems(recentDepartureBoards);
    // An empty list selects child 0, the empty view; a list with even one board selects child 1.
    binding.contentViewSwitcher.setDisplayedChild(recentDepartureBoards.isEmpty() ? emptyChildIndex : contentChildIndex);
  }



  @Override public void onDepartureBoardSelected(RecentStationDepartureBoard selectedItem) {
    presenter.openDepartureBoard(selectedItem.getDepartureName(), selectedItem.getDepartureCrs(), selectedItem.getNlc(), selectedItem.getArrivalName(), selectedItem.getArrivalCrs(), selectedItem.isTod());
  }
}
