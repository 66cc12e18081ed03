/* Part of the backend stand-in (see BackendServer): small JSON, number, date and name helpers. */
package com.selvonix.yysc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

final class J {
    private J() {
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long toLong(String s) {
        if (empty(s)) return null;
        s = s.trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    static Long lng(JsonObject o, String k) {
        return toLong(str(o, k));
    }

    static Double dbl(JsonObject o, String k) {
        String s = str(o, k);
        if (empty(s)) return null;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double num(JsonObject o, String k) {
        Double d = dbl(o, k);
        return d == null ? 0 : d;
    }

    static int integer(JsonObject o, String k) {
        Long v = lng(o, k);
        return v == null ? 0 : v.intValue();
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    /** Compares a field with a value by their text, so 5, 5.0 and "5" match. */
    static boolean is(JsonObject o, String k, Object v) {
        if (v == null) return true;
        String s = str(o, k);
        if (s == null) return false;
        if (v instanceof Number) {
            Double d = dbl(o, k);
            return d != null && d == ((Number) v).doubleValue();
        }
        return s.equals(String.valueOf(v));
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            if (x instanceof JsonElement) a.add((JsonElement) x);
            else if (x instanceof Number) a.add((Number) x);
            else if (x instanceof Boolean) a.add((Boolean) x);
            else a.add(x == null ? null : String.valueOf(x));
        }
        return a;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, null);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof Collection) o.add(k, arr((Collection<?>) v));
        else o.addProperty(k, String.valueOf(v));
    }

    static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money as the app's count beans show it: no trailing zeros. */
    static String money(double v) {
        return BigDecimal.valueOf(r2(v)).stripTrailingZeros().toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** A date field against an inclusive range given as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss". */
    static boolean inRange(JsonObject o, String field, String start, String end) {
        String d = str(o, field);
        if (empty(start) && empty(end)) return true;
        if (d == null) return false;
        if (!empty(start) && d.compareTo(start) < 0) return false;
        return empty(end) || d.substring(0, Math.min(d.length(), end.length())).compareTo(end) <= 0;
    }

    static boolean contains(JsonObject o, String field, String part) {
        if (empty(part)) return true;
        String s = str(o, field);
        return s != null && s.contains(part.trim());
    }

    /** A name field against a search text: a part of the name, or of its pinyin initials in either case. */
    static boolean nameLike(JsonObject o, String field, String part) {
        if (contains(o, field, part)) return true;
        String s = str(o, field);
        if (s == null) return false;
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
            b.append(py != null && py.length > 0 ? py[0].charAt(0) : Character.toLowerCase(c));
        }
        return b.toString().contains(part.trim().toLowerCase());
    }

    private static final String BOUNDS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** Index letter of a name: its first letter, or the pinyin initial of a leading Chinese character. */
    static String head(String name) {
        if (empty(name)) return "#";
        char c = name.trim().charAt(0);
        if (c < 128) return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        Collator col = Collator.getInstance(Locale.CHINA);
        int k = -1;
        for (int i = 0; i < BOUNDS.length(); i++) if (col.compare(String.valueOf(c), BOUNDS.substring(i, i + 1)) >= 0) k = i;
        return k < 0 ? "#" : String.valueOf(LETTERS.charAt(k));
    }
}
