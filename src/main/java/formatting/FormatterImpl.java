package formatting;

/** The Formatter that app.di.fragment.FragmentModule binds. */
public class FormatterImpl extends Formatter {
}
