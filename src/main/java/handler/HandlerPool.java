package handler;

/** The app's pool of handlers (AppModule.handlerPool). */
public class HandlerPool {
}
