package listing;

/**
 * What a screen's results list is driven through; modules serve a RecyclerPresenter under this type.
 */
public interface RecyclerContract extends app.notifier.Notifier {
}
