package js;

/** The JavaScript service, which each app provides (AppModule.provideJsService). */
public class JsService {
}
