/*
 * Decides whether text needs translating and fetches its translation from English into the game's
 * language through an Apertium APy server. Futures are cached per request URL, so the same text
 * and language share one request. The callback runs only when that request succeeds.
 */
package me.jalvirel.autotranslation;

import com.google.gson.JsonParser;

import net.minecraft.class_310;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class TranslatorHelper {
    private static final ConcurrentHashMap<String, CompletableFuture<String>> CACHE = new ConcurrentHashMap<>();

    public static boolean shouldTranslate(String text) {
        // Returns false for any language code starting with en_, and for text without two adjacent
        // ASCII letters, so "42" is skipped.
        return !class_310.method_1551().field_1690.field_1883.startsWith("en_") && text.matches("(?s).*[A-Za-z]{2}.*");
    }

    public static void translate(String text, Consumer<String> callback) throws IOException {
        // Only the part before the first underscore is sent as the target, so es_es asks for es.
        String url = System.getProperty("autotranslation.apy", "https://apertium.org/apy") + "/translate?langpair=en%7C"
                + class_310.method_1551().field_1690.field_1883.split("_")[0] + "&markUnknown=no&q=" + URLEncoder.encode(text, "UTF-8");
        CompletableFuture<String> request = CACHE.computeIfAbsent(url, key -> CompletableFuture.supplyAsync(() -> {
            try (InputStreamReader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                return new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("responseData").get("translatedText").getAsString();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }));
        // A future that has already failed here is dropped, but only if the map still holds it, so
        // a later call retries; a failed future never runs the callback.
        if (request.isCompletedExceptionally()) {
            CACHE.remove(url, request);
        }
        request.thenAccept(callback);
    }
}
