/*
 * Extracts each AAR in a folder in name order, copying resource-related entries into a per-AAR
 * directory and spilling the classes of every embedded jar into one shared class folder, then
 * edits the extracted XML in place. main reads each archive as a single stream and hands nested
 * jars to mergeJar on that same stream. rewriteResources runs only after all archives are out,
 * because a macro defined in one library may be used in another. The unpacked folder is wiped at
 * start; the class folder is only created.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks every AAR of a folder: manifest, res/, assets/ and R.txt into {@code <unpacked>/<name>/}, and the
 * classes of its classes.jar and libs/*.jar merged into one class folder (the module's jar). Resources are
 * rewritten for aapt 1 (Debian's, Android 10), which predates parts of the format modern AARs use.
 * Usage: java AarUnpack.java <folder of .aar> <unpacked folder> <class folder>
 */
public class AarUnpack {
    /**
     * Matches only macro bodies with no nested tags.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * An API-level qualifier ending a directory name, e.g. the 31 of values-v31.
     */
    static final Pattern NEW_QUALIFIER = Pattern.compile("-v(\\d+)$");

    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]), unpacked = Path.of(args[1]), classes = Path.of(args[2]);
        delete(unpacked);
        Files.createDirectories(classes);
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes which archive wins a class present in several, since mergeJar keeps
            // the first copy.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // The nested jar is read straight from the AAR stream, with no temporary file.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) mergeJar(zip, classes);
                    else if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        rewriteResources(unpacked);
    }

    /**
     * The wrapper is never closed: closing it would close the AAR stream main is still iterating.
     */
    static void mergeJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature and manifest files describe a single jar's contents and do not fit a
            // merged folder; module-info is skipped as well.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
            Path out = classes.resolve(n);
            // The first copy wins; Files.copy without REPLACE_EXISTING would throw on a duplicate.
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(jar, out);
        }
    }

    /** The rewrites aapt 1 needs; each keeps what the resource means. */
    static void rewriteResources(Path unpacked) throws IOException {
        List<Path> xml = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> s = Files.walk(unpacked)) {
            for (Path p : s.toList()) {
                // Deletes res subdirectories qualified for API 30 or higher, e.g. values-v31,
                // while values-v29 stays.
                if (Files.isDirectory(p) && p.getParent() != null && p.getParent().getFileName().toString().equals("res")) {
                    Matcher m = NEW_QUALIFIER.matcher(p.getFileName().toString());
                    if (m.find() && Integer.parseInt(m.group(1)) >= 30) delete(p);
                }
            }
        }
        try (Stream<Path> s = Files.walk(unpacked)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // The path test assumes '/' separators.
                if (p.toString().contains("/res/") && p.toString().endsWith(".xml")) xml.add(p);
            }
        }
        // Macros from every file are gathered before any rewrite, so a reference resolves across
        // libraries; a repeated name keeps the last definition read.
        for (Path p : xml) {
            Matcher m = MACRO.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path p : xml) {
            String text = Files.readString(p), was = text;
            text = MACRO.matcher(text).replaceAll("");
            // A reference is inlined only where it ends an attribute value or fills an element's
            // whole text.
            for (Map.Entry<String, String> e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<id name=\"([^\"]+)\">([^<]*)</id>", "<item type=\"id\" name=\"$1\">$2</item>");
            // Drops format from android: attribute declarations, in either attribute order.
            text = text.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            text = text.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // A dimen whose value ends in % becomes a generic item of type dimen.
            text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            // Turns every @id/ reference into @+id/, which declares the id if no resource defines
            // it.
            text = text.replace("\"@id/", "\"@+id/");
            text = text.replace("<attr name=\"android:lStar\"/>", "");
            // Only changed files are written back.
            if (!text.equals(was)) Files.writeString(p, text);
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
