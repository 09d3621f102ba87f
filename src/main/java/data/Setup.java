package data;

/** What AppModule.notifier builds the Notifier from. */
public class Setup {
}
