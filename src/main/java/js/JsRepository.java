package js;

/** The JavaScript repository, which each app provides (AppModule.provideJsRepository). */
public class JsRepository {
}
