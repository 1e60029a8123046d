/*
 * Stand-in for the app's backend (http://api.example/), written for this project: the real server
 * cannot be had, so this small HTTP server answers every request the app sends, working on data it
 * keeps in memory, loaded from stubs/server/seed.json at start. It also plays the dispatcher's side
 * (approve a booking, mark it done), as Java methods and as HTTP calls. It is not part of the app.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    private static final String SEED = "stubs/server/seed.json";

    private static final List<String> PATHS = Arrays.asList("/login", "/preload_data", "/bookings",
            "/booking", "/cancel_trip", "/current_trip", "/change_password", "/register_gcm",
            "/price_rates", "/dispatch/approve", "/dispatch/done");

    /** The query parameters of /price_rates that pick out a rate; the others do not filter. */
    private static final List<String> RATE_KEYS = Arrays.asList("pickup_province", "pickup_municipality",
            "pickup_section", "destination_province", "destination_municipality", "destination_section",
            "car_type_uuid", "client_type", "company");

    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> members = new ArrayList<>();
    /** Every booking, oldest first. */
    private final List<JsonObject> bookings = new ArrayList<>();

    private StandInServer(HttpServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
        reset();
    }

    public static StandInServer start(int port) throws IOException {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final StandInServer standIn = new StandInServer(http, seed);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                standIn.handle(exchange);
            }
        });
        http.start();
        return standIn;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed: the members as seeded (passwords, no gcm ids) and no bookings. */
    public synchronized void reset() {
        members.clear();
        for (JsonElement member : seed.getAsJsonArray("members")) {
            members.add(copy(member.getAsJsonObject()));
        }
        bookings.clear();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = readAll(exchange.getRequestBody());
            Map<String, String> p = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(parseForm(body));
            }

            JsonObject reply;
            switch (method + " " + path) {
                case "POST /login":
                    reply = login(p.get("username"), p.get("password"));
                    break;
                case "GET /preload_data":
                    reply = preloadData();
                    break;
                case "GET /bookings":
                    reply = new JsonObject();
                    reply.add("trips", toArray(bookingsOf(p.get("client_uuid"))));
                    break;
                case "POST /booking":
                    JsonElement booking;
                    try {
                        booking = new JsonParser().parse(body);
                    } catch (JsonParseException e) {
                        send(exchange, 400, word("invalid_booking"));
                        return;
                    }
                    reply = book(booking);
                    break;
                case "POST /cancel_trip":
                    reply = cancelTrip(p.get("reservation_uuid"), p.get("client_uuid"));
                    break;
                case "GET /current_trip":
                    reply = new JsonObject();
                    reply.add("trip", toArray(currentTripsOf(p.get("client_uuid"))));
                    break;
                case "POST /change_password":
                    reply = changePassword(p.get("uuid"), p.get("old_password"), p.get("new_password"));
                    break;
                case "POST /register_gcm":
                    reply = registerGcm(p.get("uuid"), p.get("gcm_uuid"));
                    break;
                case "GET /price_rates":
                    reply = new JsonObject();
                    reply.add("price_rates", priceRates(p));
                    break;
                case "POST /dispatch/approve":
                    reply = word(approve(p.get("reservation_uuid")) ? "successful" : "not_approved");
                    break;
                case "POST /dispatch/done":
                    reply = word(markDone(p.get("reservation_uuid")) ? "successful" : "not_done");
                    break;
                default:
                    if (PATHS.contains(path)) {
                        send(exchange, 405, word("method_not_allowed"));
                    } else {
                        send(exchange, 404, word("not_found"));
                    }
                    return;
            }
            send(exchange, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, word("error"));
        }
    }

    private static void send(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return values;
    }

    // ---- the member's side ----

    private synchronized JsonObject login(String username, String password) {
        JsonObject member = memberByEmail(username);
        if (member == null || !str(member, "password").equals(password)) {
            return word("invalid_login");
        }
        if (member.get("active").getAsInt() != 1) {
            return word("invalid_account");
        }
        JsonObject info = copy(member);
        info.remove("password");
        info.remove("active");
        info.remove("gcm_uuid");
        JsonObject reply = word("successful");
        reply.add("user_info", info);
        return reply;
    }

    private synchronized JsonObject preloadData() {
        JsonObject reply = new JsonObject();
        for (String key : new String[] {"province_list", "municipality_list", "car_list", "area_list", "sections_list"}) {
            reply.add(key, copy(seed.getAsJsonArray(key)));
        }
        return reply;
    }

    private synchronized JsonObject book(JsonElement element) {
        if (!element.isJsonObject()) {
            return word("invalid_booking");
        }
        JsonObject booking = copy(element.getAsJsonObject());
        if (memberByUuid(str(booking, "client_uuid")) == null) {
            return word("invalid_account");
        }
        booking.addProperty("uuid", UUID.randomUUID().toString());
        booking.addProperty("reservation_status", "Pending");
        bookings.add(booking);
        return word("successful");
    }

    private synchronized JsonObject cancelTrip(String reservationUuid, String clientUuid) {
        JsonObject booking = booking(reservationUuid);
        if (booking == null || clientUuid == null || !clientUuid.equals(str(booking, "client_uuid"))) {
            return word("invalid_reservation");
        }
        String status = str(booking, "reservation_status");
        if (!"Pending".equals(status) && !"Acknowledged".equals(status)) {
            return word("not_cancellable");
        }
        booking.addProperty("reservation_status", "Cancelled");
        return word("successful");
    }

    private synchronized List<JsonObject> currentTripsOf(String clientUuid) {
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject booking : bookingsOf(clientUuid)) {
            if ("Acknowledged".equals(str(booking, "reservation_status"))) {
                trips.add(booking);
            }
        }
        return trips;
    }

    private synchronized JsonObject changePassword(String uuid, String oldPassword, String newPassword) {
        JsonObject member = memberByUuid(uuid);
        if (member == null) {
            return word("invalid_account");
        }
        if (!str(member, "password").equals(oldPassword)) {
            return word("invalid_password");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return word("invalid_new_password");
        }
        member.addProperty("password", newPassword);
        return word("successful");
    }

    private synchronized JsonObject registerGcm(String uuid, String gcmUuid) {
        JsonObject member = memberByUuid(uuid);
        if (member == null) {
            return word("invalid_account");
        }
        member.addProperty("gcm_uuid", gcmUuid);
        return word("successful");
    }

    private synchronized JsonArray priceRates(Map<String, String> request) {
        JsonArray rates = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("price_rates")) {
            JsonObject rate = element.getAsJsonObject();
            boolean matches = true;
            for (String key : RATE_KEYS) {
                String wanted = request.get(key);
                if (wanted != null && !wanted.isEmpty() && !wanted.equals(str(rate, key))) {
                    matches = false;
                }
            }
            if (matches) {
                rates.add(copy(rate));
            }
        }
        return rates;
    }

    // ---- the dispatcher's side ----

    /**
     * Approves a pending booking: assigns a free driver and a free car (one of the booked car
     * type when there is one), and sets the status to Acknowledged. False when the booking is
     * unknown, not pending, or no driver or car is free.
     */
    public synchronized boolean approve(String reservationUuid) {
        JsonObject booking = booking(reservationUuid);
        if (booking == null || !"Pending".equals(str(booking, "reservation_status"))) {
            return false;
        }
        JsonObject driver = null;
        for (JsonElement element : seed.getAsJsonArray("drivers")) {
            if (!busy("driver_assigned", str(element.getAsJsonObject(), "uuid"))) {
                driver = element.getAsJsonObject();
                break;
            }
        }
        JsonObject car = null;
        for (JsonElement element : seed.getAsJsonArray("cars")) {
            JsonObject candidate = element.getAsJsonObject();
            if (busy("car_assigned", str(candidate, "uuid"))) {
                continue;
            }
            if (car == null) {
                car = candidate;
            }
            if (str(candidate, "car_type_uuid").equals(str(booking, "vehicle_model"))) {
                car = candidate;
                break;
            }
        }
        if (driver == null || car == null) {
            return false;
        }
        booking.addProperty("driver_assigned", str(driver, "uuid"));
        booking.addProperty("drivers_firstname", str(driver, "firstname"));
        booking.addProperty("drivers_lastname", str(driver, "lastname"));
        booking.addProperty("drivers_number", str(driver, "contact_no"));
        booking.addProperty("car_assigned", str(car, "uuid"));
        booking.addProperty("name", str(car, "name"));
        booking.addProperty("plate_no", str(car, "plate_no"));
        booking.addProperty("reservation_status", "Acknowledged");
        return true;
    }

    /** Marks an approved booking Done. False when the booking is unknown or not approved. */
    public synchronized boolean markDone(String reservationUuid) {
        JsonObject booking = booking(reservationUuid);
        if (booking == null || !"Acknowledged".equals(str(booking, "reservation_status"))) {
            return false;
        }
        booking.addProperty("reservation_status", "Done");
        return true;
    }

    // ---- for tests ----

    /** The client's bookings as stored, newest first (copies). */
    public synchronized List<JsonObject> bookingsOf(String clientUuid) {
        List<JsonObject> result = new ArrayList<>();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            JsonObject booking = bookings.get(i);
            if (clientUuid != null && clientUuid.equals(str(booking, "client_uuid"))) {
                result.add(copy(booking));
            }
        }
        return result;
    }

    /** The stored member with that email, password and gcm id included (a copy), or null. */
    public synchronized JsonObject member(String email) {
        JsonObject member = memberByEmail(email);
        return member == null ? null : copy(member);
    }

    // ---- data helpers ----

    private JsonObject memberByEmail(String email) {
        for (JsonObject member : members) {
            if (email != null && email.equalsIgnoreCase(str(member, "email"))) {
                return member;
            }
        }
        return null;
    }

    private JsonObject memberByUuid(String uuid) {
        for (JsonObject member : members) {
            if (uuid != null && uuid.equals(str(member, "uuid"))) {
                return member;
            }
        }
        return null;
    }

    private JsonObject booking(String uuid) {
        for (JsonObject booking : bookings) {
            if (uuid != null && uuid.equals(str(booking, "uuid"))) {
                return booking;
            }
        }
        return null;
    }

    /** Whether an approved booking holds this driver or car. */
    private boolean busy(String key, String uuid) {
        for (JsonObject booking : bookings) {
            if ("Acknowledged".equals(str(booking, "reservation_status")) && uuid.equals(str(booking, key))) {
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject word(String response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("response", response);
        return reply;
    }

    private static JsonArray toArray(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object);
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    private static <T extends JsonElement> T copy(T element) {
        return (T) new JsonParser().parse(element.toString());
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        try {
            StandInServer standIn = start(port);
            System.out.println(standIn.url());
            Thread.currentThread().join();
        } catch (IOException e) {
            System.err.println("Cannot start the stand-in server: " + e);
            System.exit(1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
