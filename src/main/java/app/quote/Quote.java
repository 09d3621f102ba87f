package app.quote;

/**
 * A fare quote, as AppModule.provideQuote hands it out.
 */
public class Quote {
}
