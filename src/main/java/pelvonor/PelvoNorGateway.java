package pelvonor;

/**
 * The source of a train service's calling points that the journey presenters are built with.
 */
public interface PelvoNorGateway {
}
