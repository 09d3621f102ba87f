package disruptionui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.ViewCreatedListener;

import bindings.DisruptionListBinding;

import com.selridex.app.model.route.Disruption;

import java.util.List;

/**
 * Fills the disruption list screen: the list of disruptions, or a line saying there are none.
 * onViewCreated must come first; it binds the views that showDisruptions fills.
 */
public class DisruptionListPresenter implements ViewCreatedListener {

    private final DisruptionAdapter adapter;
    private final Runnable onBack;
    private DisruptionListBinding binding;

    /** onBack runs when the toolbar's navigation button is pressed. */
    public DisruptionListPresenter(DisruptionAdapter adapter, Runnable onBack) {
        this.adapter = adapter;
        this.onBack = onBack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = DisruptionListBinding.bind(view);
        binding.disruptionList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.disruptionList.setAdapter(adapter);
        binding.toolbar.setTitle(com.firsthulltrains.R.string.h10_disruptions_title);
        binding.toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        binding.toolbar.setNavigationOnClickListener(v -> {
            if (onBack != null) {
                onBack.run();
            }
        });
    }

    public void showDisruptions(List<Disruption> disruptions) {
        adapter.setDisruptions(disruptions);
        boolean none = disruptions == null || disruptions.isEmpty();
        binding.disruptionListEmpty.setVisibility(none ? View.VISIBLE : View.GONE);
        binding.disruptionList.setVisibility(none ? View.GONE : View.VISIBLE);
    }
}
