package formatting;

/** Formats a calling point's times for display: the booked time, and the expected one if it differs. */
public class Formatter {

    public String time(String booked, String expected) {
        if (booked == null) return "";
        if (expected == null || expected.isEmpty() || expected.equals("On time") || expected.equals(booked)) {
            return booked;
        }
        return booked + " (" + expected + ")";
    }
}
