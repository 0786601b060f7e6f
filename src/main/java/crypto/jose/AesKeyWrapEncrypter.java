package crypto.jose;

import Ab.u_2;

import Ti.j;
import Ti.k_2;
import com.nimbusds.jose.JWEHeader;

import Wi.g_2;
import Wi.i_2;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import java.util.Set;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesKeyWrapEncrypter extends i_2 implements k_2 {
    public AesKeyWrapEncrypter(aj.l_2 key) throws KeyLengthException {
        // Every constructor ends in the SecretKey one. Raw bytes are wrapped as an AES key spec,
        // and the length check is left to the superclass.
        this(new SecretKeySpec(key.L.a(), "AES"));
    }

    public AesKeyWrapEncrypter(byte[] kek) throws KeyLengthException {
        this(new SecretKeySpec(kek, "AES"));
    }

    public AesKeyWrapEncrypter(SecretKey kek) throws KeyLengthException {
        super(kek);
    }

    @Deprecated
    public j encrypt(JWEHeader header, byte[] clearText) throws JOSEException {
        // The deprecated overload derives the additional authenticated data from the header
        // through u_2.g.
        return encrypt(header, clearText, u_2.g(header));
    }

    @Override
    public j encrypt(JWEHeader header, byte[] clearText, byte[] aad) throws JOSEException {
        Ti.i_2 alg = (Ti.i_2) header.a;
        if (alg == null) {
            throw new JOSEException("The algorithm \"alg\" header parameter must not be null");
        }
        // Only the algorithm Ti.i_2.y is accepted. Any other algorithm throws, with the supported
        // set in the message.
        if (alg.equals(Ti.i_2.y)) {
            return g_2.c(header, clearText, aad, getKey(), null, getJCAContext_2());
        }
        throw new JOSEException(ub.b_2.q(alg, (Set) i_2.SUPPORTED_ALGORITHMS));
    }
}
