// Stand-in for a crypto library's engine factory (MessageDigest / KeyAgreement / KeyPairGenerator by name) that app/deviceid/DeviceIdProvider.kt implements.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface EngineFactory {
    Object getDigestInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
