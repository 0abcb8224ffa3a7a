package app.evvono.com.AppClass;

/**
 * Addresses of the talkroom server. Runs and tests point baseUrl at the talkroom stand-in.
 */
public class Constant {
    public static String baseUrl = "https://talkroom.example/";

    public static String MainUrl() {
        return baseUrl;
    }

    // splish and welcome finish when the running package is not this one.
    public static String pk() {
        return "app.evvono.com";
    }

    public static String confiq() {
        return baseUrl + "confiq";
    }

    public static String keeponline() {
        return baseUrl + "keeponline";
    }
}
