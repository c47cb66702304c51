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

    /** the older version's users: email to password and uid */
    private final Map<String, String[]> oldUsers = new HashMap<>();
    /** the older version's comments by news id, oldest first */
    private final Map<String, List<Map<String, String>>> oldComments = new HashMap<>();

    /** false when the email is taken */
    public synchronized boolean addOldUser(String email, String password) {
        if (oldUsers.containsKey(email)) {
            return false;
        }
        oldUsers.put(email, new String[] {password, String.valueOf(1000 + oldUsers.size())});
        return true;
    }

    /** the uid, or null for a wrong account or password */
    public synchronized String checkOldUser(String email, String password) {
        String[] user = oldUsers.get(email);
        return user != null && user[0].equals(password) ? user[1] : null;
    }

    public synchronized boolean isOldUid(String uid) {
        for (String[] user : oldUsers.values()) {
            if (user[1].equals(uid)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void addOldComment(String newsid, String username, String message) {
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("username", username);
        comment.put("message", message);
        comment.put("dateline", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        oldComments.computeIfAbsent(newsid, id -> new ArrayList<>()).add(comment);
    }

    public synchronized List<Map<String, String>> oldComments(String newsid) {
        return new ArrayList<>(oldComments.getOrDefault(newsid, new ArrayList<>()));
    }
}
