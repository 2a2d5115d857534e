import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The project's source set, run by exec-maven-plugin as a single-file Java program.
 *
 * <ul>
 *   <li>{@code prepare <project> <out>}: links src/main/java and stubs/, less the files of
 *       excluded-sources.txt, into out/src, but the generated Dagger and Room classes that the
 *       first commit holds into out/generated: kapt sees out/src only (the processors make their
 *       own copies of those classes), the compilers see both;
 *       out/bindings gets a ViewBinding class for each src/main/res/layout file, as the Android
 *       build makes them, unless the sources already hold that class.
 *   <li>{@code dedupe <project> <out> <kapt-out>}: deletes from kapt's output each class that
 *       out/src or out/generated already holds, so the given copy wins.
 * </ul>
 */
public class AppSources {

  private static final String APP_PACKAGE = "com.ralvidor.babyinside";
  /** Dagger and Room output that the first commit holds: kapt must not see it as source. */
  private static final Pattern GENERATED =
      Pattern.compile(".*(_Factory|_MembersInjector|_Impl|Dagger\\w*Component[.\\d]*)\\.java|.*/di/module/\\w+_\\w+\\.java");

  public static void main(String[] args) throws Exception {
    Path project = Paths.get(args[1]);
    Path out = Paths.get(args[2]);
    if (args[0].equals("prepare")) {
      prepare(project, out, args);
    } else {
      dedupe(out, Paths.get(args[3]));
    }
  }

  static void prepare(Path project, Path out, String[] args) throws Exception {
    Set<String> excluded = new TreeSet<>();
    List<String> excludedDirs = new ArrayList<>();
    boolean all = args.length > 3 && args[3].equals("true");
    for (String line : Files.readAllLines(project.resolve("excluded-sources.txt"))) {
      String l = line.strip();
      if (all && l.startsWith("# == Does not compile yet")) break;
      if (l.isEmpty() || l.startsWith("#")) continue;
      if (l.endsWith("/")) excludedDirs.add(l); else excluded.add(l);
    }
    deleteTree(out);
    // The app's classes of an earlier build must not be on kapt's class path: Dagger would take
    // them for given and not generate them again, while javac then recompiles the module without.
    if (args.length > 4) deleteTree(Paths.get(args[4]).resolve(APP_PACKAGE.replace('.', '/')));
    int linked = 0, skipped = 0;
    Set<String> classes = new TreeSet<>();
    for (String root : List.of("src/main/java", "stubs")) {
      Path base = project.resolve(root);
      if (!Files.isDirectory(base)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(base)) {
        files = s.filter(Files::isRegularFile).toList();
      }
      for (Path f : files) {
        String rel = project.relativize(f).toString().replace('\\', '/');
        if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
        if (excluded.contains(rel) || excludedDirs.stream().anyMatch(rel::startsWith)) {
          skipped++;
          continue;
        }
        String inRoot = base.relativize(f).toString().replace('\\', '/');
        link(f, out.resolve(GENERATED.matcher(rel).matches() ? "generated" : "src").resolve(inRoot));
        classes.add(inRoot.replaceAll("\\.(kt|java)$", ""));
        linked++;
      }
    }
    Files.createDirectories(out.resolve("src"));
    Files.createDirectories(out.resolve("generated"));
    int bindings = writeBindings(project.resolve("src/main/res"), out.resolve("bindings"), classes);
    System.out.printf("[sources] %d files in the build, %d excluded, %d ViewBinding classes%n", linked, skipped, bindings);
  }

  static void dedupe(Path out, Path kaptOut) throws IOException {
    if (!Files.isDirectory(kaptOut)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(kaptOut)) {
      files = s.filter(Files::isRegularFile).toList();
    }
    int dropped = 0;
    for (Path f : files) {
      String rel = kaptOut.relativize(f).toString().replaceAll("\\.(kt|java)$", "");
      boolean held = false;
      for (String dir : List.of("src", "generated")) {
        held |= Files.exists(out.resolve(dir).resolve(rel + ".java")) || Files.exists(out.resolve(dir).resolve(rel + ".kt"));
      }
      if (held) {
        Files.delete(f);
        dropped++;
      }
    }
    System.out.printf("[sources] kapt: %d generated files, %d dropped (the sources hold them)%n", files.size(), dropped);
  }

  // ---- ViewBinding classes, as the Android build writes them ----

  private static final class BoundView {
    final String field;
    final String type;
    final String id;
    final String include; // binding class of an <include>, else null

    BoundView(String field, String type, String id, String include) {
      this.field = field;
      this.type = type;
      this.id = id;
      this.include = include;
    }
  }

  static int writeBindings(Path res, Path out, Set<String> classes) throws Exception {
    Path layouts = res.resolve("layout");
    if (!Files.isDirectory(layouts)) return 0;
    List<Path> files;
    try (Stream<Path> s = Files.list(layouts)) {
      files = s.filter(p -> p.toString().endsWith(".xml")).sorted().toList();
    }
    int n = 0;
    for (Path f : files) {
      String layout = f.getFileName().toString().replace(".xml", "");
      String cls = camel(layout, true) + "Binding";
      String rel = APP_PACKAGE.replace('.', '/') + "/databinding/" + cls;
      if (classes.contains(rel)) continue;
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()).getDocumentElement();
      Path target = out.resolve(rel + ".java");
      Files.createDirectories(target.getParent());
      Files.writeString(target, binding(cls, layout, root), StandardCharsets.UTF_8);
      n++;
    }
    return n;
  }

  private static String binding(String cls, String layout, Element root) {
    boolean merge = root.getTagName().equals("merge");
    String rootType = merge ? "android.view.View" : viewType(root);
    Map<String, BoundView> views = new LinkedHashMap<>();
    collect(root, views, true);
    StringBuilder b = new StringBuilder();
    b.append("// Generated by tools/AppSources.java from its layout. Do not edit.\n");
    b.append("package ").append(APP_PACKAGE).append(".databinding;\n\n");
    b.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n");
    b.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n");
    b.append("import androidx.viewbinding.ViewBinding;\nimport androidx.viewbinding.ViewBindings;\n");
    b.append("import ").append(APP_PACKAGE).append(".R;\n\n");
    b.append("public final class ").append(cls).append(" implements ViewBinding {\n");
    b.append("  @NonNull\n  private final ").append(rootType).append(" rootView;\n");
    for (BoundView v : views.values()) {
      b.append("  @NonNull\n  public final ").append(v.type).append(' ').append(v.field).append(";\n");
    }
    b.append("\n  private ").append(cls).append("(@NonNull ").append(rootType).append(" rootView");
    for (BoundView v : views.values()) b.append(", @NonNull ").append(v.type).append(' ').append(v.field);
    b.append(") {\n    this.rootView = rootView;\n");
    for (BoundView v : views.values()) b.append("    this.").append(v.field).append(" = ").append(v.field).append(";\n");
    b.append("  }\n\n  @Override\n  @NonNull\n  public ").append(rootType).append(" getRoot() {\n    return rootView;\n  }\n\n");
    String layoutRef = "R.layout." + layout;
    if (merge) {
      b.append("  @NonNull\n  public static ").append(cls)
          .append(" inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {\n")
          .append("    inflater.inflate(").append(layoutRef).append(", parent);\n    return bind(parent);\n  }\n\n");
    } else {
      b.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
          .append("    return inflate(inflater, null, false);\n  }\n\n");
      b.append("  @NonNull\n  public static ").append(cls)
          .append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n")
          .append("    View root = inflater.inflate(").append(layoutRef).append(", parent, false);\n")
          .append("    if (attachToParent) {\n      parent.addView(root);\n    }\n    return bind(root);\n  }\n\n");
    }
    b.append("  @NonNull\n  public static ").append(cls).append(" bind(@NonNull View rootView) {\n");
    if (views.values().stream().allMatch(v -> v.id == null)) { // nothing to look up below the root
      b.append("    return new ").append(cls).append("((").append(rootType).append(") rootView");
      for (BoundView v : views.values()) b.append(", (").append(v.type).append(") rootView");
      b.append(");\n  }\n}\n");
      return b.toString();
    }
    b.append("    int id;\n    missingId: {\n");
    for (BoundView v : views.values()) {
      if (v.id == null) { // the root view itself
        b.append("      ").append(v.type).append(' ').append(v.field).append(" = (").append(v.type).append(") rootView;\n");
        continue;
      }
      b.append("      id = R.id.").append(v.id).append(";\n");
      if (v.include != null) {
        b.append("      View ").append(v.field).append("View = ViewBindings.findChildViewById(rootView, id);\n")
            .append("      if (").append(v.field).append("View == null) {\n        break missingId;\n      }\n")
            .append("      ").append(v.type).append(' ').append(v.field).append(" = ").append(v.type)
            .append(".bind(").append(v.field).append("View);\n");
      } else {
        b.append("      ").append(v.type).append(' ').append(v.field).append(" = ViewBindings.findChildViewById(rootView, id);\n")
            .append("      if (").append(v.field).append(" == null) {\n        break missingId;\n      }\n");
      }
    }
    b.append("      return new ").append(cls).append("((").append(rootType).append(") rootView");
    for (BoundView v : views.values()) b.append(", ").append(v.field);
    b.append(");\n    }\n");
    b.append("    String missingId = rootView.getResources().getResourceName(id);\n");
    b.append("    throw new NullPointerException(\"Missing required view with ID: \".concat(missingId));\n  }\n}\n");
    return b.toString();
  }

  private static void collect(Element e, Map<String, BoundView> views, boolean isRoot) {
    String id = idOf(e);
    String tag = e.getTagName();
    if (id != null && !tag.equals("fragment") && !tag.equals("requestFocus")) {
      String field = camel(id, false);
      if (tag.equals("include")) {
        String layout = e.getAttribute("layout").replace("@layout/", "");
        String type = camel(layout, true) + "Binding";
        views.putIfAbsent(field, new BoundView(field, type, id, type));
      } else if (!tag.equals("merge")) {
        views.putIfAbsent(field, new BoundView(field, viewType(e), isRoot ? null : id, null));
      }
    }
    if (tag.equals("include")) return;
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c instanceof Element) collect((Element) c, views, false);
    }
  }

  private static String idOf(Element e) {
    String id = e.getAttribute("android:id");
    if (id.isEmpty()) return null;
    Matcher m = Pattern.compile("@\\+?id/(\\w+)").matcher(id);
    return m.matches() ? m.group(1) : null;
  }

  private static String viewType(Element e) {
    String forced = e.getAttribute("tools:viewBindingType");
    String tag = !forced.isEmpty() ? forced : e.getTagName().equals("view") ? e.getAttribute("class") : e.getTagName();
    if (tag.contains(".")) return tag;
    switch (tag) {
      case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView":
        return "android.view." + tag;
      case "WebView":
        return "android.webkit." + tag;
      default:
        return "android.widget." + tag;
    }
  }

  static String camel(String s, boolean upper) {
    StringBuilder b = new StringBuilder();
    boolean up = upper;
    for (char c : s.toCharArray()) {
      if (c == '_') {
        up = true;
      } else {
        b.append(up ? Character.toUpperCase(c) : c);
        up = false;
      }
    }
    return b.toString();
  }

  // ---- files ----

  private static void link(Path from, Path to) throws IOException {
    Files.createDirectories(to.getParent());
    try {
      Files.createLink(to, from);
    } catch (IOException | UnsupportedOperationException e) {
      Files.copy(from, to);
    }
  }

  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted((a, c) -> c.compareTo(a)).toList()) Files.delete(p);
    }
  }
}
