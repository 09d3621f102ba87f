package app.crypto;

/**
 * The tickets' cipher, as AppModule.provideCipher hands it out.
 */
public class Cipher {
}
