package app.solvatix;

/**
 * The arguments of a passenger options screen: the view that shows them, which
 * app.travelcard.di.AppModule.provideSolvaTixView hands on.
 */
public final class SolvaTixArgs {

    private final SolvaTixView view;

    public SolvaTixArgs(SolvaTixView view) {
        this.view = view;
    }

    public SolvaTixView getView() {
        return view;
    }
}
