package gateway;

/** What a Gateway is built from. */
public class GatewayConfig {
}
