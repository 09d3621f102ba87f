package journey;

/** A fragment's loader, as app.di.fragment.FragmentModule provides it: a new one per injection. */
public class EditJourneyUiState {
}
