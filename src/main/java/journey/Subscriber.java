package journey;

/** What app.di.fragment.FragmentModule builds over a fragment's loader (EditJourneyUiState). */
public class Subscriber {

    public Subscriber(EditJourneyUiState loader) {
    }
}
