// Stands for the cipher that unlocks the app's hidden britenix content. The content stays hidden:
// this build has no decoder, so every decrypt call refuses.
package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CipherHelper {
    public static CipherHelper instance;

    public void init(String name, String token) throws NoSuchAlgorithmException {
    }

    public void decryptToFile(InputStream in, String outPath) throws IOException, InvalidKeyException {
        throw new InvalidKeyException("No decoder in this build");
    }

    public String decrypt(String cipherText) throws NoSuchAlgorithmException, InvalidKeySpecException, IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        throw new InvalidKeyException("No decoder in this build");
    }
}
