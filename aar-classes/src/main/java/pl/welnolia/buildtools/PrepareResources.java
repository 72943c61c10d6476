/*
 * Turns every unpacked library's resources into a form the older aapt accepts, runs that aapt once
 * over them, and writes a Java R class for each library from the ids of that run. main fixes the
 * order: copyFiltered for each library, then expandMacros, then aapt, then writeLibraryR for each
 * package. The macros map is shared state. copyFiltered fills it from every library's files, and
 * expandMacros applies it to all copied libraries afterwards, so a macro defined in one library
 * resolves in another.
 */
package pl.welnolia.buildtools;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: makes the app's resource package and the R classes with Debian's aapt, which knows the
 * API-29 framework only.
 *
 * Each unpacked AAR's res is copied with what that aapt can't read left out or rewritten: folders
 * qualified -v30 and up, the android:lStar attribute, Material's macros (expanded in place), bare
 * {@code <id>} tags, formats given to framework attributes, percent dimensions and forward @id
 * references in layouts. One aapt run over the app's res and every library's then writes the
 * resource package and the app's R; each library's R holds the symbols of its own R.txt with the
 * ids of that run, as an app build would give it. The View app's in-house libraries (chart, tooltip,
 * header...) are built with the app, so their R is the app's: aapt writes it into each of their packages.
 *
 * Arguments: unpacked-aar-dir work-dir manifest app-res assets framework-apk [view-app-manifest]
 */
public final class PrepareResources {
    /**
     * Matches a two-digit -vNN qualifier from 30 to 99 anywhere in a folder name. For example,
     * values-v31 and values-night-v30 match and drawable-v21 does not, and the word boundary keeps
     * -v300 from matching.
     */
    private static final Pattern NEW_API_FOLDER = Pattern.compile("-v(3\\d|[4-9]\\d)\\b");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * The leading whitespace is captured so that removing a definition leaves no gap, and only a
     * plain-text body without markup matches.
     */
    private static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    private static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * An attr is either self-closing or runs to its first closing tag, which takes in enum or flag
     * children. The first form can't cross a '>', so an attr with a body falls to the second.
     */
    private static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?/>|<attr\\b[^>]*?>.*?</attr>", Pattern.DOTALL);
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    private static final String VIEW_LIBRARY_PACKAGES = String.join(":", "pl.welnolia.mtauron.chart",
            "pl.welnolia.mtauron.tooltip", "pl.welnolia.mtauron.header", "pl.welnolia.mtauron.helpdesk",
            "pl.welnolia.mtauron.tabbar", "pl.welnolia.mtauron.paymentsection", "pl.welnolia.mtauron.core",
            "pl.welnolia.placeholderrecyclerview");

    private PrepareResources() {}

    public static void main(String[] args) throws Exception {
        Path aarDir = Path.of(args[0]);
        Path work = Path.of(args[1]);
        Path manifest = Path.of(args[2]);
        Path appRes = Path.of(args[3]);
        Path assets = Path.of(args[4]);
        Path framework = Path.of(args[5]);
        Path libRes = work.resolve("lib-res");
        Path gen = work.resolve("generated-r");
        // Both outputs are emptied each run. Files.copy in copyFiltered fails on an existing file,
        // and R classes of libraries dropped since the last run would otherwise stay.
        deleteTree(libRes);
        deleteTree(gen);
        Files.createDirectories(gen);

        // Keys look like "id foo". The set drops repeats and keeps R.txt order, which becomes the
        // field order in the generated class.
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        // When a macro name is defined twice, the last definition copied wins, and libraries are
        // copied in sorted order.
        Map<String, String> macros = new HashMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> Files.isRegularFile(p.resolve("AndroidManifest.xml"))).sorted().toList();
        }
        for (Path aar : aars) {
            Matcher m = PACKAGE.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            String pkg = m.group(1);
            Path rtxt = aar.resolve("R.txt");
            if (Files.isRegularFile(rtxt)) {
                for (String line : Files.readAllLines(rtxt)) {
                    // An R.txt line such as "int id foo 0x7f0b0001" gives "id foo", and "int[]
                    // styleable Foo { ... }" gives "styleable Foo". The value is ignored because
                    // ids come from the combined run, and lines with fewer than three tokens are
                    // skipped.
                    String[] p = line.trim().split("\\s+");
                    if (p.length >= 3) libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).add(p[1] + " " + p[2]);
                }
            }
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path target = libRes.resolve(aar.getFileName()).resolve("res");
            copyFiltered(res, target, macros);
            // If every file sat in a skipped -v30+ folder, nothing was written and the folder is
            // not passed to aapt.
            if (Files.isDirectory(target)) resDirs.add(target);
        }
        // Runs only after all libraries are copied, so a macro used in one library but defined in
        // another is found. The app's own res is not expanded.
        expandMacros(libRes, macros);

        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // -m puts R.java in package folders under -J. The app's res is the first -S, and aapt
        // gives the left-most -S priority. --auto-add-overlay lets the later folders add resources
        // the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-S", appRes.toString()));
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("--extra-packages", VIEW_LIBRARY_PACKAGES, "-J", gen.toString(), "-F", work.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        if (args.length > 6) {
            // The View app's manifest: the same resources (so the same ids) packaged under it for its module.
            List<String> views = new ArrayList<>(cmd.subList(0, cmd.indexOf("--extra-packages")));
            views.remove("-m");
            views.set(views.indexOf(manifest.toString()), args[6]);
            views.addAll(List.of("-F", work.resolve("resources-views.ap_").toString()));
            Process v = new ProcessBuilder(views).inheritIO().start();
            if (v.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", views));
        }

        Map<String, String> master = new LinkedHashMap<>();
        // Lines split into at most four parts, so an array keeps its spaces: "int[] styleable Foo
        // { 0x7f040001, 0x7f040002 }" maps "styleable Foo" to "int[] { 0x7f040001, 0x7f040002 }".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) master.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        String appPackage = matchPackage(Files.readString(manifest));
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            // The app's package is skipped because aapt already wrote its R under -J, and this
            // would overwrite it.
            if (!e.getKey().equals(appPackage)) writeLibraryR(gen, e.getKey(), e.getValue(), master);
        }
    }

    private static String matchPackage(String manifest) {
        Matcher m = PACKAGE.matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package in the manifest");
        return m.group(1);
    }

    private static void copyFiltered(Path res, Path target, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path rel = res.relativize(f);
                String folder = rel.getName(0).toString();
                if (NEW_API_FOLDER.matcher(folder).find()) continue;
                Path out = target.resolve(rel.toString());
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, out);
                    continue;
                }
                String x = Files.readString(f, StandardCharsets.UTF_8);
                x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                // Definitions are read before the next step deletes them from the file.
                Matcher mm = MACRO.matcher(x);
                while (mm.find()) macros.put(mm.group(1), mm.group(2));
                x = MACRO.matcher(x).replaceAll("");
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from android: attributes when it follows the name, so <attr
                // name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>. The next line handles format written just before the
                // name.
                x = x.replaceAll("(<attr[^>]*name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                x = x.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // Only a value ending in % right before the closing tag changes: <dimen
                // name="w">50%</dimen> becomes <item name="w" type="dimen">50%</item>.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                // Every value starting "@id/ becomes "@+id/, so the id is created where it is
                // first met. "@android:id/ is left as it is.
                if (folder.startsWith("layout")) x = x.replace("\"@id/", "\"@+id/");
                x = dedupStyleableAttrs(x);
                Files.writeString(out, x, StandardCharsets.UTF_8);
            }
        }
    }

    /** Drops a second attr of the same name in one declare-styleable, which aapt refuses. */
    private static String dedupStyleableAttrs(String x) {
        Matcher m = STYLEABLE.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new LinkedHashSet<>();
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                Matcher n = NAME.matcher(a.group());
                // An attr without a name attribute is never a duplicate. Of two attrs named color
                // in one styleable the first stays and the second becomes empty, while each
                // styleable starts with a fresh set.
                boolean dup = n.find() && !seen.add(n.group(1));
                a.appendReplacement(body, Matcher.quoteReplacement(dup ? "" : a.group()));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static void expandMacros(Path libRes, Map<String, String> macros) throws IOException {
        if (macros.isEmpty() || !Files.isDirectory(libRes)) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_]+)");
        try (Stream<Path> s = Files.walk(libRes)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String x = Files.readString(f, StandardCharsets.UTF_8);
                if (!x.contains("@macro/")) continue;
                // Each referenced name must be one collected from some library, because the lookup
                // has no fallback value.
                Files.writeString(f, ref.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1)))), StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * A symbol the library lists but this aapt could not keep (a -v30 resource, android:lStar) gets
     * id 0; a styleable index of a dropped framework attribute points at the library's attribute of
     * the same name where there is one.
     */
    private static void writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, String> master) throws IOException {
        // Keyed by resource type, so the nested classes come out in alphabetical order, such as
        // attr before id.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String sym : symbols) {
            String[] tn = sym.split(" ");
            String value = master.get(sym);
            String decl;
            // "attr colorAccent" mapped to "int 0x7f040001" gives public static int colorAccent =
            // 0x7f040001;. The type also comes from the combined run.
            if (value != null) {
                String[] kv = value.split(" ", 2);
                decl = "public static " + kv[0] + " " + tn[1] + " = " + kv[1] + ";";
            } else if (sym.startsWith("styleable ") && master.containsKey(sym.replace("_android_", "_"))) {
                // A styleable index such as Foo_android_textSize that is missing from the run
                // takes the index of Foo_textSize, when that exists.
                decl = "public static int " + tn[1] + " = " + master.get(sym.replace("_android_", "_")).split(" ", 2)[1] + ";";
            } else if (tn[0].equals("styleable") && !tn[1].contains("_")) {
                // A styleable name with no underscore is the array itself, so a missing one
                // becomes an empty array rather than an int.
                decl = "public static int[] " + tn[1] + " = {};";
            } else {
                decl = "public static int " + tn[1] + " = 0;";
            }
            types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    ").append(decl).append('\n');
        }
        StringBuilder src = new StringBuilder("/* Generated by PrepareResources from the library's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deeper paths sort first, so every child is gone before its parent is deleted. The
            // IOException is wrapped because the lambda can't throw it.
            s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
