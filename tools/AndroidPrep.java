// Single-file Java program (run as `java tools/AndroidPrep.java key=value ...`, JDK 11+, no dependencies).
// Maven runs it in generate-sources (exec-maven-plugin). It does what AGP would do before compiling:
//  1. unzips every AAR that dependency:copy-dependencies put in aarMain/aarTest and copies the classes of
//     its classes.jar (and libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs),
//     so that javac, kotlinc, kapt and surefire see them without any AAR on Maven's class path;
//  2. copies each AAR's res/ (patched where Debian's API-29 aapt cannot read it) and runs aapt once over
//     the app's res plus all library res: R.java for the app package and for every library package
//     (--extra-packages), and a resource apk (resources.arsc + binary manifest + assets) for Robolectric;
//  3. writes com/android/tools/test_config.properties, which Robolectric 4.18.1 reads
//     (android_merged_manifest, android_resource_apk, android_custom_package).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns library AARs into plain class files plus one aapt run, then points Robolectric at the
 * result. main parses key=value arguments into the shared map a, which p() and every later step
 * read. extractAll runs for the main AAR dir, then for the test dir minus the main names, and
 * returns the unzipped dirs that aapt() takes. Inside aapt(), loadFrameworkAttrs must run before
 * any library res is copied, because patchXml reads frameworkAttrs and fills shadowAttrs.
 * shadowAttrs becomes its own res dir only after every library is copied. writeTestConfig runs
 * last and only records paths and the package already passed in.
 */
public class AndroidPrep {
    /**
     * Arguments by key; a key given twice keeps its last value.
     */
    static Map<String, String> a = new HashMap<>();

    /**
     * Throws IllegalArgumentException for an absent key; relative values resolve against the
     * process's working directory, so work=target/prep becomes an absolute path under it.
     */
    static Path p(String key) {
        String v = a.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return Paths.get(v).toAbsolutePath().normalize();
    }

    public static void main(String[] args) throws Exception {
        for (String s : args) {
            // Splits at the first '=', so x=a=b gives key x and value a=b; an argument with no '='
            // makes i -1, and substring then throws.
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        Path work = p("work");
        Files.createDirectories(work);
        List<Path> libs = new ArrayList<>();
        // Main AARs are extracted first so that their file names can be left out of the test pass
        // below.
        libs.addAll(extractAll(p("aarMain"), work, p("classes")));
        if (a.containsKey("aarTest")) {
            // test-only AARs: copy-dependencies with includeScope=test also holds the main ones; skip those
            Set<String> mainNames = listAars(p("aarMain")).stream().map(f -> f.getFileName().toString()).collect(Collectors.toSet());
            libs.addAll(extractAll(p("aarTest"), work, p("testClasses"), mainNames));
        }
        // Runs after both extractions because it reads each unzipped dir's res, R.txt and
        // AndroidManifest.xml.
        aapt(work, libs);
        writeTestConfig();
        System.out.println("[AndroidPrep] " + libs.size() + " AARs, resources ready in " + (System.currentTimeMillis() - t0) + " ms");
    }

    static List<Path> listAars(Path dir) throws IOException {
        // A missing dir gives no AARs, and extractAll then deletes every file in its classesOut,
        // since none comes from a jar.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so that jars are unzipped, and their res dirs passed to aapt, in the same
            // order on every run.
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> extractAll(Path aarDir, Path work, Path classesOut) throws IOException {
        return extractAll(aarDir, work, classesOut, Set.of());
    }

    /**
     * Unzips each AAR into work/NAME and the contents of its jars into classesOut; returns the unzipped dirs.
     * Everything else in classesOut (this module's classes from an earlier build) is deleted: kapt must not
     * find Hilt's generated classes of the last build on its class path, or it skips generating them again.
     */
    static List<Path> extractAll(Path aarDir, Path work, Path classesOut, Set<String> skip) throws IOException {
        List<Path> out = new ArrayList<>();
        Set<String> libFiles = new HashSet<>();
        Files.createDirectories(classesOut);
        for (Path aar : listAars(aarDir)) {
            String file = aar.getFileName().toString();
            if (skip.contains(file)) continue;
            // The dir name drops the 4-character ".aar", so core-1.0.aar unzips into
            // work/core-1.0.
            Path dest = work.resolve(file.substring(0, file.length() - 4));
            out.add(dest);
            // file names carry group, artifact and version; the stamp also records the size
            Path stamp = dest.resolve(".stamp");
            String id = file + " " + Files.size(aar);
            // A stamp that matches the file name and size marks the dir as already unzipped, and
            // then the AAR is not read again.
            boolean fresh = Files.exists(stamp) && read(stamp).equals(id);
            if (!fresh) {
                // Cleared first so that files of an earlier AAR under this name do not linger.
                deleteTree(dest);
                // Native code (jni/ and .so files) is not unzipped.
                unzip(Files.newInputStream(aar), dest, n -> !n.startsWith("jni/") && !n.endsWith(".so"));
                // Written only after the unzip finishes, so an interrupted unzip leaves no stamp
                // and is redone on the next run.
                Files.write(stamp, id.getBytes(StandardCharsets.UTF_8));
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dest.resolve("classes.jar"))) jars.add(dest.resolve("classes.jar"));
            if (Files.isDirectory(dest.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dest.resolve("libs"))) {
                    s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                List<String> names = new ArrayList<>();
                try (ZipFile z = new ZipFile(jar.toFile())) {
                    // The jar manifest is neither listed nor copied, so any META-INF/MANIFEST.MF
                    // left in classesOut is deleted by the sweep below.
                    z.stream().filter(e -> !e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF"))
                            .forEach(e -> names.add(e.getName()));
                }
                // Names are collected even for fresh AARs, because the sweep deletes every file
                // missing from libFiles.
                libFiles.addAll(names);
                // A jar is unzipped again when its AAR changed or when any of its entries is
                // missing from classesOut; same-named entries of later jars overwrite earlier
                // ones.
                if (!fresh || names.stream().anyMatch(n -> !Files.exists(classesOut.resolve(n))))
                    unzip(Files.newInputStream(jar), classesOut, n -> !n.equals("META-INF/MANIFEST.MF"));
            }
        }
        try (Stream<Path> s = Files.walk(classesOut)) {
            // Reverse order visits files before their parent directories, so a directory emptied
            // by this loop can be deleted when it comes up.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                // Separators become '/' so the path matches zip entry names on any platform.
                String rel = classesOut.relativize(f).toString().replace(File.separatorChar, '/');
                if (Files.isRegularFile(f) && !libFiles.contains(rel)) Files.delete(f);
                else if (Files.isDirectory(f) && !f.equals(classesOut)) {
                    // Only empty directories are removed, and classesOut itself is always kept.
                    try (Stream<Path> c = Files.list(f)) { if (!c.findAny().isPresent()) Files.delete(f); }
                }
            }
        }
        return out;
    }

    static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || !filter.test(n)) continue;
                // Normalizing and checking the prefix rejects any entry that resolves outside
                // dest, such as ../x, with an IOException.
                Path t = dest.resolve(n).normalize();
                if (!t.startsWith(dest)) throw new IOException("bad zip entry " + n);
                Files.createDirectories(t.getParent());
                // Copies only the current entry's bytes from the zip stream; the parent dirs were
                // created just above because directory entries are skipped.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    // ---- resources -------------------------------------------------------------------------------

    static void aapt(Path work, List<Path> libs) throws Exception {
        Path libRes = work.resolve("res");
        // Library res copies are rebuilt on every run, so patches follow the current
        // frameworkAttrs and a removed AAR leaves nothing behind.
        deleteTree(libRes);
        // Defaults are aapt from PATH, minSdk 24 and targetSdk 35; -m writes R.java into package
        // dirs under -J; --auto-add-overlay lets a later -S dir add resources that the earlier
        // ones lack.
        List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", a.getOrDefault("minSdk", "24"),
                "--target-sdk-version", a.getOrDefault("targetSdk", "35"),
                "-M", p("manifest").toString(),
                "-I", p("framework").toString(),
                "-J", p("gen").toString(),
                "-F", p("apk").toString()));
        // App res goes first; aapt 1 gives the first -S dir that has a resource precedence, so app
        // resources win over library ones.
        if (Files.isDirectory(p("res"))) cmd.addAll(List.of("-S", p("res").toString()));
        // A TreeSet drops duplicate packages and keeps the --extra-packages list in a stable
        // order.
        Set<String> packages = new TreeSet<>();
        String appPackage = a.get("package");
        if (a.containsKey("extraPackages")) packages.addAll(List.of(a.get("extraPackages").split(":")));
        // Must come before copyPatched, because patchXml reads frameworkAttrs.
        loadFrameworkAttrs();
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            // A res dir without a single regular file is skipped.
            boolean hasRes = Files.isDirectory(res) && hasFiles(res);
            if (hasRes) {
                Path copy = libRes.resolve(lib.getFileName());
                copyPatched(res, copy);
                cmd.addAll(List.of("-S", copy.toString()));
            }
            Path rtxt = lib.resolve("R.txt");
            // Only libraries with a non-empty R.txt get an R.java; the app package is left out
            // because aapt already writes it from the manifest. A missing AndroidManifest.xml
            // makes read throw.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(lib.resolve("AndroidManifest.xml")));
                if (m.find() && !m.group(1).equals(appPackage)) packages.add(m.group(1));
            }
        }
        // Added after all libraries, because shadowAttrs is only complete once every XML file has
        // been patched.
        if (!shadowAttrs.isEmpty()) {
            Path shadow = libRes.resolve("_framework-attrs-after-api-29");
            writeShadowAttrs(shadow);
            cmd.addAll(List.of("-S", shadow.toString()));
        }
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        if (a.containsKey("assets") && Files.isDirectory(p("assets"))) cmd.addAll(List.of("-A", p("assets").toString()));
        // Cleared so that R.java files of packages no longer listed do not linger.
        deleteTree(p("gen"));
        Files.createDirectories(p("gen"));
        Files.createDirectories(p("apk").getParent());
        // The exact command, one argument per line, is kept for rerunning by hand when aapt fails.
        Files.write(work.resolve("aapt-command.txt"), String.join("\n", cmd).getBytes(StandardCharsets.UTF_8));
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end before waitFor, so aapt cannot block on
        // a full pipe; its output is printed only on failure.
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** Copies a library res/ dir, rewriting what Debian's aapt (API 29 framework) cannot read. */
    static void copyPatched(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk lists a directory before its contents, so each target directory exists
            // before its files are written.
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(t);
                } else if (f.toString().endsWith(".xml")) {
                    // XML files are rewritten by patchXml; every other file is copied unchanged.
                    String x = read(f);
                    String y = patchXml(x);
                    Files.write(t, y.getBytes(StandardCharsets.UTF_8));
                } else {
                    Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---- what Debian's aapt 1 (framework-res of API 29) cannot read, rewritten ----------------------
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches the opening of an attr declaration that names a framework attr, as found in
     * declare-styleable.
     */
    static final Pattern ATTR_DECL = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"");
    /**
     * The leading whitespace is part of the match, so a removed attribute leaves no extra blank;
     * xmlns:android and name="android:..." do not match because no whitespace directly precedes
     * android:.
     */
    static final Pattern ATTR_USE = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    /**
     * Matches only an item whose content is plain text; an item holding nested elements is left as
     * it is.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
    /**
     * Null until loadFrameworkAttrs runs.
     */
    static Set<String> frameworkAttrs;
    /**
     * Filled across all libraries during patching; sorted and deduplicated, so each name is
     * declared once.
     */
    static final Set<String> shadowAttrs = new TreeSet<>();

    static void loadFrameworkAttrs() throws Exception {
        if (!Files.isRegularFile(p("framework")))
            throw new IllegalStateException(p("framework") + " missing: apt-get install aapt android-framework-res");
        Process pr;
        try {
            pr = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "dump", "resources", p("framework").toString())
                    .redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run aapt: apt-get install aapt android-framework-res", e);
        }
        frameworkAttrs = new HashSet<>();
        // Collects the names of attr resources in the framework package 0x01 from the dump.
        Matcher m = Pattern.compile("spec resource 0x01[0-9a-f]+ android:attr/([A-Za-z0-9_]+)")
                .matcher(new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) frameworkAttrs.add(m.group(1));
        // An empty set counts as failure, as does a non-zero exit.
        if (pr.waitFor() != 0 || frameworkAttrs.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
    }

    static String patchXml(String x) {
        // <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
        x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // framework attrs newer than API 29 (e.g. android:lStar, API 31):
        //  * in <declare-styleable>: keep the R.styleable field name (Foo_android_lStar) by pointing it at a local
        //    attr "android_lStar" (declared once in a generated values file), so library code still links;
        //  * as XML attribute or style item: dropped (no API-29 equivalent).
        x = replace(ATTR_DECL, x, m -> {
            // A framework attr known to the API-29 framework is kept unchanged.
            if (frameworkAttrs.contains(m.group(1))) return m.group(0);
            shadowAttrs.add(m.group(1));
            // For example, <attr name="android:lStar" becomes <attr name="android_lStar" and lStar
            // is recorded for writeShadowAttrs.
            return "<attr name=\"android_" + m.group(1) + "\"";
        });
        // For example, a space followed by android:lStar="?attr/x" is removed entirely when lStar
        // is not a framework attr.
        x = replace(ATTR_USE, x, m -> frameworkAttrs.contains(m.group(1)) ? m.group(0) : "");
        x = replace(STYLE_ITEM, x, m -> frameworkAttrs.contains(m.group(1)) ? m.group(0) : "");
        return x;
    }

    static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(b);
        return b.toString();
    }

    static void writeShadowAttrs(Path dir) throws IOException {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The broad format lets any value type refer to the local attr.
        for (String n : shadowAttrs)
            b.append("    <attr name=\"android_").append(n)
             .append("\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n");
        b.append("</resources>\n");
        Files.createDirectories(dir.resolve("values"));
        Files.write(dir.resolve("values/attrs.xml"), b.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path d) throws IOException {
        // A missing path is a no-op; reverse order deletes children before their parents.
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void writeTestConfig() throws IOException {
        Path cfg = p("testConfig");
        Files.createDirectories(cfg.getParent());
        Properties pr = new Properties();
        pr.setProperty("android_merged_manifest", p("manifest").toString());
        pr.setProperty("android_resource_apk", p("apk").toString());
        // With no package argument, the value is null and setProperty throws NullPointerException.
        pr.setProperty("android_custom_package", a.get("package"));
        try (Writer w = Files.newBufferedWriter(cfg)) {
            pr.store(w, "written by tools/AndroidPrep.java for Robolectric (binary resources mode)");
        }
    }
}
