package io.cyvania.mps.converter.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Turns MPS ids into CyvaNia ids and back. A CyvaNia id is the URL-safe Base64 encoding
 * ('-' and '_' in place of '+' and '/') of the UTF-8 text, without padding.
 */
public final class IdEncoder {

    private IdEncoder() {
    }

    /**
     * Encodes the string form of any object.
     */
    public static String toCyvaNia(Object mpsId) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(mpsId).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Decodes a CyvaNia id.
     *
     * @throws IllegalArgumentException if the id is no valid encoding
     */
    public static String toMps(String cyvaNiaId) {
        return new String(Base64.getUrlDecoder().decode(cyvaNiaId), StandardCharsets.UTF_8);
    }

    public static boolean isValidId(String cyvaNiaId) {
        if (cyvaNiaId == null) {
            return false;
        }
        try {
            Base64.getUrlDecoder().decode(cyvaNiaId);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
