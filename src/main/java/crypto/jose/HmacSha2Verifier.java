/*
 * Checks a JWS signature against an HMAC secret key for three algorithms, mapped to HMACSHA256,
 * HMACSHA384 and HMACSHA512. The check method first enforces a minimum key length for the
 * algorithm and then runs the criticalHeaders check. It then passes the JCA name, the key and the
 * signing input to HMAC.a, and returns ConstantTimeUtils.g applied to that result and the
 * signature bytes.
 */
package crypto.jose;

import B7.l_2;

import com.nimbusds.jose.crypto.utils.ConstantTimeUtils;

import com.nimbusds.jose.util.ByteUtils;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

import com.nimbusds.jose.crypto.impl.HMAC;
import com.nimbusds.jose.crypto.impl.MACProvider;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import java.util.Collections;
import java.util.Set;

import javax.crypto.SecretKey;

public final class HmacSha2Verifier extends MACProvider implements JWSVerifier {
    public final l_2 criticalHeaders = new l_2(5);

    public HmacSha2Verifier(SecretKey secretKey) throws JOSEException {
        super(secretKey);
        // criticalHeaders is given an empty set right after the key is stored, before any call to
        // a.
        this.criticalHeaders.d = Collections.EMPTY_SET;
    }

    @Override
    public final boolean a(JWSHeader header, byte[] signingInput, com.nimbusds.jose.util.Base64URL signature) throws JOSEException {
        String jcaAlg;
        com.nimbusds.jose.JWSAlgorithm alg = (com.nimbusds.jose.JWSAlgorithm) header.a;
        SecretKey key = this.c;
        if (key == null) {
            throw new IllegalStateException("Unexpected state");
        }
        byte[] secretKeyBytes = key.getEncoded();
        Set<com.nimbusds.jose.JWSAlgorithm> supportedAlgs = MACProvider.d;
        // If the key has no encoded form, the length check is skipped, but an unsupported
        // algorithm is still rejected further down.
        if (secretKeyBytes != null) {
            // For example, the algorithm mapped to HMACSHA384 needs 384, so a key measuring less
            // throws KeyLengthException. An algorithm outside the three gets 0 and throws
            // JOSEException.
            int minKeyLength = com.nimbusds.jose.JWSAlgorithm.e.equals(alg) ? 256 : com.nimbusds.jose.JWSAlgorithm.g.equals(alg) ? 384 : com.nimbusds.jose.JWSAlgorithm.i.equals(alg) ? 512 : 0;
            if (minKeyLength == 0) {
                throw new JOSEException(ub.b_2.r(alg, supportedAlgs));
            }
            if (key == null) {
                throw new IllegalStateException("Unexpected state");
            }
            if (ByteUtils.f(key.getEncoded()) < minKeyLength) {
                throw new KeyLengthException("The secret length for " + alg + " must be at least " + minKeyLength + " bits");
            }
        }
        // A failed criticalHeaders check returns false before any MAC is computed.
        if (!this.criticalHeaders.b(header)) {
            return false;
        }
        com.nimbusds.jose.JWSAlgorithm alg2 = (com.nimbusds.jose.JWSAlgorithm) header.a;
        if (alg2.equals(com.nimbusds.jose.JWSAlgorithm.e)) {
            jcaAlg = "HMACSHA256";
        } else if (alg2.equals(com.nimbusds.jose.JWSAlgorithm.g)) {
            jcaAlg = "HMACSHA384";
        } else if (alg2.equals(com.nimbusds.jose.JWSAlgorithm.i)) {
            jcaAlg = "HMACSHA512";
        } else {
            throw new JOSEException(ub.b_2.r(alg2, supportedAlgs));
        }
        if (key == null) {
            throw new IllegalStateException("Unexpected state");
        }
        return ConstantTimeUtils.g(HMAC.a(jcaAlg, key, signingInput, ((com.nimbusds.jose.jca.JCAContext) this.b).a), signature.a());
    }
}
