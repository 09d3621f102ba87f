package journey;

/** What app.di.fragment.FragmentModule builds over a fragment's loader (EditJourneyUiState). */
public class Subscriber {

    private final EditJourneyUiState loader;

    public Subscriber(EditJourneyUiState loader) {
        this.loader = loader;
    }
}
