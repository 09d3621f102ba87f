package support;

/** The secondary service, which each app provides (AppModule.provideSecondaryService). */
public class SecondaryService {
}
