/*
 * Encrypts a JWE payload using a symmetric key held by DirectCryptoProvider. Every constructor
 * reduces its input to a SecretKey, and byte forms are wrapped as an AES SecretKeySpec. encrypt
 * accepts only JWEAlgorithm.y and hands the header, clear text, additional authenticated data,
 * stored key and JCA context to ContentCryptoProvider.c.
 */
package crypto.jose;

import Ab.u_2;

import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;

import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import java.util.Set;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesKeyWrapEncrypter extends DirectCryptoProvider implements JWEEncrypter {
    public AesKeyWrapEncrypter(com.nimbusds.jose.jwk.OctetSequenceKey key) throws KeyLengthException {
        // The key bytes come from key.L.a(). Any KeyLengthException arises in the
        // DirectCryptoProvider constructor reached through the constructor chain.
        this(new SecretKeySpec(key.L.a(), "AES"));
    }

    public AesKeyWrapEncrypter(byte[] kek) throws KeyLengthException {
        this(new SecretKeySpec(kek, "AES"));
    }

    public AesKeyWrapEncrypter(SecretKey kek) throws KeyLengthException {
        super(kek);
    }

    @Deprecated
    public JWECryptoParts encrypt(JWEHeader header, byte[] clearText) throws JOSEException {
        // Derives the additional authenticated data from the header with u_2.g and delegates to
        // the three-argument encrypt.
        return encrypt(header, clearText, u_2.g(header));
    }

    @Override
    public JWECryptoParts encrypt(JWEHeader header, byte[] clearText, byte[] aad) throws JOSEException {
        com.nimbusds.jose.JWEAlgorithm alg = (com.nimbusds.jose.JWEAlgorithm) header.a;
        if (alg == null) {
            throw new JOSEException("The algorithm \"alg\" header parameter must not be null");
        }
        // Only the algorithm com.nimbusds.jose.JWEAlgorithm.y is accepted. Any other algorithm throws, with the supported
        // set in the message.
        if (alg.equals(com.nimbusds.jose.JWEAlgorithm.y)) {
            return ContentCryptoProvider.c(header, clearText, aad, getKey(), null, getJCAContext_2());
        }
        throw new JOSEException(ub.b_2.q(alg, (Set) DirectCryptoProvider.SUPPORTED_ALGORITHMS));
    }
}
