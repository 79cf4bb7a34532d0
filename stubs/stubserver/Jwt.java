// Stands in for the app's content server (which can't be had here): issues and checks the
// JWT-shaped bearer tokens of the stand-in (HS256, key made fresh at each start).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    private static final String HEADER = enc("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    private final byte[] key = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(key);
    }

    String sign(JsonObject payload) {
        String body = HEADER + "." + enc(payload.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + enc(mac(body));
    }

    /** Returns the payload if the signature is ours and (unless graceSeconds allows it) not expired. */
    JsonObject verify(String token, long graceSeconds) {
        if (token == null) return null;
        String[] p = token.split("\\.");
        if (p.length != 3) return null;
        byte[] sig;
        try {
            sig = Base64.getUrlDecoder().decode(p[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(sig, mac(p[0] + "." + p[1]))) return null;
        JsonObject payload = decode(token);
        if (payload == null || !payload.has("exp")) return null;
        long now = System.currentTimeMillis() / 1000;
        return payload.get("exp").getAsLong() + graceSeconds < now ? null : payload;
    }

    static JsonObject decode(String token) {
        try {
            String json = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] mac(String s) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(key, "HmacSHA256"));
            return m.doFinal(s.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
