package com.belvemex.utils;

/**
 * App-wide constants: the server hosts, the emoji of the smiles panel and the translator
 * languages.
 */
public class Constants {

    // Hosts of the app's servers. All point at this machine, where the stand-in server listens.
    // Paths are appended by the callers.

    // socket.io of the main screen and of LocationService
    public static final String SOCKET_HOST = "http://127.0.0.1:4000";
    // HTTP uploads of APIIntentService
    public static final String API_HOST = "http://127.0.0.1:3000";
    // prefix of every relative image, media, sticker and download path
    public static final String MEDIA_HOST = "http://127.0.0.1:3000";
    // refill (payment) pages
    public static final String PAY_HOST = "http://127.0.0.1:3000";
    // Places and Geocoding paths /maps/api/...
    public static final String GOOGLE_API_HOST = "http://127.0.0.1:3000";

    /**
     * Emoji offered by the smiles panel and accepted by the chat input filter. The position gives
     * the emoji id (index 0 is "01"), which Utils.hideEmoji puts on the wire, so entries are only
     * ever appended. The list stays under 100 entries so every id has two digits.
     */
    public static final String[] SMILES = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05",
            "\uD83D\uDE06", "\uD83D\uDE07", "\uD83D\uDE08", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B",
            "\uD83D\uDE0C", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE0F", "\uD83D\uDE10", "\uD83D\uDE11",
            "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE15", "\uD83D\uDE16", "\uD83D\uDE17",
            "\uD83D\uDE18", "\uD83D\uDE19", "\uD83D\uDE1A", "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83D\uDE1D",
            "\uD83D\uDE1E", "\uD83D\uDE1F", "\uD83D\uDE20", "\uD83D\uDE21", "\uD83D\uDE22", "\uD83D\uDE23",
            "\uD83D\uDE24", "\uD83D\uDE25", "\uD83D\uDE26", "\uD83D\uDE27", "\uD83D\uDE28", "\uD83D\uDE29",
            "\uD83D\uDE2A", "\uD83D\uDE2B", "\uD83D\uDE2C", "\uD83D\uDE2D", "\uD83D\uDE2E", "\uD83D\uDE2F",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDD25", "\uD83C\uDF89",
            "\uD83C\uDF39", "\uD83D\uDC8B", "\uD83D\uDC94", "\uD83D\uDC95", "\uD83D\uDC96", "\u2764"
    };

    /**
     * Translator languages: LANGUAGES_CODE[i] is sent to the server and LANGUAGES_COUNTRIES[i] is
     * its label, so both arrays keep the same order and length.
     */
    public static final String[] LANGUAGES_CODE = {
            "en", "de", "fr", "es", "it", "pt", "nl", "pl", "ru", "uk", "tr", "ar", "zh", "ja", "ko"
    };

    public static final String[] LANGUAGES_COUNTRIES = {
            "English", "German", "French", "Spanish", "Italian", "Portuguese", "Dutch", "Polish",
            "Russian", "Ukrainian", "Turkish", "Arabic", "Chinese", "Japanese", "Korean"
    };
}
