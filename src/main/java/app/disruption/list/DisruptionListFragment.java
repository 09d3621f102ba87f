/*
 * Shows a list of Disruption items passed in as fragment arguments. newInstance copies the list
 * into the argument bundle, onCreate reads it back, and onViewCreated hands the root view and the
 * list to DisruptionListPresenter. The injected DisruptionListController serves as the
 * ScreenTracker returned by getPresenter. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package app.disruption.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.DisruptionListBinding;

import app.fragment.base.BaseFragment;
import app.fragment.base.ScreenCallbacks;

import com.selridex.app.App;
import com.selridex.app.model.route.Disruption;

import tracking.ScreenTracker;

import disruptioncontrol.DisruptionListController;

import disruptiondi.DisruptionListModule;

import disruptionui.DisruptionListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DisruptionListFragment extends BaseFragment implements ScreenCallbacks {

    private DisruptionListBinding binding;
    private List<Disruption> disruptions;

    @Inject DisruptionListPresenter presenter;
    @Inject DisruptionListController controller;

    public static DisruptionListFragment newInstance(List<Disruption> disruptions) {
        DisruptionListFragment fragment = new DisruptionListFragment();
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so any List is copied. A null list throws
        // NullPointerException in the copy constructor.
        args.putParcelableArrayList("disruptions", new ArrayList<>(disruptions));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectDependencies() {
        // Extends the app component with a DisruptionListModule bound to this fragment, then fills
        // presenter and controller.
        App.getInstance().getAppComponent().addDisruptionListModule(new DisruptionListModule(this)).inject(this);
    }

    @NonNull protected ScreenTracker getPresenter() {
        return controller;
    }

    public boolean shouldRetainState() {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance.
        disruptions = getArguments().getParcelableArrayList("disruptions");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DisruptionListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held after onDestroyView; binding is
        // valid only between onCreateView and this point.
        binding = null;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding.getRoot() is the same view returned by onCreateView.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.showDisruptions(disruptions);
    }
}
