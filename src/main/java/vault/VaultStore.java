package vault;

/**
 * The secure vault store, as AppModule.vault hands it out.
 */
public class VaultStore {
}
