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

    /** a user of the app, as the app reads it (UserEntity) */
    public static final class User {
        public int id;
        public String nick_name;
        public String phone;
        public int sex = 1;
        public int user_type;
        public String head_pic;
        public String email;
        transient String passwordMd5;
        transient String idcard;
        transient String openId;
    }

    /** a letter a user received */
    public static final class Letter {
        public int friend_id;
        public String friend_name;
        public String content;
        public String create_time;
        transient int userId;
    }

    /** a comment on a news item */
    public static final class Comment {
        public int id;
        public String newsId;
        public int userId;
        public String username;
        public String message;
        public long time;
        public int ding;
        public int parentId;
        /** news, special (a topic's item) or focus */
        public String kind = "news";
    }

    private final List<User> users = new ArrayList<>();
    /** api key to the user logged in with it */
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> verifiedPhones = new ArrayList<>();
    private final List<Letter> letters = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public synchronized User userByPhone(String phone) {
        for (User user : users) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User user(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** A new user; a welcome letter waits for it. */
    public synchronized User addUser(String phone, String passwordMd5, String nickName) {
        User user = new User();
        user.id = users.size() + 1;
        user.phone = phone;
        user.passwordMd5 = passwordMd5;
        user.nick_name = nickName;
        users.add(user);
        addLetter(user.id, 0, "系统消息", "欢迎你，" + nickName + "！");
        return user;
    }

    /** The user of a third-party account, made on its first login. */
    public synchronized User thirdUser(String openId, String nickName, String headPic, int sex) {
        for (User user : users) {
            if (openId.equals(user.openId)) {
                return user;
            }
        }
        User user = addUser(null, null, nickName);
        user.openId = openId;
        user.head_pic = headPic;
        user.sex = sex;
        return user;
    }

    public synchronized void setPassword(User user, String passwordMd5) {
        user.passwordMd5 = passwordMd5;
    }

    public synchronized boolean checkPassword(User user, String passwordMd5) {
        return user.passwordMd5 != null && user.passwordMd5.equalsIgnoreCase(passwordMd5);
    }

    public synchronized void login(String key, User user) {
        sessions.put(key, user);
    }

    /** the user logged in with this key, or null */
    public synchronized User session(String key) {
        return sessions.get(key);
    }

    /** A new six-digit code for the phone (the SMS the gateway would send goes to the log). */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        verifiedPhones.remove(phone);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** true when the code is the one sent; the phone then counts as verified, once */
    public synchronized boolean verify(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            verifiedPhones.add(phone);
            return true;
        }
        return false;
    }

    public synchronized boolean takeVerified(String phone) {
        return verifiedPhones.remove(phone);
    }

    public synchronized void addLetter(int userId, int friendId, String friendName, String content) {
        Letter letter = new Letter();
        letter.userId = userId;
        letter.friend_id = friendId;
        letter.friend_name = friendName;
        letter.content = content;
        letter.create_time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        letters.add(0, letter);
    }

    /** the user's letters, newest first */
    public synchronized List<Letter> letters(int userId) {
        List<Letter> mine = new ArrayList<>();
        for (Letter letter : letters) {
            if (letter.userId == userId) {
                mine.add(letter);
            }
        }
        return mine;
    }

    public synchronized int deleteLetters(int userId, int friendId) {
        int before = letters.size();
        letters.removeIf(letter -> letter.userId == userId && letter.friend_id == friendId);
        return before - letters.size();
    }

    public synchronized Comment addComment(String newsId, User user, String message, int parentId) {
        Comment comment = new Comment();
        comment.id = comments.size() + 1;
        comment.newsId = newsId;
        comment.userId = user == null ? 0 : user.id;
        comment.username = user == null ? "网友" : user.nick_name;
        comment.message = message;
        comment.time = System.currentTimeMillis();
        comment.parentId = parentId;
        comments.add(comment);
        return comment;
    }

    /** every comment, oldest first */
    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments);
    }

    /** Keeps an uploaded file; its name under /uploads/. */
    public synchronized String addUpload(String fileName, byte[] bytes) {
        String name = (uploads.size() + 1) + "-" + fileName.replaceAll("[^\\w.-]", "_");
        uploads.put(name, bytes);
        return name;
    }

    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** a report sent to a live (or a comment on one of its reports, parentId) */
    public static final class Report {
        public int reportId;
        public int inquireId;
        public int parentId;
        public int userId;
        public String nick_name;
        public String content;
        public String address;
        public double latitude;
        public double longitude;
        /** 0 pictures, 1 video, 2 audio */
        public int fileType;
        public int seconds;
        public List<String> urls = new ArrayList<>();
        public long create_time;
    }

    private final List<Report> reports = new ArrayList<>();

    public synchronized Report addReport(Report report) {
        report.reportId = reports.size() + 1;
        report.create_time = System.currentTimeMillis();
        reports.add(report);
        return report;
    }

    /** every report, oldest first */
    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }
    /** a voice message left on a live's wall; it shows there once audited */
    public static final class VoiceMessage {
        public int userId;
        public String user_name;
        public String province = "";
        public String audio_url;
        public int audio_time_length;
        public String message_time;
        public int inquiries_id;
        public String inquiries_name;
        public int is_audit_pass;
    }

    private final List<VoiceMessage> voiceMessages = new ArrayList<>();

    public synchronized void addVoiceMessage(VoiceMessage message) {
        voiceMessages.add(message);
    }

    public synchronized List<VoiceMessage> voiceMessages() {
        return new ArrayList<>(voiceMessages);
    }

    /** red packets drawn: token to amount, in the order drawn */
    private final Map<String, String> redPackets = new LinkedHashMap<>();

    public synchronized Map<String, String> redPackets() {
        return new LinkedHashMap<>(redPackets);
    }

    /** Draws the next of amounts under a new token, or null once all are drawn. */
    public synchronized String drawRedPacket(List<String> amounts) {
        if (redPackets.size() >= amounts.size()) {
            return null;
        }
        String token = (token() + token()).substring(0, 32);
        redPackets.put(token, amounts.get(redPackets.size()));
        return token;
    }
    /** praises given to comments (those of the data files too), by comment id */
    private final Map<Integer, Integer> praises = new HashMap<>();

    public synchronized int praise(int commentId) {
        praises.merge(commentId, 1, Integer::sum);
        return praises.get(commentId);
    }

    public synchronized int praises(int commentId) {
        return praises.getOrDefault(commentId, 0);
    }

    /** an item a user collected */
    public static final class Collect {
        public int news_id;
        public int news_sub_type;
        public String title;
        public long create_time;
        /** 0 video, 1 pictures, 2 pictures and text, 3 audio, 4 text */
        public String news_type;
        public String view_url;
        /** news, special or focus (not sent) */
        public transient String kind = "news";
    }

    private final Map<Integer, List<Collect>> collects = new HashMap<>();

    /** The user's collected items, newest first. */
    public synchronized List<Collect> collects(int userId) {
        return new ArrayList<>(collects.getOrDefault(userId, new ArrayList<>()));
    }

    /** false when the user already collected it */
    public synchronized boolean collect(int userId, Collect item) {
        List<Collect> mine = collects.computeIfAbsent(userId, id -> new ArrayList<>());
        for (Collect collect : mine) {
            if (collect.news_id == item.news_id && collect.kind.equals(item.kind)) {
                return false;
            }
        }
        item.create_time = System.currentTimeMillis();
        mine.add(0, item);
        return true;
    }

    /** how many of the ids were removed */
    public synchronized int uncollect(int userId, List<Integer> newsIds) {
        List<Collect> mine = collects.getOrDefault(userId, new ArrayList<>());
        int before = mine.size();
        mine.removeIf(collect -> newsIds.contains(collect.news_id));
        return before - mine.size();
    }
}
