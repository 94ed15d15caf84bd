package emoji.Parser;

/**
 * Turns an emoji array entry into the text it stands for. Entries are either the text itself or
 * hexadecimal code points joined by commas, e.g. "0x1f44d,0x1f3fb" or "1f600".
 */
public class CodesArrayParser {

    public static String parseLabel(String entry) {
        if (entry == null) {
            return "";
        }
        try {
            StringBuilder text = new StringBuilder();
            for (String code : entry.split(",")) {
                String hex = code.trim();
                if (hex.startsWith("0x") || hex.startsWith("0X")) {
                    hex = hex.substring(2);
                }
                text.appendCodePoint(Integer.parseInt(hex, 16));
            }
            return text.toString();
        } catch (IllegalArgumentException e) {
            return entry;
        }
    }
}
