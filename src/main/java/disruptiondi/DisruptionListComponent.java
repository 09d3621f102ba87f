package disruptiondi;

import app.disruption.list.DisruptionListFragment;

/** The disruption list's subcomponent (AppComponent.addDisruptionListModule). */
public interface DisruptionListComponent {
    void inject(DisruptionListFragment fragment);
}
