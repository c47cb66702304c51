/*
 * Part of the stand-in for the app's backend (see StubServer): what the server keeps while it runs.
 */
package stubserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

public class Store {
    private final SecureRandom random = new SecureRandom();
    /** device (the CHECK_SERVICE path) to the key issued for it */
    private final Map<String, String> keysByDevice = new HashMap<>();
    /** feedback as it came: key, content, time */
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** the day the server goes by; null: the clock's */
    private LocalDate today;

    public synchronized LocalDate today() {
        return today != null ? today : LocalDate.now();
    }

    public synchronized void setToday(LocalDate today) {
        this.today = today;
    }

    /** The key of this device, issued on its first call. */
    public synchronized String issueKey(String device) {
        return keysByDevice.computeIfAbsent(device, d -> token());
    }

    public synchronized boolean isKey(String key) {
        return key != null && keysByDevice.containsValue(key);
    }

    synchronized String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** Keeps one feedback; its number. */
    public synchronized int addFeedback(String key, String content) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("key", key);
        item.put("content", content);
        item.put("time", System.currentTimeMillis());
        feedback.add(item);
        return feedback.size();
    }
}
