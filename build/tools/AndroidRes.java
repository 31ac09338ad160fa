/*
 * Stages the app's resources into the target folder, runs aapt once over them and every unpacked
 * library's resources, then generates R sources from the symbol file aapt writes. Navigation names
 * are remembered while their files move to res/xml, so an R.navigation class can be appended to
 * the app's R after aapt runs. Each library's R.txt is then rewritten with the ids aapt assigned
 * for the whole app. The res, assets and generated-source folders are cleared on each run.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Links the app's resources as Android's build does, with Debian's aapt 1: the app's res/ (res/navigation staged
 * as res/xml, which aapt 1 does not know, with an R.navigation of the same ids) over every library's res/, into
 * R for the app, each library's R class written from its R.txt with the app's ids, and resources.ap_ for Robolectric.
 * Usage: java AndroidRes.java <src/main> <unpacked AARs> <framework-res.apk> <target>
 */
public class AndroidRes {
    /**
     * Matches R.txt lines such as "int string app_name 0x7f0e0001"; group 4 keeps the rest, which
     * is a braced list for int[] entries.
     */
    static final Pattern LINE = Pattern.compile("(int|int\\[\\]) (\\w+) (\\w+) (.*)");

    public static void main(String[] args) throws Exception {
        Path main = Path.of(args[0]), unpacked = Path.of(args[1]), target = Path.of(args[3]);
        String framework = args[2];
        Path res = target.resolve("res"), gen = target.resolve("generated-sources/r"), assets = target.resolve("assets");
        delete(res);
        delete(assets);
        Files.createDirectories(assets);
        if (Files.isDirectory(main.resolve("assets"))) copy(main.resolve("assets"), assets);
        delete(gen);
        Files.createDirectories(gen);
        // With no res folder, copy creates an empty values file so aapt still gets a resource
        // directory.
        copy(main.resolve("res"), res);
        Path nav = res.resolve("navigation");
        List<String> navigation = new ArrayList<>();
        if (Files.isDirectory(nav)) {
            try (Stream<Path> s = Files.list(nav)) {
                for (Path p : s.toList()) {
                    navigation.add(p.getFileName().toString().replaceAll("\\.xml$", ""));
                    Files.createDirectories(res.resolve("xml"));
                    Files.move(p, res.resolve("xml").resolve(p.getFileName()));
                }
            }
            // Removes the emptied folder so aapt meets no navigation type.
            Files.delete(nav);
        }

        List<Path> libs;
        try (Stream<Path> s = Files.list(unpacked)) {
            // Only unpacked libraries with a res folder take part, in name order.
            libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().toList();
        }
        // With several -S folders aapt gives precedence to the first, so the app's res overrides
        // the libraries; --auto-add-overlay lets later folders add resources the earlier ones
        // lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-S", res.toString()));
        for (Path lib : libs) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        cmd.addAll(List.of("-I", framework, "-A", assets.toString(), "-J", gen.toString(),
                "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A failed link stops here, before the symbol file is read.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            Matcher m = LINE.matcher(line);
            // Keys are "type/name", e.g. "string/app_name", so they match library R.txt entries
            // directly.
            if (m.matches()) ids.put(m.group(2) + "/" + m.group(3), m.group(4));
        }
        String app = manifestPackage(main.resolve("AndroidManifest.xml"));
        if (!navigation.isEmpty()) {
            Path r = gen.resolve(app.replace('.', '/')).resolve("R.java");
            String text = Files.readString(r);
            StringBuilder fields = new StringBuilder("    /** res/navigation, staged as res/xml for aapt 1: the same ids. */\n    public static final class navigation {\n");
            // Each field takes the id of the same-named xml resource, since the files were linked
            // as res/xml.
            for (String n : navigation) fields.append("        public static final int ").append(n).append(" = ").append(ids.get("xml/" + n)).append(";\n");
            fields.append("    }\n");
            // Fields are inserted before the last closing brace, the end of the outer R class.
            int end = text.lastIndexOf('}');
            Files.writeString(r, text.substring(0, end) + fields + "}\n");
        }

        // A library's R: the fields of its R.txt, with the app's ids (non-final, as libraries read them).
        Map<String, TreeMap<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            if (!Files.exists(rtxt)) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // Skipped when the manifest names no package, or the app's package, whose R aapt
            // already wrote.
            if (pkg == null || pkg.equals(app)) continue;
            TreeMap<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                Matcher m = LINE.matcher(line);
                if (!m.matches()) continue;
                String key = m.group(2) + "/" + m.group(3);
                String value = ids.get(key);
                // Tries the key with "_android_" collapsed to "_", then falls back to 0 or an
                // empty array when the app has no such symbol.
                if (value == null) value = ids.get(key.replace("_android_", "_"));
                if (value == null) value = m.group(1).equals("int") ? "0" : "{ }";
                String decl = m.group(1).equals("int") ? "int " : "int[] ";
                // TreeMaps sort types and fields; libraries sharing a package merge into one R,
                // and a repeated field keeps the last library's line.
                types.computeIfAbsent(m.group(2), k -> new TreeMap<>()).put(m.group(3), decl + m.group(3) + " = " + value);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> p : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : p.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String f : t.getValue().values()) sb.append("        public static ").append(f).append(";\n");
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * Returns the first package attribute anywhere in the file, or null when there is no manifest
     * or no match.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Copies a directory tree, replacing existing files; a missing source yields values/empty.xml
     * instead.
     */
    static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            Files.createDirectories(to.resolve("values"));
            Files.writeString(to.resolve("values/empty.xml"), "<resources/>\n");
            return;
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
