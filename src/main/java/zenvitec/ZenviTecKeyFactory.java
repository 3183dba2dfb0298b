/*
 * Turns encoded McEliece keys into Bouncy Castle key objects in three steps: parse the bytes into
 * a key info, check that its algorithm OID is McEliece, then read the key structure and copy its
 * fields into the parameter objects that the BC key classes wrap. Private keys start from PKCS#8
 * bytes and public keys from X.509 bytes. The converter methods at the end start from key infos
 * that are already parsed and reuse the same builders. The class has no fields, so calls share no
 * state. Failures surface as InvalidKeySpecException from the JCA methods and as IOException from
 * the converter methods.
 */
package zenvitec;

import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePublicKey;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.pqc.asn1.McEliecePrivateKey;
import org.bouncycastle.pqc.asn1.McEliecePublicKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McEliecePrivateKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McEliecePublicKeyParameters;

import java.io.IOException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Key factory for ZenviTec keys. It accepts only PKCS#8 private and X.509 public encodings; any
 * other spec type ends in InvalidKeySpecException.
 */
public final class ZenviTecKeyFactory
    extends KeyFactorySpi
    implements AsymmetricKeyInfoConverter
{
    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            PrivateKeyInfo privateKeyInfo;
            privateKeyInfo = parsePKCS8(((PKCS8EncodedKeySpec)keySpec).getEncoded());
            // A parse failure reports its cause in the message, and an IOException while reading
            // the key body gives a fixed message. An OID mismatch passes through with its own
            // message because it is not an IOException.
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

    private PrivateKey createPrivateKeyFromPKCS8(PrivateKeyInfo privateKeyInfo)
    throws IOException, InvalidKeySpecException {
        McEliecePrivateKey keyInfo;
        keyInfo = createKeyInfo(privateKeyInfo);
        // The field is decoded twice: once on its own and once inside the Goppa polynomial. The two
        // wrappers are separate instances.
        return new BCMcEliecePrivateKey(
        new McEliecePrivateKeyParameters(keyInfo.getN(), keyInfo.getK(), keyInfo.getField(), keyInfo.getGoppaPoly(
        ), keyInfo.getP1(), keyInfo.getP2(), keyInfo.getSInv(
        )));
    }

    /**
     * parsePrivateKey decodes the inner private key octets, and an IOException from it reaches the
     * caller unchanged.
     */
    private McEliecePrivateKey createKeyInfo(PrivateKeyInfo privateKeyInfo) throws IOException, InvalidKeySpecException {
        // The algorithm OID must match before the key body is read. A key of another algorithm is
        // rejected here and never parsed as ZenviTec.
        if (!PQCObjectIdentifiers.mcEliece.equals(privateKeyInfo.getPrivateKeyAlgorithm().getAlgorithm())) {
            throw new InvalidKeySpecException("Unable to recognise OID in ZenviTec private key");
        }
        ASN1Primitive primitive = privateKeyInfo.parsePrivateKey().toASN1Primitive();
        // The parsed key is either already the key structure or a plain sequence to wrap
        if ((Object) primitive instanceof McEliecePrivateKey) {
            return (McEliecePrivateKey) (Object) primitive;
        } else if (primitive != null) {
            return McEliecePrivateKey.getInstance(ASN1Sequence.getInstance(primitive));
        }
        return null;
    }

    /**
     * A decoding IOException becomes InvalidKeySpecException whose message includes the cause's
     * text.
     */
    private PrivateKeyInfo parsePKCS8(byte[] encoded) throws InvalidKeySpecException {
        PrivateKeyInfo privateKeyInfo;
        try {
            privateKeyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded));
        } catch (IOException e2) {
            String errorMsg = "Unable to decode PKCS8EncodedKeySpec: " + e2;
                 throw new InvalidKeySpecException(errorMsg);
        }
        return privateKeyInfo;
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            // As with private keys, the OID check throws directly, while body decode failures are
            // caught here and reported with the cause's message.
            try {
                SubjectPublicKeyInfo publicKeyInfo = parseX509(keySpec);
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

    /**
     * Builds the public key from the n, t and G fields of the parsed structure.
     */
    private PublicKey getZenviTecPublicKey(SubjectPublicKeyInfo publicKeyInfo) throws IOException, InvalidKeySpecException {
        McEliecePublicKey pubKey;
        pubKey = getPubKey(publicKeyInfo);
        return new BCMcEliecePublicKey(new McEliecePublicKeyParameters(
        pubKey.getN(), pubKey.getT(), pubKey.getG()));
    }

    /**
     * Same OID check and two-way unwrap as the private path, applied to the subject public key.
     */
    private McEliecePublicKey getPubKey(SubjectPublicKeyInfo publicKeyInfo) throws IOException, InvalidKeySpecException {
        McEliecePublicKey pubKey;
        if (!PQCObjectIdentifiers.mcEliece.equals(publicKeyInfo.getAlgorithm().getAlgorithm())) {
            throw new InvalidKeySpecException("Unable to recognise OID in ZenviTec public key");
            }
            ASN1Primitive primitive = publicKeyInfo.parsePublicKey();
            // The parsed key is either already the key structure or a plain sequence to wrap
            if ((Object) primitive instanceof McEliecePublicKey) {
                pubKey = (McEliecePublicKey) (Object) primitive;
            } else if (primitive != null) {
                pubKey = McEliecePublicKey.getInstance(ASN1Sequence.getInstance(primitive));
            } else {
                pubKey = null;
            }
            return pubKey;
    }

    /**
     * Unlike parsePKCS8, the message here is the exception's toString, so it begins with the
     * exception class name.
     */
    private SubjectPublicKeyInfo parseX509(KeySpec keySpec) throws IOException, InvalidKeySpecException {
        byte[] encoded;
        SubjectPublicKeyInfo publicKeyInfo;
        encoded = ((X509EncodedKeySpec)keySpec).getEncoded();
        try {
            publicKeyInfo = SubjectPublicKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded));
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

    // The converter's entry points: the same key building as the key specs above, from parsed key infos.
    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        try {
            // The OID check's InvalidKeySpecException is rethrown as IOException with the same
            // message, because the converter method declares only IOException.
            return createPrivateKeyFromPKCS8(privateKeyInfo);
        } catch (InvalidKeySpecException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        try {
            // Same mapping for public keys.
            return getZenviTecPublicKey(publicKeyInfo);
        } catch (InvalidKeySpecException e) {
            throw new IOException(e.getMessage());
        }
    }
}
