// Stand-in for the link-preview library's crawler (com.leocardz.link.preview.library): fetches a page with OkHttp and reads its og: tags, <title> and <img> tags.
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TextCrawler {

    private static final int MAX_BYTES = 512 * 1024;
    private static final int MAX_IMAGES = 10;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build();

    private static final Executor EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "TextCrawler");
        thread.setDaemon(true);
        return thread;
    });

    private static final Pattern COMMENT = Pattern.compile("<!--.*?-->", Pattern.DOTALL);
    private static final Pattern META = Pattern.compile("<meta\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title\\b[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ATTRIBUTE = Pattern.compile(
            "([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))");
    private static final Pattern CHARSET = Pattern.compile(
            "<meta\\b[^>]*charset\\s*=\\s*[\"']?([\\w.:-]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern ENTITY = Pattern.compile("&(#[xX][0-9a-fA-F]+|#[0-9]+|amp|lt|gt|quot|apos|nbsp);");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Calls onPre on the main thread, fetches url in the background (following redirects) and
     * hands the result to onPos on the main thread.
     */
    public void makePreview(final LinkPreviewCallback callback, final String url) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onPre();
        } else {
            mainHandler.post(callback::onPre);
        }
        EXECUTOR.execute(() -> {
            final SourceContent content = crawl(url);
            final boolean isNull = content.finalUrl.isEmpty()
                    || (content.title.isEmpty() && content.description.isEmpty() && content.images.isEmpty());
            mainHandler.post(() -> callback.onPos(content, isNull));
        });
    }

    private static SourceContent crawl(String url) {
        SourceContent content = new SourceContent();
        HttpUrl start = parseUrl(url);
        if (start == null) {
            return content;
        }
        Request request = new Request.Builder()
                .url(start)
                .header("Accept", "text/html,application/xhtml+xml,*/*;q=0.8")
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return content;
            }
            HttpUrl finalUrl = response.request().url();
            content.finalUrl = finalUrl.toString();

            MediaType type = body.contentType();
            if (type != null && "image".equals(type.type())) {
                content.images.add(content.finalUrl);
                return content;
            }
            if (type != null && !type.subtype().contains("html") && !"text".equals(type.type())) {
                return content;
            }
            byte[] bytes = readLimited(body.byteStream());
            parse(decode(bytes, type), finalUrl, content);
        } catch (IOException | RuntimeException e) {
            // The fields read so far stay; makePreview decides from them whether anything was found.
        }
        return content;
    }

    private static HttpUrl parseUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (!trimmed.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
            trimmed = "http://" + trimmed;
        }
        return HttpUrl.parse(trimmed);
    }

    private static byte[] readLimited(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while (out.size() < MAX_BYTES && (read = in.read(buffer, 0, Math.min(buffer.length, MAX_BYTES - out.size()))) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Charset from the Content-Type header, else from a meta tag of the page, else UTF-8. */
    private static String decode(byte[] bytes, MediaType type) {
        Charset charset = type != null ? type.charset(null) : null;
        if (charset == null) {
            String head = new String(bytes, 0, Math.min(bytes.length, 4096), StandardCharsets.ISO_8859_1);
            Matcher matcher = CHARSET.matcher(head);
            if (matcher.find()) {
                try {
                    charset = Charset.forName(matcher.group(1));
                } catch (IllegalArgumentException e) {
                    charset = null;
                }
            }
        }
        return new String(bytes, charset != null ? charset : StandardCharsets.UTF_8);
    }

    /** og: tags win; <title>, meta description and <img> tags fill what they leave out. */
    private static void parse(String html, HttpUrl base, SourceContent content) {
        html = COMMENT.matcher(html).replaceAll("");
        String ogTitle = null;
        String ogDescription = null;
        String description = null;

        Matcher meta = META.matcher(html);
        while (meta.find()) {
            Map<String, String> attributes = attributes(meta.group());
            String key = attributes.containsKey("property") ? attributes.get("property") : attributes.get("name");
            String value = attributes.get("content");
            if (key == null || value == null) {
                continue;
            }
            value = unescape(value).trim();
            switch (key.toLowerCase(Locale.ROOT)) {
                case "og:title":
                    if (ogTitle == null) ogTitle = value;
                    break;
                case "og:description":
                    if (ogDescription == null) ogDescription = value;
                    break;
                case "description":
                    if (description == null) description = value;
                    break;
                case "og:image":
                case "og:image:url":
                case "og:image:secure_url":
                    addImage(content, base, value);
                    break;
            }
        }

        if (ogTitle != null) {
            content.title = ogTitle;
        } else {
            Matcher title = TITLE.matcher(html);
            if (title.find()) {
                content.title = unescape(title.group(1)).replaceAll("\\s+", " ").trim();
            }
        }
        content.description = ogDescription != null ? ogDescription : description != null ? description : "";

        Matcher img = IMG.matcher(html);
        while (img.find()) {
            addImage(content, base, attributes(img.group()).get("src"));
        }
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(tag);
        while (matcher.find()) {
            String value = matcher.group(2) != null ? matcher.group(2)
                    : matcher.group(3) != null ? matcher.group(3) : matcher.group(4);
            String name = matcher.group(1).toLowerCase(Locale.ROOT);
            if (!attributes.containsKey(name)) {
                attributes.put(name, value);
            }
        }
        return attributes;
    }

    private static void addImage(SourceContent content, HttpUrl base, String src) {
        if (src == null || content.images.size() >= MAX_IMAGES) {
            return;
        }
        src = unescape(src).trim();
        if (src.isEmpty() || src.regionMatches(true, 0, "data:", 0, 5)) {
            return;
        }
        HttpUrl resolved = base.resolve(src);
        if (resolved != null && !content.images.contains(resolved.toString())) {
            content.images.add(resolved.toString());
        }
    }

    private static String unescape(String text) {
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String entity = matcher.group(1);
            String replacement;
            switch (entity) {
                case "amp": replacement = "&"; break;
                case "lt": replacement = "<"; break;
                case "gt": replacement = ">"; break;
                case "quot": replacement = "\""; break;
                case "apos": replacement = "'"; break;
                case "nbsp": replacement = " "; break;
                default:
                    int codePoint = entity.charAt(1) == 'x' || entity.charAt(1) == 'X'
                            ? Integer.parseInt(entity.substring(2), 16)
                            : Integer.parseInt(entity.substring(1));
                    replacement = Character.isValidCodePoint(codePoint)
                            ? new String(Character.toChars(codePoint)) : "";
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
