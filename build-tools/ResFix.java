/*
 * Copies each AAR's res tree into a destination root, edited so an older aapt2 accepts it. For
 * each AAR, fix first collects every macro body from the values* directories. It then walks the
 * directories again, skipping those qualified above maxApi, copying non-XML files as they are, and
 * rewriting XML files. An XML file has its macro definitions dropped, its macro references
 * inlined, and, through strip, its android: names missing from the known list removed. The macro
 * map is built per AAR.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites an AAR's res/ so that Debian's aapt2 (2.19, Android 10) against framework-res.apk (API 29)
 * accepts it:
 *  - drops resource dirs qualified -vNN with NN > maxApi (they use API 30+ framework attrs/colors);
 *  - expands <macro> resources (newer than this aapt2) into their uses and deletes them;
 *  - deletes uses of android:attr names that API 29 lacks (e.g. android:lStar): XML attributes,
 *    style <item>s and declare-styleable <attr> refs.
 * Usage: java ResFix.java known-android-attrs.txt maxApi dstRoot aarDir...   (writes dstRoot/<aarDir name>/)
 */
public class ResFix {
    static final Pattern V_QUAL = Pattern.compile("-v(\\d+)$");
    /**
     * Lazy and DOTALL, so a body may span lines and ends at the first </macro>; group 1 is the
     * name, group 2 the body, and the trailing whitespace goes with the match so no blank line
     * stays behind.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*(/>|>.*?</item>)\\s*", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR_REF = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</attr>)\\s*", Pattern.DOTALL);

    public static void main(String[] a) throws IOException {
        Set<String> known = new HashSet<>(Files.readAllLines(Path.of(a[0])));
        int maxApi = Integer.parseInt(a[1]);
        for (int i = 3; i < a.length; i++) {
            Path aar = Path.of(a[i]);
            // Each AAR is written to dstRoot joined with the AAR directory's own name, e.g.
            // dstRoot/foo/values for aarDir .../foo.
            fix(known, maxApi, aar.resolve("res"), Path.of(a[2]).resolve(aar.getFileName().toString()));
        }
    }

    static void fix(Set<String> known, int maxApi, Path src, Path dst) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        // Sorted so both passes visit directories in a fixed order; a macro name defined twice
        // keeps the last body seen.
        try (Stream<Path> s = Files.list(src)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        // pass 1: macros
        for (Path d : dirs) {
            if (!d.getFileName().toString().startsWith("values")) continue;
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        int dropped = 0, removedAttrs = 0;
        for (Path d : dirs) {
            String name = d.getFileName().toString();
            Matcher v = V_QUAL.matcher(name);
            // Only a trailing -vNN counts: with maxApi 29, values-v31 is dropped, while values-v29
            // and drawable-v24 are kept.
            if (v.find() && Integer.parseInt(v.group(1)) > maxApi) { dropped++; continue; }
            Path out = dst.resolve(name);
            Files.createDirectories(out);
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    Path o = out.resolve(f.getFileName().toString());
                    if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                    String x = Files.readString(f, StandardCharsets.UTF_8);
                    String y = MACRO.matcher(x).replaceAll("");
                    // Repeats so that a macro whose body names another macro is expanded too. An
                    // unknown name is put back unchanged, so in that case only the 10-round bound
                    // ends the loop. quoteReplacement keeps any $ or \ in a body literal.
                    for (int i = 0; i < 10 && MACRO_REF.matcher(y).find(); i++) {
                        y = MACRO_REF.matcher(y).replaceAll(r -> Matcher.quoteReplacement(
                                macros.getOrDefault(r.group(1), r.group())));
                    }
                    // Measured after macro expansion, so removedAttrs counts only files where
                    // strip removed something.
                    int before = y.length();
                    y = strip(y, ANDROID_ITEM, known);
                    y = strip(y, ANDROID_ATTR_REF, known);
                    y = strip(y, ANDROID_XML_ATTR, known);
                    if (y.length() != before) removedAttrs++;
                    Files.writeString(o, y, StandardCharsets.UTF_8);
                }
            }
        }
        // macros.size() counts distinct macro names found, not the references expanded.
        if (dropped + removedAttrs + macros.size() > 0)
            System.out.println("ResFix " + src + ": dropped " + dropped + " -vNN dirs, expanded " + macros.size()
                    + " macros, stripped unknown android attrs in " + removedAttrs + " files");
    }

    static String strip(String x, Pattern p, Set<String> known) {
        // A match whose android: name is in known is put back unchanged, quoted because its text
        // may hold $ or \. Any other match is deleted; e.g. with lStar not in known, '
        // android:lStar="0.5"' vanishes from its tag.
        return p.matcher(x).replaceAll(r -> known.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
    }
}
