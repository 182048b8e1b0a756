/*
 * Builds each screen's address by appending a fixed path to the one static base in server. Every
 * method reads that base at call time, so changing it before a screen loads redirects all of that
 * screen's requests. The base must end with a slash, because the paths are appended without one.
 */
package com.rensavo.lottery;

/**
 * The results server's addresses. The server is one setting, pointing at json-server on this
 * machine (stubs/server); each route below is one screen's data.
 */
public class Api {
    public static String server = "http://localhost:8080/";

    public String apiBase() {
        return server + "live";
    }

    public String threeD() {
        return server + "threed";
    }

    public String holidays() {
        return server + "holidays";
    }

    public String history() {
        return server + "history";
    }

    public String chat() {
        return server + "chat";
    }

    public String present() {
        return server + "present";
    }

    public String privacy() {
        return server + "privacy.html";
    }
}
