package gateway;

/** The gateway that AppModule.gateway builds. */
public class Gateway {
}
