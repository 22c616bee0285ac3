import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Writes one R.java per library package, holding the symbols of that AAR's R.txt with the ids that
 * aapt2 gave them in the app (app R.txt from --output-text-symbols), as AGP does. Symbols the app
 * lacks (e.g. resources only in dropped -v31 dirs) get 0 / empty arrays.
 * Usage: java RGen.java appRtxt outDir pkg=aarDir...
 */
public class RGen {
    public static void main(String[] a) throws IOException {
        Map<String, String> app = new HashMap<>();            // "type name" -> value
        Map<String, String> appKind = new HashMap<>();        // "type name" -> int | int[]
        for (String l : Files.readAllLines(Path.of(a[0]))) {
            String[] f = l.split(" ", 4);
            app.put(f[1] + " " + f[2], f[3]);
            appKind.put(f[1] + " " + f[2], f[0]);
        }
        int missing = 0;
        Map<String, Map<String, Map<String, String>>> pkgs = new TreeMap<>(); // pkg -> type -> name -> decl
        for (int i = 2; i < a.length; i++) {
            String pkg = a[i].substring(0, a[i].indexOf('='));
            Path rtxt = Path.of(a[i].substring(a[i].indexOf('=') + 1), "R.txt");
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Map<String, Map<String, String>> types = pkgs.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String l : Files.readAllLines(rtxt)) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                String key = f[1] + " " + f[2];
                String v = app.get(key);
                if (v == null || !f[0].equals(appKind.get(key))) { missing++; v = f[0].equals("int[]") ? "{ }" : "0"; }
                types.computeIfAbsent(f[1], t -> new TreeMap<>())
                        .put(f[2], "    public static " + f[0] + " " + f[2] + " = " + v + ";\n");
            }
        }
        for (var e : pkgs.entrySet()) {
            String pkg = e.getKey();
            var types = e.getValue();
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> {
                src.append("  public static final class ").append(t).append(" {\n");
                body.values().forEach(src::append);
                src.append("  }\n");
            });
            src.append("}\n");
            Path out = Path.of(a[1], pkg.replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
        System.out.println("RGen: " + pkgs.size() + " packages, " + missing + " symbols absent from app R.txt set to 0");
    }
}
