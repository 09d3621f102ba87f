package journey;

/** The edit-journey factory that SearchModuleProvider hands the ticket search form. */
public class EditJourneyFactory {
}
