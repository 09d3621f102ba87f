// Stands in for the maker's backend, which can't be had: the data the stand-in server works over,
// read from backend-data.json next to this class (a class-path resource, else the file under
// stubs/java).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The stations, services, fares, closures and disruptions of backend-data.json. */
final class BackendData {

    static final String RESOURCE = "standin/backend/backend-data.json";

    /** A station: its location code (NLC), CRS code, name and coordinates. */
    static final class Station {
        final String nlc, crs, name;
        final double lat, lng;

        Station(JsonObject o) {
            nlc = o.get("nlc").getAsString();
            crs = o.get("crs").getAsString();
            name = o.get("name").getAsString();
            lat = o.get("lat").getAsDouble();
            lng = o.get("lng").getAsDouble();
        }

        double kmTo(double toLat, double toLng) {
            double dLat = Math.toRadians(toLat - lat), dLng = Math.toRadians(toLng - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(toLat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("nlc", nlc);
            o.addProperty("crs", crs);
            o.addProperty("name", name);
            o.addProperty("latitude", lat);
            o.addProperty("longitude", lng);
            return o;
        }
    }

    /** A call of a service at a station; arr or dep is null at the ends. */
    static final class Call {
        final Station station;
        final LocalTime arr, dep;

        Call(Station station, LocalTime arr, LocalTime dep) {
            this.station = station;
            this.arr = arr;
            this.dep = dep;
        }
    }

    /** A timetabled service: its id, operator, the days it runs (1 = Monday) and its calls. */
    static final class Service {
        final String uid, operatorCode, operatorName;
        final List<Integer> days = new ArrayList<>();
        final List<Call> calls = new ArrayList<>();

        Service(JsonObject o, BackendData data) {
            uid = o.get("uid").getAsString();
            operatorCode = o.get("operator").getAsString();
            operatorName = data.operatorName(operatorCode);
            for (JsonElement d : o.getAsJsonArray("days")) days.add(d.getAsInt());
            for (JsonElement e : o.getAsJsonArray("calls")) {
                JsonObject c = e.getAsJsonObject();
                calls.add(new Call(data.station(c.get("crs").getAsString()), time(c, "arr"), time(c, "dep")));
            }
        }

        boolean runsOn(LocalDate date) {
            return days.contains(date.getDayOfWeek().getValue());
        }

        int indexOf(Station s) {
            for (int i = 0; i < calls.size(); i++) if (calls.get(i).station == s) return i;
            return -1;
        }

        private static LocalTime time(JsonObject c, String key) {
            return c.has(key) ? LocalTime.parse(c.get(key).getAsString()) : null;
        }
    }

    final JsonObject root;
    final List<Station> stations = new ArrayList<>();
    final List<Service> services = new ArrayList<>();

    BackendData(JsonObject root) {
        this.root = root;
        for (JsonElement e : root.getAsJsonArray("stations")) stations.add(new Station(e.getAsJsonObject()));
        for (JsonElement e : root.getAsJsonArray("services")) services.add(new Service(e.getAsJsonObject(), this));
    }

    static BackendData load() throws IOException {
        InputStream in = BackendData.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) {
            Path file = findFile();
            if (file == null) throw new IOException("The stand-in backend's data file " + RESOURCE + " is missing");
            in = Files.newInputStream(file);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new BackendData(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** stubs/java/standin/backend/backend-data.json in the working folder or one above it. */
    private static Path findFile() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/java").resolve(RESOURCE);
            if (Files.exists(p)) return p;
        }
        return null;
    }

    JsonArray section(String name) {
        return root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
    }

    String ownOperator() {
        return root.has("ownOperator") ? root.get("ownOperator").getAsString() : "";
    }

    String operatorName(String code) {
        for (JsonElement e : section("operators")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("code").getAsString().equals(code)) return o.get("name").getAsString();
        }
        return code;
    }

    /** The station with this NLC or CRS code (any case), else null. */
    Station station(String code) {
        if (code == null) return null;
        for (Station s : stations) {
            if (s.nlc.equalsIgnoreCase(code.trim()) || s.crs.equalsIgnoreCase(code.trim())) return s;
        }
        return null;
    }

    /** Stations whose name starts a word with the text, or whose code is the text. */
    List<Station> search(String text) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.UK);
        List<Station> found = new ArrayList<>();
        for (Station s : stations) {
            String name = s.name.toLowerCase(Locale.UK);
            if (t.isEmpty() || name.startsWith(t) || name.contains(" " + t)
                    || s.crs.equalsIgnoreCase(t) || s.nlc.equals(t)) {
                found.add(s);
            }
        }
        return found;
    }

    /** The disruption recorded for a service, else null. */
    JsonObject disruption(String uid) {
        for (JsonElement e : section("disruptions")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The closure that covers the date, else null. */
    JsonObject closure(LocalDate date) {
        for (JsonElement e : section("unavailableDates")) {
            JsonObject o = e.getAsJsonObject();
            if (!date.isBefore(LocalDate.parse(o.get("from").getAsString()))
                    && !date.isAfter(LocalDate.parse(o.get("to").getAsString()))) return o;
        }
        return null;
    }

    /** Weekday trains leaving within the fare rules' peak windows are peak trains. */
    boolean isPeak(LocalDate date, LocalTime dep) {
        if (date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY) return false;
        JsonObject rules = root.getAsJsonObject("fareRules");
        for (String w : new String[] {"peakWeekdayMorning", "peakWeekdayEvening"}) {
            JsonArray span = rules.getAsJsonArray(w);
            if (!dep.isBefore(LocalTime.parse(span.get(0).getAsString()))
                    && dep.isBefore(LocalTime.parse(span.get(1).getAsString()))) return true;
        }
        return false;
    }

    double rule(String name) {
        return root.getAsJsonObject("fareRules").get(name).getAsDouble();
    }
}
