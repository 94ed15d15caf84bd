import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step for a plain-Maven Android app tested under Robolectric. JDK only: the pom runs it
 * with the java source launcher (exec-maven-plugin, phase generate-sources).
 *
 * <p>Arguments, as key=value:
 * <pre>
 *   aars=      the AAR files, path-separated, in Maven's order (dependency:build-classpath)
 *   manifest=  the app's AndroidManifest.xml      res=  the app's res/    assets=  optional
 *   framework= framework apk for aapt -I (Debian's framework-res.apk, API 29)
 *   android=   org.robolectric:android-all jar (its android.R names the newer public resources)
 *   aapt=      the aapt (v1) executable           target=  the Maven build directory
 *   pinned=    R sources whose ids stay (path-separated; all types but attr and anim)
 *   packages=  the app's other R packages (colon-separated): aapt writes the same R into each
 * </pre>
 *
 * <p>What it does:
 * <ol>
 *   <li>unpacks classes.jar and libs/*.jar of every AAR into target/classes, so that kotlinc,
 *       javac and surefire see the library classes (Maven never puts an AAR on a class path);
 *   <li>copies every AAR's res/ to target/aar/NN-name/res, rewriting the few AAPT2-only
 *       spellings that aapt v1 rejects (see {@link #fixForAaptV1}) and expanding AAPT2 macros;
 *   <li>builds target/framework-extra.apk: the public framework resources of API 30..35
 *       (android:lStar, @android:color/system_*, ...) that Debian's framework-res.apk lacks, under
 *       their real ids, as a second "android" package for aapt -I;
 *   <li>runs aapt v1 over the app's res plus every library's res: the compiled resources into
 *       target/resources.ap_, the app's R.java into target/generated-sources/aapt, and for every
 *       library package an R.java with that library's symbols (its R.txt) at the app's values;
 *   <li>writes target/test-classes/com/android/tools/test_config.properties, which tells
 *       Robolectric where the manifest and the compiled resources are.
 * </ol>
 */
public class AndroidPrep {
  private static final Pattern PACKAGE =
      Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) o.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    String aapt = o.getOrDefault("aapt", "aapt");
    Path target = Paths.get(o.get("target")).toAbsolutePath();
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
    Path classes = target.resolve("classes");
    Path aarDir = target.resolve("aar");
    Path gen = target.resolve("generated-sources/aapt");
    Path apk = target.resolve("resources.ap_");
    deleteTree(aarDir);
    deleteTree(gen);
    Files.createDirectories(classes);
    Files.createDirectories(gen);

    // 1 + 2: AAR classes and resources
    List<String> resDirs = new ArrayList<>();
    Map<String, String> librarySymbols = new LinkedHashMap<>(); // package -> its R.txt
    Map<String, String> macros = new HashMap<>();
    int n = 0;
    for (String s : o.getOrDefault("aars", "").split(File.pathSeparator)) {
      if (!s.endsWith(".aar")) continue;
      Path aar = Paths.get(s);
      Path dir = aarDir.resolve(String.format("%02d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", "")));
      String symbols = "";
      String pkg = null;
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String name = e.getName();
          if (e.isDirectory()) continue;
          try (InputStream in = zip.getInputStream(e)) {
            if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
              unjar(in, classes);
            } else if (name.startsWith("res/")) {
              Path out = dir.resolve(name);
              Files.createDirectories(out.getParent());
              if (name.endsWith(".xml")) {
                String xml = fixForAaptV1(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                Files.writeString(out, name.startsWith("res/values") ? takeMacros(xml, macros) : xml);
              } else {
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
              }
            } else if (name.equals("AndroidManifest.xml")) {
              Matcher m = PACKAGE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
              if (m.find()) pkg = m.group(1);
            } else if (name.equals("R.txt")) {
              symbols = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
          }
        }
      }
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
      // a library whose R.txt is empty has no R class to provide
      if (pkg != null && !symbols.isBlank()) librarySymbols.merge(pkg, symbols, String::concat);
    }

    if (!macros.isEmpty()) expandMacros(aarDir, macros);

    // 3: the newer framework resources
    Path extra = o.containsKey("android") ? frameworkExtra(aapt, o.get("framework"), Paths.get(o.get("android")), target) : null;

    // 4: aapt v1, over a copy of the app's res that pins the given ids
    Path appRes = target.resolve("app-res");
    deleteTree(appRes);
    copyTree(Paths.get(o.get("res")).toAbsolutePath(), appRes);
    if (o.containsKey("pinned")) {
      List<Path> all = new ArrayList<>(List.of(appRes));
      for (String r : resDirs) all.add(Paths.get(r));
      pin(o.get("pinned"), all, appRes.resolve("values/public.xml"));
    }
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", o.get("framework")));
    if (o.containsKey("packages")) Collections.addAll(cmd, "--extra-packages", o.get("packages"));
    if (extra != null) Collections.addAll(cmd, "-I", extra.toString());
    Collections.addAll(cmd, "-J", gen.toString(), "-F", apk.toString());
    // the first -S wins: the app's own res, then the libraries in Maven's dependency order
    Collections.addAll(cmd, "-S", appRes.toString());
    for (String r : resDirs) Collections.addAll(cmd, "-S", r);
    String assets = o.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) {
      Collections.addAll(cmd, "-A", Paths.get(assets).toAbsolutePath().toString());
    }
    Path symbolsDir = target.resolve("aapt-symbols");
    Files.createDirectories(symbolsDir);
    Collections.addAll(cmd, "--output-text-symbols", symbolsDir.toString());
    run(cmd, null);
    writeLibraryRs(symbolsDir.resolve("R.txt"), librarySymbols, gen);

    // 5: where Robolectric finds it all
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    Files.writeString(config,
        "android_merged_manifest=" + esc(manifest) + "\n"
            + "android_resource_apk=" + esc(apk) + "\n"
            + "android_custom_package=" + m.group(1) + "\n");
    System.out.println("AndroidPrep: " + n + " AARs, " + resDirs.size() + " with res, R for "
        + (librarySymbols.size() + 1) + " packages -> " + apk);
  }

  /**
   * Writes R.java for each library package, holding only the symbols of that library's own R.txt
   * (as AGP does), with the values aapt gave them in the app (its R.txt). aapt's own
   * --extra-packages would write the whole app R into every package: 24 x 40,000 lines here.
   */
  static void writeLibraryRs(Path appSymbols, Map<String, String> libraries, Path gen) throws IOException {
    Map<String, String> values = new HashMap<>(); // "type name" -> value
    for (String line : Files.readAllLines(appSymbols)) {
      String[] f = line.split(" ", 4); // int[] styleable Name { 0x7f..., ... } | int attr name 0x7f...
      if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
    }
    for (Map.Entry<String, String> lib : libraries.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      Set<String> seen = new HashSet<>();
      for (String line : lib.getValue().split("\\R")) {
        String[] f = line.split(" ", 4);
        if (f.length != 4 || !seen.add(f[1] + " " + f[2])) continue;
        String value = values.get(f[1] + " " + f[2]);
        if (value == null) continue; // not in the app's table: nothing can use it
        types.computeIfAbsent(f[1], t -> new StringBuilder()).append("    public static final ")
            .append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
        java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      }
      Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.append("}\n"));
    }
  }

  private static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+)");
  private static final Pattern R_FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
  private static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|array|style|plurals|drawable|fraction|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
  private static final Pattern ITEM_TYPE = Pattern.compile("\\btype=\"(\\w+)\"");

  /**
   * Writes a public.xml that keeps, for every resource the given R sources name (but attr and
   * anim: aapt v1 wants attr as type 1) and some res dir defines, the id those sources give it.
   */
  static void pin(String rSources, List<Path> resDirs, Path publicXml) throws IOException {
    Map<String, String> defined = new HashMap<>(); // "type/name_with_underscores" -> name as defined
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
          String file = f.getFileName().toString();
          if (type.equals("values")) {
            Matcher m = VALUE.matcher(Files.readString(f));
            while (m.find()) {
              String t = m.group(1).endsWith("array") ? "array" : m.group(1);
              if (t.equals("item")) {
                Matcher it = ITEM_TYPE.matcher(m.group(2) + m.group(4));
                if (!it.find()) continue;
                t = it.group(1);
              }
              defined.put(t + "/" + m.group(3).replace('.', '_'), m.group(3));
            }
          } else {
            defined.put(type + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')),
                file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
          }
        }
      }
    }
    Map<String, String> pins = new TreeMap<>();
    for (String src : rSources.split(File.pathSeparator)) {
      String type = null;
      for (String line : Files.readAllLines(Paths.get(src))) {
        Matcher c = R_CLASS.matcher(line);
        if (c.find()) type = c.group(1);
        Matcher f = R_FIELD.matcher(line);
        if (type == null || !f.find() || Set.of("attr", "anim", "styleable").contains(type)) continue;
        String name = defined.get(type + "/" + f.group(1));
        if (name == null) continue;
        long id = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
        pins.put(type + "/" + name, String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      }
    }
    Files.createDirectories(publicXml.getParent());
    Files.writeString(publicXml, "<resources>\n" + String.join("", pins.values()) + "</resources>\n");
    System.out.println("AndroidPrep: " + pins.size() + " ids pinned from the first commit's R");
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path out = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(out);
        else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** AAPT2-only spellings found in AndroidX/Material res, rewritten to what aapt v1 accepts. */
  static String fixForAaptV1(String entry, String xml) {
    if (entry.startsWith("res/values")) {
      // <id name="x"/> is AAPT2's short form of <item type="id" name="x"/>
      xml = xml.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
      // aapt v1 refuses a format on an android: attribute in a declare-styleable
      xml = xml.replaceAll("<attr(\\s+)format=\"[^\"]*\"(\\s+name=\"android:)", "<attr$1$2")
          .replaceAll("(<attr\\s+name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
      // a <dimen> holding a fraction (30%) must be an <item> of format fraction
      xml = xml.replaceAll("<dimen(\\s+name=\"[^\"]+\")>([^<]*%)</dimen>",
          "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
    } else {
      // aapt v1 refuses a reference @id/x ahead of the @+id/x; @+id/x means the same
      xml = xml.replace("\"@id/", "\"@+id/");
    }
    return xml;
  }

  private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /** Removes AAPT2's <macro name="x">value</macro> definitions (aapt v1 has none), keeping them. */
  static String takeMacros(String xml, Map<String, String> macros) {
    Matcher m = MACRO.matcher(xml);
    while (m.find()) macros.put(m.group(1), m.group(2).trim());
    return m.replaceAll("");
  }

  /** Writes each @macro/x as its value, as AAPT2 does when it compiles. */
  static void expandMacros(Path dir, Map<String, String> macros) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(dir)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path p : xmls) {
      String xml = Files.readString(p);
      if (!xml.contains("@macro/")) continue;
      for (int i = 0; i < 10 && xml.contains("@macro/"); i++) { // a macro may name another
        xml = MACRO_REF.matcher(xml).replaceAll(r -> Matcher.quoteReplacement(
            macros.getOrDefault(r.group(1), r.group())));
      }
      Files.writeString(p, xml);
    }
  }

  /** Placeholder definitions: aapt only needs the names and ids; Robolectric uses the real ones. */
  private static final Map<String, String> PLACEHOLDER = Map.of(
      "attr", "<attr name=\"%s\"/>",
      "id", "<item type=\"id\" name=\"%s\"/>",
      "style", "<style name=\"%s\" parent=\"\"/>",
      "string", "<string name=\"%s\">x</string>",
      "dimen", "<dimen name=\"%s\">0dp</dimen>",
      "color", "<color name=\"%s\">#00000000</color>",
      "array", "<array name=\"%s\"/>",
      "drawable", "<drawable name=\"%s\">#00000000</drawable>",
      "bool", "<bool name=\"%s\">false</bool>",
      "integer", "<integer name=\"%s\">0</integer>");

  /**
   * Builds an apk of package "android" (id 0x01) that holds each public resource of android-all's
   * android.R which Debian's framework-res.apk lacks, under its real id. aapt merges it with
   * framework-res.apk when both are given with -I.
   */
  static Path frameworkExtra(String aapt, String framework, Path androidAll, Path target) throws Exception {
    Map<Integer, String> have = new HashMap<>(); // id -> type/name_with_underscores
    Map<String, Integer> typeIds = new HashMap<>();
    Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([^/]+)/([^:]+):");
    for (String line : run(List.of(aapt, "dump", "resources", framework), "spec resource")) {
      Matcher m = spec.matcher(line);
      if (!m.find()) continue;
      int id = Integer.parseUnsignedInt(m.group(1), 16);
      have.put(id, m.group(2) + "/" + m.group(3).replace('.', '_'));
      typeIds.putIfAbsent(m.group(2), (id >> 16) & 0xff);
    }
    StringBuilder pub = new StringBuilder("<resources>\n");
    StringBuilder defs = new StringBuilder("<resources>\n");
    int count = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (Class<?> c : cl.loadClass("android.R").getDeclaredClasses()) {
        String type = c.getSimpleName();
        if (!PLACEHOLDER.containsKey(type) || !typeIds.containsKey(type)) continue;
        for (Field f : c.getFields()) {
          if (f.getType() != int.class) continue;
          int id = f.getInt(null);
          if (((id >> 16) & 0xff) != typeIds.get(type)) continue; // staged aliases in other types
          if ((type + "/" + f.getName()).equals(have.get(id))) continue; // Debian's has it
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
          defs.append("  ").append(String.format(PLACEHOLDER.get(type), name)).append('\n');
          count++;
        }
      }
    }
    Path dir = target.resolve("framework-extra");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
    Files.writeString(dir.resolve("res/values/placeholders.xml"), defs.append("</resources>\n"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Path apk = target.resolve("framework-extra.apk");
    // -x: ids of a platform package (0x01) instead of an app's (0x7f)
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), null);
    System.out.println("AndroidPrep: " + count + " newer framework resources -> " + apk);
    return apk;
  }

  /**
   * Runs a command; returns its output lines that contain {@code keep}, or (keep == null) prints
   * its output less the warnings that the two merged "android" packages cause (libandroidfw's
   * "ResourceType W ..." lines, and "Package not found for resource #01...").
   */
  static List<String> run(List<String> cmd, String keep) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> kept = new ArrayList<>();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        if (keep != null) {
          if (line.contains(keep)) kept.add(line);
        } else if (!line.isBlank() && !line.startsWith("ResourceType W ")
            && !line.startsWith("warning: Package not found for resource #01")) {
          System.out.println(line);
        }
      }
    }
    if (p.waitFor() != 0) {
      throw new IllegalStateException("failed (exit " + p.exitValue() + "): " + String.join(" ", cmd));
    }
    return kept;
  }

  static void unjar(InputStream jar, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      if (e.isDirectory() || e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
      Path out = dest.resolve(e.getName()).normalize();
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static String esc(Path p) {
    return p.toString().replace("\\", "\\\\");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      s.sorted(Comparator.reverseOrder()).forEach(f -> {
        try {
          Files.delete(f);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      });
    }
  }
}
