/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this machine.
 * It loads users, orders, addresses and the current app version from a JSON data file, keeps them
 * in memory, and answers the business layer's requests (a JSON body posted to a path under
 * URLDefine.URL_ORDER) with {"header": {"code", "message"}, "data": ...}. An unknown id or a
 * missing field is answered with a header code other than 200 and a message.
 */
package com.telterix.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AppServer {
    private final HttpServer server;
    private final JsonObject version;
    private final JsonArray users;
    private final JsonArray addresses;
    private final JsonArray orders;
    private int nextAddressId;

    /**
     * Serves on the loopback port of baseUrl (the app's server address) the data in dataPath.
     */
    public AppServer(String baseUrl, String dataPath) throws IOException {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(dataPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        version = data.getAsJsonObject("version");
        users = data.getAsJsonArray("users");
        orders = data.getAsJsonArray("orders");
        addresses = data.has("addresses") ? data.getAsJsonArray("addresses") : new JsonArray();
        for (JsonElement address : addresses) {
            nextAddressId = Math.max(nextAddressId, address.getAsJsonObject().get("id").getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server behind the app's address, the telterix.server setting, with the data file
     * of the telterix.server.data setting.
     */
    public static AppServer start() throws IOException {
        return new AppServer(System.getProperty("telterix.server"), System.getProperty("telterix.server.data"));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(in);
            answer = answer(exchange.getRequestURI().getPath(), body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
        } catch (RuntimeException e) {
            answer = header(400, "bad request: " + e.getMessage());
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String path, JsonObject request) {
        switch (path) {
        case "/user/version.duola":
            return ok(version);
        case "/user/get.duola":
            return found(find(users, "id", required(request, "user_id")), "user");
        case "/user/update.duola": {
            JsonObject user = find(users, "id", required(request, "id"));
            if (user != null) {
                copy(request, user);
            }
            return found(user, "user");
        }
        case "/address/list.duola":
            return ok(ofUser(addresses, required(request, "user_id")));
        case "/address/create.duola": {
            for (String field : new String[] {"user_id", "name", "mobile", "city", "address"}) {
                required(request, field);
            }
            JsonObject address = request.deepCopy();
            address.addProperty("id", String.valueOf(++nextAddressId));
            addresses.add(address);
            return ok(address);
        }
        case "/address/update.duola": {
            JsonObject address = find(addresses, "id", required(request, "id"));
            if (address != null) {
                copy(request, address);
            }
            return found(address, "address");
        }
        case "/address/delete.duola": {
            JsonObject address = find(addresses, "id", required(request, "id"));
            if (address != null) {
                addresses.remove(address);
            }
            return found(address, "address");
        }
        case "/order/list.duola": {
            JsonArray list = ofUser(orders, required(request, "user_id"));
            JsonObject page = new JsonObject();
            page.addProperty("pageNumber", 1);
            page.addProperty("pageSize", list.size());
            page.addProperty("firstPage", true);
            page.addProperty("lastPage", true);
            page.addProperty("totalRow", list.size());
            page.addProperty("totalPage", 1);
            page.add("list", list);
            return ok(page);
        }
        case "/order/detail.duola": {
            JsonObject order = find(orders, "id", required(request, "order_id"));
            if (order != null && !order.get("order_type").getAsString().equals(required(request, "order_type"))) {
                order = null;
            }
            return found(order, "order");
        }
        case "/order/delete.duola": {
            JsonObject order = find(orders, "id", required(request, "order_id"));
            if (order != null) {
                orders.remove(order);
            }
            return found(order, "order");
        }
        default:
            return header(404, "no such path: " + path);
        }
    }

    private static String required(JsonObject request, String field) {
        JsonElement value = request.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            throw new IllegalArgumentException("missing " + field);
        }
        return value.getAsString();
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            if (value.equals(item.getAsJsonObject().get(field).getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray ofUser(JsonArray items, String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            if (userId.equals(item.getAsJsonObject().get("user_id").getAsString())) {
                list.add(item);
            }
        }
        return list;
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> field : from.entrySet()) {
            to.add(field.getKey(), field.getValue());
        }
    }

    private static JsonObject found(JsonObject item, String what) {
        return item != null ? ok(item) : header(404, "no such " + what);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = header(200, "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject header(int code, String message) {
        JsonObject header = new JsonObject();
        header.addProperty("code", code);
        header.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        return answer;
    }
}
