package listing;

/**
 * The presenter of a screen's results list, served to its module's users as the RecyclerContract.
 */
public interface RecyclerPresenter extends RecyclerContract {
}
