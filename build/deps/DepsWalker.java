/*
 * Resolves a library dependency closure by walking parsed POMs again and again until the chosen
 * versions stop changing, then writes the result into two existing POM files between marker
 * comments. main splits the roots into main and test lists, and resolve drives visit over each
 * root. visit reads POMs through pom, which caches parsed results in poms and downloads absent
 * files into the local Maven cache. write asks fileType how each artifact is packaged before
 * emitting it. repo must be set before any fetch, and both caches live for the whole run.
 */
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.maven.artifact.versioning.ComparableVersion;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Walks the POMs of the libraries in roots.txt and writes their flattened closure (highest version wins,
 * Gradle constraints published as dependencyManagement honoured) into the {@code <dependencies>} of
 * ../android-libs/pom.xml and ../test-libs/pom.xml, every entry with an {@code *:*} exclusion, AARs typed.
 * Maven's own transitive resolution fails on Android POMs (AARs named without a type, multiplatform roots).
 * Run by hand from build/deps when a version changes:
 * {@code java -cp /usr/share/maven/lib/maven-artifact-3.8.7.jar DepsWalker.java <Maven Central base URL>}
 */
public class DepsWalker {
    /**
     * ga is "group:artifact"; version is null when neither the entry nor any managed map names
     * one; exclusions hold "group:artifact" strings exactly as written, wildcards included.
     */
    record Dep(String ga, String version, String scope, boolean optional, Set<String> exclusions) {}

    /**
     * A parsed POM whose parent's properties and managed versions are already copied in; missing
     * marks a coordinate the repository did not return, and that result is cached so the download
     * is not retried.
     */
    static class Pom {
        String packaging = "jar";
        /**
         * hasParent stops visit from turning a child POM's inherited dependencyManagement into
         * global constraints; only parentless POMs contribute them.
         */
        boolean hasParent, missing;
        final Map<String, String> props = new HashMap<>();
        final Map<String, String> managed = new HashMap<>();
        final List<Dep> deps = new ArrayList<>();
    }

    /**
     * Base URL with a trailing slash, set by main from the first argument; url appends repository
     * paths directly onto it.
     */
    static String repo;
    static final Path cache = Path.of(System.getProperty("user.home"), ".m2", "repository");
    static final HttpClient http = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();
    /**
     * poms is keyed "group:artifact:version"; fileTypes can hold null values, which is why
     * fileType tests containsKey rather than get.
     */
    static final Map<String, Pom> poms = new HashMap<>();
    static final Map<String, String> fileTypes = new HashMap<>();

    public static void main(String[] args) throws Exception {
        repo = args[0].endsWith("/") ? args[0] : args[0] + "/";
        List<String> main = new ArrayList<>(), test = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of("roots.txt"))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // A "test " prefix marks a root only the test POM needs; every root is
            // group:artifact:version.
            if (line.startsWith("test ")) test.add(line.substring(5).trim()); else main.add(line);
        }
        // The test closure is resolved from main and test roots together, so shared libraries get
        // the version the combined graph picks; removal then goes by group:artifact only, leaving
        // test-libs with just what the tests add and the main set's version standing for the rest.
        Map<String, String> mainSet = resolve(main);
        List<String> all = new ArrayList<>(main);
        all.addAll(test);
        Map<String, String> testSet = resolve(all);
        testSet.keySet().removeAll(mainSet.keySet());
        write(Path.of("../android-libs/pom.xml"), mainSet, "provided");
        write(Path.of("../test-libs/pom.xml"), testSet, "provided");
    }

    /**
     * Fixed-point walk: raising a version changes which POM is read and so which dependencies
     * appear, so passes repeat, each starting from the versions and the constraints gathered by
     * earlier passes.
     */
    static Map<String, String> resolve(List<String> roots) throws Exception {
        Map<String, String> selected = new TreeMap<>();
        Map<String, String> constraints = new HashMap<>();
        while (true) {
            Map<String, String> before = new TreeMap<>(selected);
            // visited is fresh per pass so every reachable POM is re-read at its current selected
            // version.
            Set<String> visited = new TreeSet<>();
            for (String root : roots) {
                String[] p = root.split(":");
                // Each root needs at least three colon-separated parts; anything after the version
                // is ignored.
                visit(p[0] + ":" + p[1], p[2], Set.of(), selected, constraints, visited);
            }
            // Drops artifacts this pass no longer reached, such as a dependency only an older
            // version of some library declared.
            selected.keySet().retainAll(visited);
            // Example: pass one selects B:1 from A, then C raises it to B:2; pass two reads B:2's
            // POM, and only an unchanged result ends the loop.
            if (!selected.equals(before)) continue;
            // Missing POMs are checked only once the selection is stable, since an intermediate
            // version may be replaced in a later pass.
            for (Map.Entry<String, String> e : selected.entrySet())
                if (pom(e.getKey(), e.getValue()).missing) throw new IOException("no POM for " + e);
            return selected;
        }
    }

    static void visit(String ga, String version, Set<String> excluded, Map<String, String> selected,
                      Map<String, String> constraints, Set<String> visited) throws Exception {
        // Takes the highest of the requested, already selected and constrained versions: requested
        // 1.2, selected 1.5, constraint 1.4 gives 1.5.
        version = max(max(version, selected.get(ga)), constraints.get(ga));
        selected.put(ga, version);
        // Repeat visits in the same pass still raise the selection but do not descend; the next
        // pass reads the raised POM.
        if (!visited.add(ga)) return;
        Pom pom = pom(ga, version);
        // Merged with max, so when two BOMs manage the same artifact the higher version wins.
        if (!pom.hasParent) pom.managed.forEach((k, v) -> constraints.merge(k, v, DepsWalker::max));
        for (Dep d : pom.deps) {
            // Only non-optional compile and runtime dependencies are followed; test, provided,
            // system and any other scope are skipped.
            if (d.optional || !(d.scope.equals("compile") || d.scope.equals("runtime"))) continue;
            // Exclusions accumulate along the path and match an exact ga, a group wildcard or *:*.
            if (excluded.contains(d.ga) || excluded.contains(d.ga.split(":")[0] + ":*") || excluded.contains("*:*")) continue;
            // Copied so exclusions added for one child do not leak to its siblings.
            Set<String> ex = new HashSet<>(excluded);
            ex.addAll(d.exclusions);
            visit(d.ga, d.version, ex, selected, constraints, visited);
        }
    }

    /**
     * Null loses, so an absent selection or constraint never lowers a version, and ties keep a.
     * ComparableVersion orders as Maven does, e.g. 1.10 above 1.9 and 1.0-alpha below 1.0.
     */
    static String max(String a, String b) {
        if (a == null) return b;
        if (b == null) return a;
        return new ComparableVersion(a).compareTo(new ComparableVersion(b)) >= 0 ? a : b;
    }

    /**
     * A range resolves to its lower bound, or to its upper when the lower is open: "[1.2,2.0)"
     * gives 1.2, "(,1.5]" gives 1.5, "[1.3]" gives 1.3.
     */
    static String version(String v) {
        if (v == null) return null;
        v = v.trim();
        if (v.startsWith("[") || v.startsWith("(")) {
            String[] bounds = v.substring(1, v.length() - 1).split(",");
            return bounds[0].isBlank() ? bounds[1].trim() : bounds[0].trim();
        }
        return v;
    }

    /**
     * Maven repository layout: org.foo:bar 1.0 pom becomes org/foo/bar/1.0/bar-1.0.pom under the
     * cache.
     */
    static Path local(String ga, String version, String ext) {
        String[] p = ga.split(":");
        return cache.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(version).resolve(p[1] + "-" + version + "." + ext);
    }

    static String url(String ga, String version, String ext) {
        String[] p = ga.split(":");
        return repo + p[0].replace('.', '/') + "/" + p[1] + "/" + version + "/" + p[1] + "-" + version + "." + ext;
    }

    /**
     * The local cache is tried first; otherwise a HEAD request counts as present only on status
     * 200.
     */
    static boolean exists(String ga, String version, String ext) throws Exception {
        if (Files.exists(local(ga, version, ext))) return true;
        HttpRequest req = HttpRequest.newBuilder(URI.create(url(ga, version, ext))).method("HEAD", HttpRequest.BodyPublishers.noBody()).build();
        return http.send(req, HttpResponse.BodyHandlers.discarding()).statusCode() == 200;
    }

    /**
     * Each coordinate is downloaded at most once into the cache and parsed at most once per run; a
     * non-200 response yields an empty Pom marked missing, so visit continues through it with no
     * dependencies.
     */
    static Pom pom(String ga, String version) throws Exception {
        String key = ga + ":" + version;
        Pom cached = poms.get(key);
        if (cached != null) return cached;
        Path file = local(ga, version, "pom");
        if (!Files.exists(file)) {
            HttpResponse<byte[]> res = http.send(HttpRequest.newBuilder(URI.create(url(ga, version, "pom"))).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            if (res.statusCode() != 200) {
                Pom none = new Pom();
                none.missing = true;
                poms.put(key, none);
                return none;
            }
            Files.createDirectories(file.getParent());
            Files.write(file, res.body());
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        Pom pom = new Pom();
        Element parent = child(root, "parent");
        if (parent != null) {
            pom.hasParent = true;
            // The parent is parsed first, recursively and through the cache, and its maps are
            // copied before this POM's own entries so the child's values override. The parent
            // version is used literally, without property substitution.
            Pom p = pom(text(parent, "groupId") + ":" + text(parent, "artifactId"), text(parent, "version"));
            pom.props.putAll(p.props);
            pom.managed.putAll(p.managed);
        }
        // These built-ins are set after the parent's copy so they describe this artifact, not the
        // parent.
        pom.props.put("project.version", version);
        pom.props.put("pom.version", version);
        pom.props.put("version", version);
        pom.props.put("project.groupId", ga.split(":")[0]);
        if (parent != null) pom.props.put("project.parent.version", text(parent, "version"));
        Element props = child(root, "properties");
        // Read last, so a POM's own properties override inherited and built-in ones.
        if (props != null) for (Element e : children(props)) pom.props.put(e.getTagName(), e.getTextContent().trim());
        if (text(root, "packaging") != null) pom.packaging = text(root, "packaging");
        Element dm = child(root, "dependencyManagement");
        if (dm != null && child(dm, "dependencies") != null) {
            for (Element d : children(child(dm, "dependencies"))) {
                String dga = sub(pom, text(d, "groupId")) + ":" + sub(pom, text(d, "artifactId"));
                String dv = version(sub(pom, text(d, "version")));
                // An import-scoped entry (a BOM) contributes that POM's whole managed map instead
                // of itself.
                if ("import".equals(text(d, "scope"))) pom.managed.putAll(pom(dga, dv).managed);
                else pom.managed.put(dga, dv);
            }
        }
        Element deps = child(root, "dependencies");
        if (deps != null) {
            for (Element d : children(deps)) {
                String dga = sub(pom, text(d, "groupId")) + ":" + sub(pom, text(d, "artifactId"));
                String dv = version(sub(pom, text(d, "version")));
                // Falls back to a managed version, whether declared here or inherited from a
                // parent.
                if (dv == null) dv = pom.managed.get(dga);
                String scope = text(d, "scope") == null ? "compile" : text(d, "scope");
                Set<String> ex = new HashSet<>();
                Element exs = child(d, "exclusions");
                // Exclusion coordinates are not property-substituted.
                if (exs != null) for (Element e : children(exs)) ex.add(text(e, "groupId") + ":" + text(e, "artifactId"));
                pom.deps.add(new Dep(dga, dv, scope, "true".equals(text(d, "optional")), ex));
            }
        }
        poms.put(key, pom);
        return pom;
    }

    /** aar, jar, or null where the artifact has no file of its own (a multiplatform root, a pom). */
    static String fileType(String ga, String version) throws Exception {
        String key = ga + ":" + version;
        if (fileTypes.containsKey(key)) return fileTypes.get(key);
        Pom pom = pom(ga, version);
        String artifact = ga.split(":")[1];
        String type;
        // A POM depending on its own -android or -jvm variant, e.g. x:core on x:core-android, is a
        // multiplatform root whose code lives in that variant.
        boolean kmpRoot = pom.deps.stream().anyMatch(d -> d.ga.equals(ga.split(":")[0] + ":" + artifact + "-android")
                || d.ga.equals(ga.split(":")[0] + ":" + artifact + "-jvm"));
        // Declared aar packaging is used only if the .aar exists; otherwise jar, then aar, is
        // probed, so the published file decides when the declaration does not name it.
        if (kmpRoot || pom.packaging.equals("pom")) type = null;
        else if (pom.packaging.equals("aar") && exists(ga, version, "aar")) type = "aar";
        else if (exists(ga, version, "jar")) type = "jar";
        else if (exists(ga, version, "aar")) type = "aar";
        else type = null;
        // Null results are cached too, so skipped artifacts are not probed again.
        fileTypes.put(key, type);
        return type;
    }

    /**
     * Builds the block, then splices it in place of whatever lies between the "<!-- written by"
     * and "<!-- end of written -->" markers.
     */
    static void write(Path pomFile, Map<String, String> set, String aarScope) throws Exception {
        StringBuilder sb = new StringBuilder("<!-- written by ../deps/DepsWalker.java -->\n");
        for (Map.Entry<String, String> e : set.entrySet()) {
            String type = fileType(e.getKey(), e.getValue());
            if (type == null) continue;
            String[] p = e.getKey().split(":");
            sb.append("    <dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1])
              .append("</artifactId><version>").append(e.getValue()).append("</version>");
            // Only AARs get a type and the given scope; jars keep Maven's default scope.
            if (type.equals("aar")) sb.append("<type>aar</type><scope>").append(aarScope).append("</scope>");
            // The *:* exclusion keeps Maven from adding transitives itself; the list written here
            // is already the whole closure.
            sb.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
        }
        String text = Files.readString(pomFile);
        int a = text.indexOf("<!-- written by"), b = text.indexOf("<!-- end of written -->");
        // If either marker is absent, indexOf gives -1 and substring throws, so the file is left
        // unwritten.
        Files.writeString(pomFile, text.substring(0, a) + sb + "    " + text.substring(b));
    }

    /**
     * Replaces ${name} references from the leftmost on with pom.props values, at most 10 rounds so
     * a self-referencing property cannot loop; an unknown name stops the loop, leaving it and
     * every later reference as written. With version=1.2, "${version}-ktx" becomes "1.2-ktx".
     */
    static String sub(Pom pom, String s) {
        if (s == null) return null;
        for (int i = 0; i < 10 && s.contains("${"); i++) {
            int a = s.indexOf("${"), b = s.indexOf('}', a);
            String v = pom.props.get(s.substring(a + 2, b));
            if (v == null) break;
            s = s.substring(0, a) + v + s.substring(b + 1);
        }
        return s;
    }

    /**
     * Searches direct children only and returns the first match.
     */
    static Element child(Element e, String name) {
        for (Element c : children(e)) if (c.getTagName().equals(name)) return c;
        return null;
    }

    static String text(Element e, String name) {
        Element c = child(e, name);
        return c == null ? null : c.getTextContent().trim();
    }

    /**
     * Keeps element nodes only, skipping text, whitespace and comment nodes.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element el) out.add(el);
        return out;
    }
}
