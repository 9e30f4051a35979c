/*
 * Host side, not app code: stand-in for the old Android platform's "Crypto" security provider,
 * which current Android and the JVM lack. Its SHA1PRNG hands on to the JDK's own SHA1PRNG.
 * Installed JVM-wide by crypto.security (surefire's argLine), never by the app.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public final class CryptoProvider extends Provider {

    public CryptoProvider() {
        super("Crypto", "1.0", "Stand-in for the platform's Crypto provider: SHA1PRNG");
        put("SecureRandom.SHA1PRNG", Sha1Prng.class.getName());
    }

    /** SHA1PRNG that hands each call on to the JDK's SUN SHA1PRNG. */
    public static final class Sha1Prng extends SecureRandomSpi {

        private final SecureRandom jdk;

        public Sha1Prng() throws NoSuchAlgorithmException, NoSuchProviderException {
            jdk = SecureRandom.getInstance("SHA1PRNG", "SUN");
        }

        @Override
        protected void engineSetSeed(byte[] seed) {
            jdk.setSeed(seed);
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            jdk.nextBytes(bytes);
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            return jdk.generateSeed(numBytes);
        }
    }
}
