package zenvitec;

import zenvitec.c_2;
import zenvitec.d_2;

import iy.g_2;

import java.io.IOException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import tw.r_2;
import tw.u_2;

/**
 * Key factory for ZenviTec keys. It accepts only PKCS#8 private and X.509 public encodings; any
 * other spec type ends in InvalidKeySpecException.
 */
public final class ZenviTecKeyFactory
    extends KeyFactorySpi
    implements lx.b_2
{
    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            yw.b_2 privateKeyInfo;
            // Parsing runs outside the try, so malformed bytes already fail here with the parser's
            // message. The catch below only sees IOException from building the key.
            privateKeyInfo = parsePKCS8(((PKCS8EncodedKeySpec)keySpec).getEncoded());
            try {
                return this.createPrivateKeyFromPKCS8(privateKeyInfo);
            } catch (IOException e2) {
                String errorMsg = "Unable to decode PKCS8EncodedKeySpec.";
                throw new InvalidKeySpecException(errorMsg);
            }
        } else {
            String unsupportedklass = "Unsupported key specification: "
            + keySpec.getClass() + ".";
            throw new InvalidKeySpecException(unsupportedklass);
        }
    }

    private PrivateKey createPrivateKeyFromPKCS8(yw.b_2 privateKeyInfo)
    throws IOException, InvalidKeySpecException {
        ox.c_2 keyInfo;
        keyInfo = createKeyInfo(privateKeyInfo);
        // keyInfo.A is wrapped twice: once on its own and once inside g_2 with keyInfo.B. The two
        // wrappers are separate instances.
        return new c_2(
        new qx.f_2(keyInfo.y, keyInfo.z, new iy.b_2(keyInfo.A), new g_2(new iy.b_2(
        keyInfo.A), keyInfo.B), new iy.f_2(keyInfo.D), new iy.f_2(keyInfo.E), new iy.a_2(
        keyInfo.C)));
    }

    private ox.c_2 createKeyInfo(yw.b_2 privateKeyInfo) throws IOException, InvalidKeySpecException {
        // The algorithm OID must match before the key body is read. A key of another algorithm is
        // rejected here and never parsed as ZenviTec.
        if (!ox.e_2.b.p(privateKeyInfo.z.y)) {
            throw new InvalidKeySpecException("Unable to recognise OID in ZenviTec private key");
        }
        r_2 primitive = privateKeyInfo.l();
        // The parsed key is either already the key structure or a plain sequence to wrap
        if ((Object) primitive instanceof ox.c_2) {
            return (ox.c_2) (Object) primitive;
        } else if (primitive != null) {
            return new ox.c_2(u_2.u(primitive));
        }
        return null;
    }

    private yw.b_2 parsePKCS8(byte[] encoded) throws InvalidKeySpecException {
        yw.b_2 privateKeyInfo;
        try {
            privateKeyInfo = yw.b_2.k(r_2.q(encoded));
        } catch (IOException e2) {
            // The underlying exception text is appended so the caller can see why decoding failed.
            String errorMsg = "Unable to decode PKCS8EncodedKeySpec: " + e2;
                 throw new InvalidKeySpecException(errorMsg);
        }
        return privateKeyInfo;
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            try {
                // parseX509 already turns its own IOException into InvalidKeySpecException. This
                // catch therefore handles only failures from building the public key.
                zw.b_2 publicKeyInfo = parseX509(keySpec);
                return this.getZenviTecPublicKey(publicKeyInfo);

            } catch (IOException e3) {
                String errorMsg = "Unable to decode X509EncodedKeySpec: " + e3.getMessage();
                throw new InvalidKeySpecException(errorMsg);
            }
        } else {
            String unsupportedklass = "Unsupported key specification: "
            + keySpec.getClass() + ".";
            throw new InvalidKeySpecException(unsupportedklass);
        }
    }

    private PublicKey getZenviTecPublicKey(zw.b_2 publicKeyInfo) throws IOException, InvalidKeySpecException {
        ox.d_2 pubKey;
        pubKey = getPubKey(publicKeyInfo);
        return new d_2(new qx.g_2(
        pubKey.y, pubKey.z, new iy.a_2(pubKey.A)));
    }

    private ox.d_2 getPubKey(zw.b_2 publicKeyInfo) throws IOException, InvalidKeySpecException {
        ox.d_2 pubKey;
        // This is the same OID gate as for private keys. It is checked against the public key's
        // algorithm identifier.
        if (!ox.e_2.b.p(publicKeyInfo.y.y)) {
            throw new InvalidKeySpecException("Unable to recognise OID in ZenviTec public key");
            }
            r_2 primitive = publicKeyInfo.l();
            // The parsed key is either already the key structure or a plain sequence to wrap
            if ((Object) primitive instanceof ox.d_2) {
                pubKey = (ox.d_2) (Object) primitive;
            } else if (primitive != null) {
                pubKey = new ox.d_2(u_2.u(primitive));
            } else {
                pubKey = null;
            }
            return pubKey;
    }

    private zw.b_2 parseX509(KeySpec keySpec) throws IOException, InvalidKeySpecException {
        byte[] encoded;
        zw.b_2 publicKeyInfo;
        encoded = ((X509EncodedKeySpec)keySpec).getEncoded();
        try {
            // The whole encoding must parse as a SubjectPublicKeyInfo structure before the OID can
            // be checked.
            publicKeyInfo = zw.b_2.k(r_2.q(encoded));
        } catch (IOException e1) {
            throw new InvalidKeySpecException(e1.toString());
        }
        return publicKeyInfo;
    }

    @Override
    public final KeySpec engineGetKeySpec(
        Key key,
        Class keySpec) {
        return null;
    }

    @Override
    public final Key engineTranslateKey(
        Key key) {
        return null;
    }
}
