/*
 * Stand-in for the app's web service, for runs and tests here. It is not the real service.
 * JDK only (com.sun.net.httpserver). It answers every endpoint of api/WebAPiClientEndPoints under
 * /webservice/ with the same methods and parameter names. Everything lives in memory, starting
 * from the seed below. Uploaded files are kept and served at /uploads/.
 *
 * Command line:  java stubs/server/com/fentalin/krestioc/stub/WebServiceStub.java 8080
 *                (serves on 127.0.0.1 and prints the base URL, http://127.0.0.1:8080/webservice/)
 * In-process:    WebServiceStub s = WebServiceStub.start(0);   // 0 = any free port
 *                System.setProperty("krestioc.base_url", s.baseUrl());  ...  s.stop();
 *
 * Seed logins (loginid / password, user type):
 *   director / director123   "6" director  Dana Director  (every store)
 *   manager  / manager123    "4" manager   Maria Manager  (Central Market North + South, Sales)
 *   user     / user123       "5" user      Umar User      (Central Market North, Sales)
 *   user2    / user123       "5" user      Uma Second     (Harbour Mall Main, Maintenance)
 *
 * Lists of codes (assigned_to, store, department, department_id, store_id) are comma-separated.
 * Task status: "5" pending, "4" in progress, "3" overdue (also any open task past its end time),
 * "1" closed. Notification Status "1" unread, "0" read; NotiType "2" task, "3" message.
 * Times are "yyyy-MM-dd HH:mm:ss" in the request's timezone (else the user's last one, else the
 * server's).
 */
package com.fentalin.krestioc.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class WebServiceStub {

    static final String LOGIN_ERROR =
            "Login error occurred.Please Logged out from other devices and then login here to procced.";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter TIME_NO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String PENDING = "5", IN_PROGRESS = "4", OVERDUE = "3", CLOSED = "1";
    static final String UNREAD = "1", READ = "0", NOTI_TASK = "2", NOTI_MESSAGE = "3";

    /** Endpoint name -> the HTTP methods WebAPiClientEndPoints uses for it. */
    static final Map<String, List<String>> METHODS = new HashMap<>();

    static {
        for (String n : new String[]{"logout", "getfilteredusers",
                "getAlllinkedManagertoUser", "getUsersListForMsg", "getAllTasksToUser", "getTaskById",
                "taskCompleted", "getAllCommentsOfTask", "getUnreadCount", "getAllNotifications",
                "notificationDetail", "readNotification", "deleteNotification", "getAllDepartments",
                "getAllfilteredStores", "getMessageList", "getAllUsers", "getMessageById"}) {
            METHODS.put(n, Arrays.asList("GET"));
        }
        for (String n : new String[]{"login", "setNewpassword", "create_task", "create_user_task", "update_task"}) {
            METHODS.put(n, Arrays.asList("POST"));
        }
        for (String n : new String[]{"create_message", "update_message"}) {
            METHODS.put(n, Arrays.asList("GET", "POST"));
        }
    }

    // ---- store ----

    static class User {
        String code, login, password, name, type, email, mobile, image, department;
        Set<String> branches = new LinkedHashSet<>();
        String token;
        ZoneId zone;
    }

    static class Department {
        String code, name;
    }

    static class Branch {
        String storeCode, code, name;
    }

    static class Task {
        String code, title, description, createdBy, priority, status, remarks, updatedBy;
        List<String> assignees = new ArrayList<>(), departments = new ArrayList<>(), files = new ArrayList<>();
        Instant created, updated, start, end;
        List<TaskUpdate> updates = new ArrayList<>();
    }

    static class TaskUpdate {
        String code, by, comment, status, priority;
        Instant time;
        List<String> files = new ArrayList<>();
    }

    static class Message {
        String code, text, type, createdBy, updatedBy;
        List<String> assignees = new ArrayList<>(), files = new ArrayList<>();
        Instant created, updated;
        List<Reply> replies = new ArrayList<>();
    }

    static class Reply {
        String code, by, text, repliedOnText;
        Instant time;
        List<String> files = new ArrayList<>();
    }

    static class Notification {
        String code, user, from, type, ref, subject, text, status;
        Instant sent;
        List<String> files = new ArrayList<>();
    }

    static class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Department> departments = new LinkedHashMap<>();
    private final Map<String, Branch> branches = new LinkedHashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final Map<String, Notification> notifications = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private int lastCode, lastFile;
    private final SecureRandom random = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String root;

    // ---- start / stop ----

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WebServiceStub stub = start(port);
        System.out.println(stub.baseUrl());
    }

    /** Starts the service on 127.0.0.1; port 0 picks a free port. */
    public static WebServiceStub start(int port) throws IOException {
        return new WebServiceStub(port);
    }

    private WebServiceStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        seed();
        server.createContext("/webservice/", this::api);
        server.createContext("/uploads/", this::download);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "webservice-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** The base URL Retrofit needs, e.g. "http://127.0.0.1:8080/webservice/". */
    public String baseUrl() {
        return root + "webservice/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- HTTP ----

    static class Fail extends RuntimeException {
        final int httpCode;

        Fail(String message) {
            this(200, message);
        }

        Fail(int httpCode, String message) {
            super(message);
            this.httpCode = httpCode;
        }
    }

    static class Upload {
        String field, filename;
        byte[] bytes;
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final List<Upload> uploads = new ArrayList<>();

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name) {
            String v = get(name);
            if (v.isEmpty()) {
                throw new Fail("Missing field: " + name);
            }
            return v;
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        int httpCode = 200;
        try {
            String name = ex.getRequestURI().getPath().substring("/webservice/".length());
            List<String> methods = METHODS.get(name);
            if (methods == null) {
                throw new Fail(404, "Unknown endpoint: " + name);
            }
            if (!methods.contains(ex.getRequestMethod())) {
                throw new Fail(405, name + " takes " + String.join(" or ", methods));
            }
            Req r = parse(ex);
            synchronized (this) {
                answer = dispatch(name, r);
            }
        } catch (Fail f) {
            answer = answer("false", f.getMessage());
            httpCode = f.httpCode;
        } catch (RuntimeException e) {
            answer = answer("false", "Server error: " + e);
            httpCode = 500;
        }
        send(ex, httpCode, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange ex) throws IOException {
        StoredFile f;
        synchronized (this) {
            f = files.get(ex.getRequestURI().getPath().substring("/uploads/".length()));
        }
        if (f == null || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            String lower = type.toLowerCase();
            if (lower.startsWith("multipart/form-data")) {
                String boundary = headerParam(type, "boundary");
                if (boundary == null) {
                    throw new Fail("Multipart body without boundary");
                }
                parseMultipart(body, boundary, r);
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
        }
        return r;
    }

    private static void parseForm(String raw, Req r) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A parameter of a header value such as: form-data; name="title"; filename="a.png". */
    private static String headerParam(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    /** multipart/form-data: text parts become params, parts with a filename become uploads. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            throw new Fail("Malformed multipart body");
        }
        pos += first.length;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return;
            }
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
                pos += 2;
            }
            int headersEnd = indexOf(body, headEnd, pos);
            int end = headersEnd < 0 ? -1 : indexOf(body, next, headersEnd + 4);
            if (end < 0) {
                throw new Fail("Malformed multipart body");
            }
            String disposition = null;
            for (String line : new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    disposition = line.substring(line.indexOf(':') + 1);
                }
            }
            String field = disposition == null ? null : headerParam(disposition, "name");
            if (field != null) {
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, end);
                String filename = headerParam(disposition, "filename");
                if (filename == null) {
                    r.params.put(field, new String(content, StandardCharsets.UTF_8));
                } else {
                    Upload u = new Upload();
                    u.field = field;
                    u.filename = filename;
                    u.bytes = content;
                    r.uploads.add(u);
                }
            }
            pos = end + next.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- JSON ----

    private static Map<String, Object> answer(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> ok(String message) {
        return answer("true", message);
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = ok(message);
        m.put("data", data);
        return m;
    }

    /** A JSON object from alternating keys and values, in order. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, o);
        return sb.toString();
    }

    private static void writeJson(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            boolean firstEntry = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!firstEntry) {
                    sb.append(',');
                }
                firstEntry = false;
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            boolean firstItem = true;
            for (Object item : (Collection<?>) o) {
                if (!firstItem) {
                    sb.append(',');
                }
                firstItem = false;
                writeJson(sb, item);
            }
            sb.append(']');
        } else {
            String s = o.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        }
    }

    // ---- helpers ----

    private String nextCode() {
        return String.valueOf(++lastCode);
    }

    /** The user of userField, whose current token must be the request's token. */
    private User auth(Req r, String userField) {
        String id = r.need(userField);
        String token = r.need("token");
        User u = users.get(id);
        if (u == null) {
            throw new Fail("User not found.");
        }
        if (u.token == null || !u.token.equals(token)) {
            throw new Fail(LOGIN_ERROR);
        }
        return u;
    }

    private static ZoneId zone(Req r, User u) {
        String tz = r.get("timezone");
        if (!tz.isEmpty()) {
            try {
                u.zone = ZoneId.of(tz);
            } catch (DateTimeException ignored) {
                // not a zone id: keep the last known one
            }
        }
        return u.zone != null ? u.zone : ZoneId.systemDefault();
    }

    private static String time(Instant t, ZoneId z) {
        return TIME.format(t.atZone(z));
    }

    private static Instant parseTime(String field, String value, ZoneId z) {
        for (DateTimeFormatter f : new DateTimeFormatter[]{TIME, TIME_NO_SECONDS}) {
            try {
                return LocalDateTime.parse(value, f).atZone(z).toInstant();
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        throw new Fail("Invalid " + field + ": use yyyy-MM-dd HH:mm:ss");
    }

    private static List<String> codes(String commaList) {
        List<String> out = new ArrayList<>();
        for (String c : commaList.split(",")) {
            if (!c.trim().isEmpty() && !out.contains(c.trim())) {
                out.add(c.trim());
            }
        }
        return out;
    }

    private String name(String userCode) {
        User u = users.get(userCode);
        return u == null ? "" : u.name;
    }

    private String names(List<String> userCodes) {
        return userCodes.stream().map(this::name).collect(Collectors.joining(", "));
    }

    private List<String> urls(List<String> fileKeys) {
        return fileKeys.stream().map(k -> root + "uploads/" + k).collect(Collectors.toList());
    }

    private String keep(String filename, byte[] bytes) {
        String clean = filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.isEmpty()) {
            clean = "file";
        }
        String key = ++lastFile + "/" + clean;
        String ext = clean.contains(".") ? clean.substring(clean.lastIndexOf('.') + 1).toLowerCase() : "";
        String type;
        switch (ext) {
            case "png": type = "image/png"; break;
            case "jpg": case "jpeg": type = "image/jpeg"; break;
            case "gif": type = "image/gif"; break;
            case "webp": type = "image/webp"; break;
            case "pdf": type = "application/pdf"; break;
            default: type = "application/octet-stream";
        }
        files.put(key, new StoredFile(bytes, type));
        return key;
    }

    /** Keeps every attachment[] file of the request and returns their keys. */
    private List<String> keepUploads(Req r) {
        List<String> keys = new ArrayList<>();
        for (Upload u : r.uploads) {
            if (u.field.equals("attachment[]")) {
                keys.add(keep(u.filename, u.bytes));
            }
        }
        return keys;
    }

    private static String status(Task t) {
        if (CLOSED.equals(t.status)) {
            return CLOSED;
        }
        return t.end.isBefore(Instant.now()) ? OVERDUE : t.status;
    }

    private static boolean involved(Task t, User u) {
        return "6".equals(u.type) || t.createdBy.equals(u.code) || t.assignees.contains(u.code);
    }

    private Task task(String code, User u) {
        Task t = tasks.get(code);
        if (t == null || !involved(t, u)) {
            throw new Fail("Task not found.");
        }
        return t;
    }

    private Message message(String code, User u) {
        Message m = messages.get(code);
        if (m == null || !(m.createdBy.equals(u.code) || m.assignees.contains(u.code))) {
            throw new Fail("Message not found.");
        }
        return m;
    }

    private Notification notification(String code, User u) {
        Notification n = notifications.get(code);
        if (n == null || !n.user.equals(u.code)) {
            throw new Fail("Notification not found.");
        }
        return n;
    }

    private void notify(String to, String from, String type, String ref, String subject, String text,
                        List<String> fileKeys, Instant when, String status) {
        Notification n = new Notification();
        n.code = nextCode();
        n.user = to;
        n.from = from;
        n.type = type;
        n.ref = ref;
        n.subject = subject;
        n.text = text;
        n.files = fileKeys;
        n.sent = when;
        n.status = status;
        notifications.put(n.code, n);
    }

    private List<User> checkedUsers(List<String> userCodes) {
        List<User> out = new ArrayList<>();
        for (String c : userCodes) {
            User u = users.get(c);
            if (u == null) {
                throw new Fail("Unknown user: " + c);
            }
            out.add(u);
        }
        return out;
    }

    /** Branches a user may pick from: all for a director, else the user's own. */
    private Set<String> visibleBranches(User u, String userType) {
        return "6".equals(userType) ? branches.keySet() : u.branches;
    }

    private static String typeName(String type) {
        switch (type) {
            case "4": return "Manager";
            case "5": return "User";
            case "6": return "Director";
            default: return "";
        }
    }

    // ---- JSON shapes (keys as the app's model classes) ----

    private Map<String, Object> login(User u) {
        return obj("EmailID", u.email, "UserMobileNumber", u.mobile, "UserImage", urls(List.of(u.image)).get(0),
                "UserMasterCode", u.code, "UserMasterName", u.name, "UserTypeCode", u.type, "token", u.token);
    }

    private Map<String, Object> taskItem(Task t, ZoneId z) {
        return obj("AssignedTaskByUserTypeCode", users.get(t.createdBy).type,
                "TaskAttachment", urls(t.files),
                "TaskCode", t.code,
                "TaskDescription", t.description,
                "TaskUpdatedTime", time(t.updated, z),
                "TaskTitle", t.title,
                "TaskEndDateTime", time(t.end, z),
                "AssignedTaskStatus", status(t),
                "TaskCreatedTime", time(t.created, z),
                "TaskStartDateTime", time(t.start, z),
                "AssignedTaskCode", t.code,
                "AssignedTaskBy", name(t.createdBy),
                "TaskRemarks", t.remarks);
    }

    private Map<String, Object> taskDetail(Task t, ZoneId z) {
        Duration d = Duration.between(t.start, t.end);
        String duration = d.toDays() + " days " + d.toHoursPart() + " hours " + d.toMinutesPart() + " minutes";
        List<String> notUpdated = new ArrayList<>();
        for (String a : t.assignees) {
            if (t.updates.stream().noneMatch(up -> up.by.equals(a))) {
                notUpdated.add(a);
            }
        }
        List<String> departmentNames = new ArrayList<>();
        for (String c : t.departments) {
            departmentNames.add(departments.get(c).name);
        }
        return obj("TaskStatusCode", status(t),
                "TaskTitle", t.title,
                "AssignedTaskTo", names(t.assignees),
                "TaskCreatedTime", time(t.created, z),
                "TaskStartDateTime", time(t.start, z),
                "AssignedTaskCode", t.code,
                "TaskPriorityCode", t.priority,
                "AssignedTaskBy", name(t.createdBy),
                "AssignedTaskById", t.createdBy,
                "AssignedDepartMentName", String.join(", ", departmentNames),
                "TaskRemarks", t.remarks,
                "TaskDuration", duration,
                "TaskDescription", t.description,
                "TaskUpdatedTime", time(t.updated, z),
                "TaskEndDateTime", time(t.end, z),
                "AssignedTaskUpdatedBy", name(t.updatedBy),
                "TaskAttachment", urls(t.files),
                "users_not_updated_task", names(notUpdated));
    }

    private Map<String, Object> comment(Task t, TaskUpdate up, ZoneId z) {
        return obj("AssignedTaskUpdatedByID", up.by,
                "TaskUpdateStatusCode", up.status,
                "TaskUpdateTime", time(up.time, z),
                "AssignedTaskUpdatedBy", name(up.by),
                "TaskUpdateAttachment", urls(up.files),
                "TaskUpdatedTaskComment", up.comment,
                "TaskUpdatePriorityCode", up.priority,
                "task_id", t.code,
                "TaskUpdateCode", up.code);
    }

    private Map<String, Object> notificationJson(Notification n, ZoneId z) {
        return obj("Status", n.status,
                "NotiType", n.type,
                "NotificationCode", n.code,
                "SentOn", time(n.sent, z),
                "attachments", urls(n.files),
                "Message", n.text,
                "UserMasterCode", n.from,
                "AssignedTaskCode", n.ref,
                "Subject", n.subject);
    }

    private Map<String, Object> messageItem(Message m, ZoneId z) {
        return obj("MessageCreatedTime", time(m.created, z),
                "MessageListCode", m.code,
                "MessageCreatedByName", name(m.createdBy),
                "MessageUpdatedTime", time(m.updated, z),
                "MessageAssignedTo", String.join(",", m.assignees),
                "MessageAssinedToName", names(m.assignees),
                "MessageText", m.text,
                "MessageType", m.type,
                "MessageCreatedBy", m.createdBy,
                "MessageAttachment", urls(m.files));
    }

    private Map<String, Object> messageDetail(Message m, ZoneId z) {
        List<Object> replies = new ArrayList<>();
        for (Reply rep : m.replies) {
            replies.add(obj("MessageRepliedOnText", rep.repliedOnText,
                    "MessageUpdateText", rep.text,
                    "MessageUpdateTime", time(rep.time, z),
                    "MessageUpdatedBy", rep.by,
                    "MessageUpdatedByName", name(rep.by),
                    "MessageListCode", m.code,
                    "MessageUpdateCode", rep.code,
                    "MessageAttachment", urls(rep.files)));
        }
        return obj("AssignedMessageTo", names(m.assignees),
                "AssignedMessageById", m.createdBy,
                "MessageCreatedTime", time(m.created, z),
                "AssignedMessageBy", name(m.createdBy),
                "MessageListCode", m.code,
                "MessageUpdatedTime", time(m.updated, z),
                "MessageText", m.text,
                "AssignedMessageUpdatedBy", name(m.updatedBy),
                "MessageType", m.type,
                "MessageDetails", replies,
                "MessageAttachment", urls(m.files));
    }

    // ---- endpoints ----

    private Map<String, Object> dispatch(String name, Req r) {
        switch (name) {
            case "login": return login(r);
            case "setNewpassword": return setNewpassword(r);
            case "logout": return logout(r);
            case "getfilteredusers": return getfilteredusers(r);
            case "getAlllinkedManagertoUser": return getAlllinkedManagertoUser(r);
            case "getUsersListForMsg": return getUsersListForMsg(r);
            case "getAllTasksToUser": return getAllTasksToUser(r);
            case "getTaskById": return getTaskById(r);
            case "taskCompleted": return taskCompleted(r);
            case "getAllCommentsOfTask": return getAllCommentsOfTask(r);
            case "create_task": return createTask(r, true);
            case "create_user_task": return createTask(r, false);
            case "getUnreadCount": return getUnreadCount(r);
            case "getAllNotifications": return getAllNotifications(r);
            case "notificationDetail": return notificationDetail(r);
            case "readNotification": return readNotification(r);
            case "deleteNotification": return deleteNotification(r);
            case "getAllDepartments": return getAllDepartments(r);
            case "getAllfilteredStores": return getAllfilteredStores(r);
            case "getMessageList": return getMessageList(r);
            case "create_message": return createMessage(r);
            case "getAllUsers": return getAllUsers(r);
            case "getMessageById": return getMessageById(r);
            case "update_message": return updateMessage(r);
            case "update_task": return updateTask(r);
            default: throw new Fail(404, "Unknown endpoint: " + name);
        }
    }

    private Map<String, Object> login(Req r) {
        String login = r.need("loginid");
        String password = r.need("password");
        User u = users.values().stream().filter(x -> x.login.equalsIgnoreCase(login)).findFirst().orElse(null);
        if (u == null || !u.password.equals(password)) {
            throw new Fail("Invalid login id or password.");
        }
        byte[] t = new byte[16];
        random.nextBytes(t);
        StringBuilder token = new StringBuilder();
        for (byte b : t) {
            token.append(String.format("%02x", b));
        }
        u.token = token.toString();
        return ok("Login successfully.", login(u));
    }

    private Map<String, Object> setNewpassword(Req r) {
        User u = auth(r, "user_id");
        String old = r.need("oldpassword");
        String password = r.need("password");
        if (!u.password.equals(old)) {
            throw new Fail("Old password is incorrect.");
        }
        u.password = password;
        return ok("Password updated successfully.");
    }

    private Map<String, Object> logout(Req r) {
        User u = auth(r, "user_id");
        u.token = null;
        return ok("Logged out successfully.");
    }

    private Map<String, Object> getfilteredusers(Req r) {
        User u = auth(r, "user_id");
        List<String> storeCodes = codes(r.get("store"));
        List<String> departmentCodes = codes(r.get("department"));
        Set<String> visible = visibleBranches(u, u.type);
        List<Object> out = new ArrayList<>();
        for (User x : users.values()) {
            if (x == u || "6".equals(x.type) || x.branches.stream().noneMatch(visible::contains)) {
                continue;
            }
            boolean storeOk = storeCodes.isEmpty() || x.branches.stream().anyMatch(b ->
                    storeCodes.contains(b) || storeCodes.contains(branches.get(b).storeCode));
            boolean departmentOk = departmentCodes.isEmpty() || departmentCodes.contains(x.department);
            if (storeOk && departmentOk) {
                out.add(obj("UserMasterCode", x.code, "Username", x.name));
            }
        }
        if (out.isEmpty()) {
            throw new Fail("No users found.");
        }
        return ok("Users found.", out);
    }

    private Map<String, Object> getAlllinkedManagertoUser(Req r) {
        User u = auth(r, "user_id");
        List<Object> out = new ArrayList<>();
        for (User x : users.values()) {
            if (x != u && "4".equals(x.type) && x.branches.stream().anyMatch(u.branches::contains)) {
                out.add(obj("ManagerCode", x.code, "ManagerName", x.name));
            }
        }
        if (out.isEmpty()) {
            throw new Fail("No managers linked to this user.");
        }
        return ok("Managers found.", out);
    }

    private Map<String, Object> getUsersListForMsg(Req r) {
        User u = auth(r, "user_id");
        zone(r, u);
        Map<String, Instant> latest = new HashMap<>();
        for (Message m : messages.values()) {
            List<String> partners = new ArrayList<>();
            if (m.createdBy.equals(u.code)) {
                partners.addAll(m.assignees);
            } else if (m.assignees.contains(u.code)) {
                partners.add(m.createdBy);
            }
            for (String p : partners) {
                if (!p.equals(u.code)) {
                    latest.merge(p, m.updated, (a, b) -> a.isAfter(b) ? a : b);
                }
            }
        }
        if (latest.isEmpty()) {
            throw new Fail("No users found.");
        }
        List<Object> out = latest.entrySet().stream()
                .sorted(Map.Entry.<String, Instant>comparingByValue().reversed())
                .map(e -> (Object) obj("UserId", e.getKey(), "UserName", name(e.getKey()),
                        "Image", urls(List.of(users.get(e.getKey()).image)).get(0)))
                .collect(Collectors.toList());
        return ok("Users found.", out);
    }

    private Map<String, Object> getAllTasksToUser(Req r) {
        User u = auth(r, "user_id");
        ZoneId z = zone(r, u);
        String status = r.get("status");
        String type = r.get("user_type").isEmpty() ? u.type : r.get("user_type");
        List<Object> out = tasks.values().stream()
                .filter(t -> "6".equals(type) || t.createdBy.equals(u.code) || t.assignees.contains(u.code))
                .filter(t -> status.isEmpty() || status.equals(status(t)))
                .sorted(Comparator.comparing((Task t) -> t.created).reversed())
                .map(t -> (Object) taskItem(t, z))
                .collect(Collectors.toList());
        if (out.isEmpty()) {
            throw new Fail("No tasks found.");
        }
        return ok("Tasks found.", out);
    }

    private Map<String, Object> getTaskById(Req r) {
        User u = auth(r, "user_id");
        ZoneId z = zone(r, u);
        return ok("Task found.", taskDetail(task(r.need("task_id"), u), z));
    }

    private Map<String, Object> taskCompleted(Req r) {
        User u = auth(r, "user_id");
        zone(r, u);
        Task t = task(r.need("task_id"), u);
        if (CLOSED.equals(t.status)) {
            throw new Fail("Task is already closed.");
        }
        t.status = CLOSED;
        t.updated = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        t.updatedBy = u.code;
        return ok("Task completed successfully.");
    }

    private Map<String, Object> getAllCommentsOfTask(Req r) {
        User u = auth(r, "user_id");
        ZoneId z = zone(r, u);
        Task t = task(r.need("task_id"), u);
        if (t.updates.isEmpty()) {
            throw new Fail("No comments found.");
        }
        List<Object> out = new ArrayList<>();
        for (TaskUpdate up : t.updates) {
            out.add(comment(t, up, z));
        }
        return ok("Comments found.", out);
    }

    /** create_task (manager, director: departments and stores) and create_user_task (user). */
    private Map<String, Object> createTask(Req r, boolean withDepartmentsAndStores) {
        User u = auth(r, "created_by");
        ZoneId z = zone(r, u);
        String title = r.need("title");
        String description = r.need("description");
        List<User> assignees = checkedUsers(codes(r.need("assigned_to")));
        Instant start = parseTime("task_start_time", r.need("task_start_time"), z);
        Instant end = parseTime("task_end_time", r.need("task_end_time"), z);
        if (!end.isAfter(start)) {
            throw new Fail("Task end time must be after its start time.");
        }
        Task t = new Task();
        if (withDepartmentsAndStores) {
            for (String c : codes(r.get("department_id"))) {
                if (!departments.containsKey(c)) {
                    throw new Fail("Unknown department: " + c);
                }
                t.departments.add(c);
            }
            for (String c : codes(r.get("store_id"))) {
                if (!branches.containsKey(c) && branches.values().stream().noneMatch(b -> b.storeCode.equals(c))) {
                    throw new Fail("Unknown store: " + c);
                }
            }
        }
        if (t.departments.isEmpty()) {
            t.departments.add(u.department);
        }
        t.code = nextCode();
        t.title = title;
        t.description = description;
        t.createdBy = u.code;
        t.updatedBy = u.code;
        t.priority = r.get("priority").isEmpty() ? "1" : r.get("priority");
        t.status = PENDING;
        t.remarks = r.get("comment");
        t.created = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        t.updated = t.created;
        t.start = start;
        t.end = end;
        t.files = keepUploads(r);
        for (User a : assignees) {
            t.assignees.add(a.code);
        }
        tasks.put(t.code, t);
        for (String a : t.assignees) {
            if (!a.equals(u.code)) {
                notify(a, u.code, NOTI_TASK, t.code, "New task: " + t.title,
                        u.name + " assigned you a task: " + t.description, t.files, t.created, UNREAD);
            }
        }
        return ok("Task created successfully.");
    }

    private Map<String, Object> getUnreadCount(Req r) {
        User u = auth(r, "user_id");
        long count = notifications.values().stream()
                .filter(n -> n.user.equals(u.code) && UNREAD.equals(n.status)).count();
        return ok("Unread count.", obj("UnreadCount", (int) count));
    }

    private Map<String, Object> getAllNotifications(Req r) {
        User u = auth(r, "user_id");
        ZoneId z = zone(r, u);
        List<Object> out = notifications.values().stream()
                .filter(n -> n.user.equals(u.code))
                .sorted(Comparator.comparing((Notification n) -> n.sent).reversed())
                .map(n -> (Object) notificationJson(n, z))
                .collect(Collectors.toList());
        if (out.isEmpty()) {
            throw new Fail("No notifications found.");
        }
        return ok("Notifications found.", out);
    }

    private Map<String, Object> notificationDetail(Req r) {
        User u = auth(r, "user_id");
        return ok("Notification found.", notificationJson(notification(r.need("notification_id"), u), zone(r, u)));
    }

    private Map<String, Object> readNotification(Req r) {
        User u = auth(r, "user_id");
        notification(r.need("notification_id"), u).status = READ;
        return ok("Notification marked as read.");
    }

    private Map<String, Object> deleteNotification(Req r) {
        User u = auth(r, "user_id");
        notifications.remove(notification(r.need("notification_id"), u).code);
        return ok("Notification deleted successfully.");
    }

    private Map<String, Object> getAllDepartments(Req r) {
        User u = auth(r, "user_id");
        String type = r.get("user_type").isEmpty() ? u.type : r.get("user_type");
        Set<String> visible = visibleBranches(u, type);
        Set<String> codes = new LinkedHashSet<>();
        if ("6".equals(type)) {
            codes.addAll(departments.keySet());
        } else {
            codes.add(u.department);
            for (User x : users.values()) {
                if (x.branches.stream().anyMatch(visible::contains)) {
                    codes.add(x.department);
                }
            }
        }
        List<Object> out = departments.values().stream().filter(d -> codes.contains(d.code))
                .map(d -> (Object) obj("DepartmentCode", d.code, "DepartmentName", d.name))
                .collect(Collectors.toList());
        return ok("Departments found.", out);
    }

    private Map<String, Object> getAllfilteredStores(Req r) {
        User u = auth(r, "user_id");
        String type = r.get("user_type").isEmpty() ? u.type : r.get("user_type");
        Set<String> visible = visibleBranches(u, type);
        List<Object> out = branches.values().stream().filter(b -> visible.contains(b.code))
                .map(b -> (Object) obj("StoreBranchName", b.name, "StoreBranchCode", b.code, "StoreCode", b.storeCode))
                .collect(Collectors.toList());
        if (out.isEmpty()) {
            throw new Fail("No stores found.");
        }
        return ok("Stores found.", out);
    }

    private Map<String, Object> getMessageList(Req r) {
        User u = auth(r, "user_id");
        ZoneId z = zone(r, u);
        String other = r.need("receiver_id");
        if (!users.containsKey(other)) {
            throw new Fail("User not found.");
        }
        List<Object> out = messages.values().stream()
                .filter(m -> (m.createdBy.equals(u.code) && m.assignees.contains(other))
                        || (m.createdBy.equals(other) && m.assignees.contains(u.code)))
                .sorted(Comparator.comparing((Message m) -> m.updated).reversed())
                .map(m -> (Object) messageItem(m, z))
                .collect(Collectors.toList());
        if (out.isEmpty()) {
            throw new Fail("No messages found.");
        }
        return ok("Messages found.", out);
    }

    private Map<String, Object> createMessage(Req r) {
        User u = auth(r, "created_by");
        String text = r.need("messagetext");
        List<User> to = checkedUsers(codes(r.need("assigned_to")));
        Message m = new Message();
        m.code = nextCode();
        m.text = text;
        m.type = r.get("messagetype").isEmpty() ? "1" : r.get("messagetype");
        m.createdBy = u.code;
        m.updatedBy = u.code;
        m.created = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        m.updated = m.created;
        m.files = keepUploads(r);
        for (User a : to) {
            m.assignees.add(a.code);
        }
        messages.put(m.code, m);
        for (String a : m.assignees) {
            if (!a.equals(u.code)) {
                notify(a, u.code, NOTI_MESSAGE, m.code, "New message from " + u.name, m.text, m.files, m.created, UNREAD);
            }
        }
        return ok("Message sent successfully.");
    }

    private Map<String, Object> getAllUsers(Req r) {
        User u = auth(r, "user_id");
        List<Object> out = users.values().stream().filter(x -> x != u)
                .map(x -> (Object) obj("UserTypeName", typeName(x.type), "UserMasterCode", x.code,
                        "UserMasterName", x.name, "UserTypeCode", x.type))
                .collect(Collectors.toList());
        if (out.isEmpty()) {
            throw new Fail("No users found.");
        }
        return ok("Users found.", out);
    }

    private Map<String, Object> getMessageById(Req r) {
        User u = auth(r, "user_id");
        ZoneId z = zone(r, u);
        return ok("Message found.", messageDetail(message(r.need("message_id"), u), z));
    }

    private Map<String, Object> updateMessage(Req r) {
        User u = auth(r, "user_id");
        Message m = message(r.need("message_id"), u);
        String text = r.get("comment");
        List<String> keys = keepUploads(r);
        if (text.isEmpty() && keys.isEmpty()) {
            throw new Fail("Missing field: comment");
        }
        String repliedOn = m.text;
        String replyId = r.get("message_replyId");
        if (!replyId.isEmpty() && !replyId.equals(m.code)) {
            Reply target = m.replies.stream().filter(x -> x.code.equals(replyId)).findFirst()
                    .orElseThrow(() -> new Fail("Unknown message_replyId: " + replyId));
            repliedOn = target.text;
        }
        addReply(m, u.code, text, repliedOn, keys, Instant.now().truncatedTo(ChronoUnit.SECONDS));
        return ok("Reply sent successfully.");
    }

    private Reply addReply(Message m, String by, String text, String repliedOn, List<String> fileKeys, Instant when) {
        Reply rep = new Reply();
        rep.code = nextCode();
        rep.by = by;
        rep.text = text;
        rep.repliedOnText = repliedOn;
        rep.files = fileKeys;
        rep.time = when;
        m.replies.add(rep);
        m.updated = when;
        m.updatedBy = by;
        return rep;
    }

    private Map<String, Object> updateTask(Req r) {
        User u = auth(r, "user_id");
        zone(r, u);
        Task t = task(r.need("task_id"), u);
        String text = r.get("comment");
        List<String> keys = keepUploads(r);
        if (text.isEmpty() && keys.isEmpty()) {
            throw new Fail("Missing field: comment");
        }
        String status = r.get("status");
        if (!CLOSED.equals(t.status) && Arrays.asList(PENDING, IN_PROGRESS, OVERDUE).contains(status)) {
            t.status = status;
        }
        if (!r.get("priority").isEmpty()) {
            t.priority = r.get("priority");
        }
        addUpdate(t, u.code, text, keys, Instant.now().truncatedTo(ChronoUnit.SECONDS));
        return ok("Comment added successfully.");
    }

    private void addUpdate(Task t, String by, String text, List<String> fileKeys, Instant when) {
        TaskUpdate up = new TaskUpdate();
        up.code = nextCode();
        up.by = by;
        up.comment = text;
        up.files = fileKeys;
        up.time = when;
        up.status = status(t);
        up.priority = t.priority;
        t.updates.add(up);
        t.updated = when;
        t.updatedBy = by;
    }

    // ---- seed ----

    private static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF showing one line of text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 30 100 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            sb.append(String.format("%010d 00000 n \n", off));
        }
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private Department department(String name) {
        Department d = new Department();
        d.code = nextCode();
        d.name = name;
        departments.put(d.code, d);
        return d;
    }

    private Branch branch(String storeCode, String name) {
        Branch b = new Branch();
        b.storeCode = storeCode;
        b.code = nextCode();
        b.name = name;
        branches.put(b.code, b);
        return b;
    }

    private User user(String login, String password, String name, String type, String mobile,
                      Department department, Color avatar, Branch... userBranches) {
        User u = new User();
        u.code = nextCode();
        u.login = login;
        u.password = password;
        u.name = name;
        u.type = type;
        u.email = login + "@example.com";
        u.mobile = mobile;
        u.department = department.code;
        u.image = keep("avatar_" + login + ".png", png(avatar));
        for (Branch b : userBranches) {
            u.branches.add(b.code);
        }
        users.put(u.code, u);
        return u;
    }

    private Task seedTask(User by, String title, String description, String status, Instant created,
                          Instant start, Instant end, Department department, List<String> fileKeys, User... to) {
        Task t = new Task();
        t.code = nextCode();
        t.title = title;
        t.description = description;
        t.createdBy = by.code;
        t.updatedBy = by.code;
        t.priority = "1";
        t.status = status;
        t.remarks = "";
        t.created = created;
        t.updated = created;
        t.start = start;
        t.end = end;
        t.departments.add(department.code);
        t.files = fileKeys;
        for (User a : to) {
            t.assignees.add(a.code);
        }
        tasks.put(t.code, t);
        return t;
    }

    private Message seedMessage(User by, String text, Instant when, List<String> fileKeys, User... to) {
        Message m = new Message();
        m.code = nextCode();
        m.text = text;
        m.type = fileKeys.isEmpty() ? "1" : "2";
        m.createdBy = by.code;
        m.updatedBy = by.code;
        m.created = when;
        m.updated = when;
        m.files = fileKeys;
        for (User a : to) {
            m.assignees.add(a.code);
        }
        messages.put(m.code, m);
        return m;
    }

    private void seed() {
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        Duration hour = Duration.ofHours(1), day = Duration.ofDays(1);

        Department sales = department("Sales");
        Department operations = department("Operations");
        Department maintenance = department("Maintenance");

        String central = nextCode(), harbour = nextCode();
        Branch north = branch(central, "Central Market - North");
        Branch south = branch(central, "Central Market - South");
        Branch harbourMain = branch(harbour, "Harbour Mall - Main");

        User director = user("director", "director123", "Dana Director", "6", "5550000006", operations,
                new Color(0x6A1B9A), north, south, harbourMain);
        User manager = user("manager", "manager123", "Maria Manager", "4", "5550000004", sales,
                new Color(0x1565C0), north, south);
        User user = user("user", "user123", "Umar User", "5", "5550000005", sales,
                new Color(0x2E7D32), north);
        User user2 = user("user2", "user123", "Uma Second", "5", "5550000015", maintenance,
                new Color(0xEF6C00), harbourMain);

        List<String> shelfPhoto = List.of(keep("shelves.png", png(new Color(0x00897B))));
        List<String> checklist = List.of(keep("checklist.pdf", pdf("Opening checklist")));
        List<String> deliveryPhoto = List.of(keep("delivery.png", png(new Color(0xC62828))));

        Task pending = seedTask(manager, "Restock shelves", "Restock aisle 3 before the weekend.", PENDING,
                now.minus(hour), now.plus(hour), now.plus(day.multipliedBy(2)), sales, shelfPhoto, user);
        Task inProgress = seedTask(manager, "Clean storage room", "Sort and clean the back storage room.",
                IN_PROGRESS, now.minus(day.multipliedBy(2)), now.minus(day), now.plus(day), sales, List.of(), user);
        addUpdate(inProgress, user.code, "Started on the left side shelves.", List.of(), now.minus(hour.multipliedBy(5)));
        Task overdue = seedTask(director, "Monthly safety check", "Walk through the safety checklist.",
                IN_PROGRESS, now.minus(day.multipliedBy(6)), now.minus(day.multipliedBy(5)), now.minus(day),
                operations, checklist, manager, user);
        addUpdate(overdue, manager.code, "Checklist attached, please go through it.", checklist,
                now.minus(day.multipliedBy(4)));
        Task closed = seedTask(manager, "Price tags", "Replace the old price tags in aisle 1.", IN_PROGRESS,
                now.minus(day.multipliedBy(10)), now.minus(day.multipliedBy(10)), now.minus(day.multipliedBy(7)),
                sales, List.of(), user);
        closed.status = CLOSED;
        addUpdate(closed, user.code, "All price tags replaced.", List.of(), now.minus(day.multipliedBy(8)));
        Task fromUser = seedTask(user, "Broken freezer", "The freezer in aisle 5 is not cooling.", PENDING,
                now.minus(hour.multipliedBy(3)), now, now.plus(day), sales, List.of(), manager);
        Task harbourTask = seedTask(director, "Window display", "Set up the new window display.", PENDING,
                now.minus(hour.multipliedBy(2)), now.plus(day), now.plus(day.multipliedBy(3)), maintenance,
                List.of(), user2);

        Message delivery = seedMessage(manager, "Please check the delivery schedule for tomorrow.",
                now.minus(day), deliveryPhoto, user);
        Reply first = addReply(delivery, user.code, "Checked, the truck comes at 9.", delivery.text, List.of(),
                now.minus(hour.multipliedBy(20)));
        addReply(delivery, manager.code, "Thanks, I will be there.", first.text, List.of(),
                now.minus(hour.multipliedBy(19)));
        Message keys = seedMessage(user, "Who has the storage room keys?", now.minus(hour.multipliedBy(2)),
                List.of(), manager);

        notify(user.code, manager.code, NOTI_TASK, pending.code, "New task: " + pending.title,
                manager.name + " assigned you a task: " + pending.description, pending.files, pending.created, UNREAD);
        notify(user.code, manager.code, NOTI_TASK, inProgress.code, "New task: " + inProgress.title,
                manager.name + " assigned you a task: " + inProgress.description, inProgress.files,
                inProgress.created, READ);
        notify(user.code, manager.code, NOTI_MESSAGE, delivery.code, "New message from " + manager.name,
                delivery.text, delivery.files, delivery.created, UNREAD);
        notify(manager.code, director.code, NOTI_TASK, overdue.code, "New task: " + overdue.title,
                director.name + " assigned you a task: " + overdue.description, overdue.files, overdue.created, READ);
        notify(manager.code, user.code, NOTI_TASK, fromUser.code, "New task: " + fromUser.title,
                user.name + " assigned you a task: " + fromUser.description, fromUser.files, fromUser.created, UNREAD);
        notify(manager.code, user.code, NOTI_MESSAGE, keys.code, "New message from " + user.name,
                keys.text, keys.files, keys.created, UNREAD);
        notify(user2.code, director.code, NOTI_TASK, harbourTask.code, "New task: " + harbourTask.title,
                director.name + " assigned you a task: " + harbourTask.description, harbourTask.files,
                harbourTask.created, UNREAD);
    }
}
