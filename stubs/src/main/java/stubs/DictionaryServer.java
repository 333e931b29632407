/*
 * Stand-in for the dictionary web service that both apps call, which can't be reached here. A small
 * working replacement: every answer is computed from the data file stubs/dictionary.json (words,
 * their definitions and sources, words of the day). The words of the day are listed by date and
 * repeat in a cycle of the list's length after its last date; a date before the first one or after
 * today is unknown.
 *
 * Serves:
 *   GET /definitie/{word}/xml                  definitions XML (legacy XmlParser, Word, Definition)
 *   GET /definitie/{word}/json                 definitions JSON (the app's Moshi DTOs)
 *   GET /cuvantul-zilei/{yyyy}/{MM}/{dd}/json  word of the day JSON (the app's Moshi DTOs)
 *   GET /rss/cuvantul-zilei                    RSS 2.0 feed of the words of the day up to today
 *   GET /offline/dex.db                        SQLite offline database (legacy DBDefinitionManager)
 *   GET /img/wotd/{name}.png                   placeholder image of a word of the day
 * An unknown word has an empty definitions list; an unknown date has no record; the feed lists
 * only known dates.
 *
 * Start: java stubs.DictionaryServer [port], or -Dstub.port=PORT (default 8080).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class DictionaryServer {

    static final class Data {
        List<Source> sources;
        List<Entry> words;
        List<DayWord> wordsOfTheDay;
    }

    static final class Source {
        int id;
        String shortName;
    }

    static final class Entry {
        String word;
        List<Def> definitions;
    }

    static final class Def {
        int id;
        int sourceId;
        String userNick;
        String modDate;
        String internalRep;
        String htmlRep;
    }

    static final class DayWord {
        String date;
        String word;
        int definitionId;
        String image;
        String reason;
    }

    private static final DateTimeFormatter RSS_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private final Data data;
    private final HttpServer server;

    private DictionaryServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                DictionaryServer.class.getResourceAsStream("dictionary.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts the server on the loopback address; port 0 picks a free one. */
    public static DictionaryServer start(int port) throws IOException {
        DictionaryServer dictionaryServer = new DictionaryServer(port);
        dictionaryServer.server.start();
        return dictionaryServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL with its trailing slash, as both apps take it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        DictionaryServer dictionaryServer = start(port);
        System.out.println("Dictionary stub server at " + dictionaryServer.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getRawPath().substring(1).split("/");
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (parts.length == 3 && parts[0].equals("definitie") && parts[2].equals("xml")) {
                send(exchange, 200, "text/xml; charset=utf-8", definitionsXml(decode(parts[1])));
            } else if (parts.length == 3 && parts[0].equals("definitie") && parts[2].equals("json")) {
                send(exchange, 200, "application/json; charset=utf-8", definitionsJson(decode(parts[1])));
            } else if (parts.length == 5 && parts[0].equals("cuvantul-zilei") && parts[4].equals("json")) {
                send(exchange, 200, "application/json; charset=utf-8",
                        dayWordJson(parts[1], parts[2], parts[3], host));
            } else if (parts.length == 2 && parts[0].equals("rss") && parts[1].equals("cuvantul-zilei")) {
                send(exchange, 200, "application/rss+xml; charset=utf-8", rss(host));
            } else if (parts.length == 2 && parts[0].equals("offline") && parts[1].equals("dex.db")) {
                send(exchange, 200, "application/octet-stream", offlineDatabase());
            } else if (parts.length == 3 && parts[0].equals("img") && parts[1].equals("wotd")) {
                send(exchange, 200, "image/png", image());
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Path segments come form- or percent-encoded; both decode to the same word. */
    private static String decode(String segment) {
        return URLDecoder.decode(segment, StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
    }

    private Entry find(String word) {
        for (Entry entry : data.words) {
            if (entry.word.equals(word)) {
                return entry;
            }
        }
        return null;
    }

    private List<Def> definitionsOf(String word) {
        Entry entry = find(word);
        return entry == null ? new ArrayList<>() : entry.definitions;
    }

    private Def definition(int id) {
        for (Entry entry : data.words) {
            for (Def def : entry.definitions) {
                if (def.id == id) {
                    return def;
                }
            }
        }
        return null;
    }

    private String sourceName(int id) {
        for (Source source : data.sources) {
            if (source.id == id) {
                return source.shortName;
            }
        }
        return null;
    }

    String definitionsXml(String word) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<results>\n");
        xml.append("  <word>").append(escape(word)).append("</word>\n  <definitions>\n");
        for (Def def : definitionsOf(word)) {
            xml.append("    <definition id=\"").append(def.id).append("\">\n")
                    .append("      <internalRep>").append(escape(def.internalRep)).append("</internalRep>\n")
                    .append("      <htmlRep>").append(escape(def.htmlRep)).append("</htmlRep>\n")
                    .append("      <userNick>").append(escape(def.userNick)).append("</userNick>\n")
                    .append("      <sourceName>").append(escape(sourceName(def.sourceId))).append("</sourceName>\n")
                    .append("      <createDate>").append(escape(def.modDate)).append("</createDate>\n")
                    .append("      <modDate>").append(escape(def.modDate)).append("</modDate>\n")
                    .append("    </definition>\n");
        }
        return xml.append("  </definitions>\n</results>\n").toString();
    }

    private JsonObject definitionJson(Def def) {
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(def.id));
        json.addProperty("htmlRep", def.htmlRep);
        json.addProperty("internalRep", def.internalRep);
        json.addProperty("sourceName", sourceName(def.sourceId));
        json.addProperty("userNick", def.userNick);
        json.addProperty("modDate", def.modDate);
        return json;
    }

    String definitionsJson(String word) {
        JsonObject json = new JsonObject();
        json.addProperty("word", word);
        json.addProperty("type", "searchResults");
        JsonArray definitions = new JsonArray();
        for (Def def : definitionsOf(word)) {
            definitions.add(definitionJson(def));
        }
        json.add("definitions", definitions);
        return json.toString();
    }

    /** The word of the day for a date, or null for a date before the first one or after today. */
    DayWord dayWord(LocalDate date) {
        LocalDate first = LocalDate.parse(data.wordsOfTheDay.get(0).date);
        if (date.isBefore(first) || date.isAfter(LocalDate.now())) {
            return null;
        }
        long index = ChronoUnit.DAYS.between(first, date) % data.wordsOfTheDay.size();
        return data.wordsOfTheDay.get((int) index);
    }

    String dayWordJson(String year, String month, String day, String host) {
        JsonObject json = new JsonObject();
        json.addProperty("day", day);
        json.addProperty("month", month);
        DayWord dayWord;
        try {
            dayWord = dayWord(LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)));
        } catch (RuntimeException e) {
            dayWord = null;
        }
        if (dayWord != null) {
            JsonObject record = new JsonObject();
            record.addProperty("year", year);
            record.addProperty("word", dayWord.word);
            record.addProperty("image", host + "img/wotd/" + dayWord.image + ".png");
            record.addProperty("reason", dayWord.reason);
            record.add("definition", definitionJson(definition(dayWord.definitionId)));
            JsonObject requested = new JsonObject();
            requested.add("record", record);
            json.add("requested", requested);
        }
        return json.toString();
    }

    /** One item for each known date of the last cycle, newest first. */
    String rss(String host) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n")
                .append("<title>Cuvântul zilei</title>\n<link>").append(host).append("</link>\n")
                .append("<description>Cuvântul zilei</description>\n");
        LocalDate date = LocalDate.now();
        for (int i = 0; i < data.wordsOfTheDay.size(); i++, date = date.minusDays(1)) {
            DayWord dayWord = dayWord(date);
            if (dayWord == null) {
                break;
            }
            String description = "<p><img src=\"" + host + "img/wotd/" + dayWord.image + ".png\"/></p><br/><br/>"
                    + definition(dayWord.definitionId).htmlRep + "<br/><i>" + escape(dayWord.reason).replace("'", "&#39;") + "</i>";
            xml.append("<item>\n<title>").append(escape(dayWord.word)).append("</title>\n")
                    .append("<link>").append(host).append("cuvantul-zilei/")
                    .append(date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))).append("</link>\n")
                    .append("<description>").append(escape(description)).append("</description>\n")
                    .append("<pubDate>").append(RSS_DATE.format(date.atTime(12, 0).atOffset(ZoneOffset.UTC)))
                    .append("</pubDate>\n</item>\n");
        }
        return xml.append("</channel>\n</rss>\n").toString();
    }

    /** Builds the offline database with the tables and columns the legacy app's query reads. */
    byte[] offlineDatabase() throws Exception {
        Path file = Files.createTempFile("dex-offline", ".db");
        try {
            try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + file);
                 Statement statement = connection.createStatement()) {
                statement.executeUpdate("CREATE TABLE source (id INTEGER PRIMARY KEY, shortname TEXT)");
                statement.executeUpdate("CREATE TABLE lexem (id INTEGER PRIMARY KEY, inflection_dia TEXT)");
                statement.executeUpdate("CREATE TABLE definition (id INTEGER PRIMARY KEY, source_id INTEGER, definition TEXT)");
                statement.executeUpdate("CREATE TABLE lexem_definition (lexem_id INTEGER, definition_id INTEGER)");
                try (PreparedStatement source = connection.prepareStatement("INSERT INTO source VALUES (?, ?)");
                     PreparedStatement lexem = connection.prepareStatement("INSERT INTO lexem VALUES (?, ?)");
                     PreparedStatement definition = connection.prepareStatement("INSERT INTO definition VALUES (?, ?, ?)");
                     PreparedStatement link = connection.prepareStatement("INSERT INTO lexem_definition VALUES (?, ?)")) {
                    for (Source each : data.sources) {
                        source.setInt(1, each.id);
                        source.setString(2, each.shortName);
                        source.executeUpdate();
                    }
                    for (int i = 0; i < data.words.size(); i++) {
                        Entry entry = data.words.get(i);
                        lexem.setInt(1, i + 1);
                        lexem.setString(2, entry.word);
                        lexem.executeUpdate();
                        for (Def def : entry.definitions) {
                            definition.setInt(1, def.id);
                            definition.setInt(2, def.sourceId);
                            definition.setString(3, def.internalRep);
                            definition.executeUpdate();
                            link.setInt(1, i + 1);
                            link.setInt(2, def.id);
                            link.executeUpdate();
                        }
                    }
                }
            }
            return Files.readAllBytes(file);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    /** A plain placeholder: one solid square. */
    static byte[] image() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x2E7D32));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
