import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Makes the folder that aapt packs as the app's assets: a copy of src/main/assets plus one SQLite
 * file per SQL script (src/main/sql/static.sql gives static.db), built with the sqlite-jdbc driver
 * on the class path.
 *
 * <pre>java -cp sqlite-jdbc.jar tools/Databases.java SQL_DIR ASSETS_DIR OUT_DIR</pre>
 *
 * Files whose source did not change are left as they are, so the resource step stays up to date.
 */
public class Databases {

  public static void main(String[] args) throws Exception {
    if (args.length != 3) throw new IllegalArgumentException("usage: Databases SQL_DIR ASSETS_DIR OUT_DIR");
    Path sqlDir = Paths.get(args[0]);
    Path assetsDir = Paths.get(args[1]);
    Path out = Paths.get(args[2]);
    Files.createDirectories(out);
    Set<Path> wanted = new HashSet<>();
    int copied = 0;
    int built = 0;

    if (Files.isDirectory(assetsDir)) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(assetsDir)) {
        files = s.filter(Files::isRegularFile).toList();
      }
      for (Path f : files) {
        Path target = out.resolve(assetsDir.relativize(f).toString());
        wanted.add(target);
        if (upToDate(f, target)) continue;
        Files.createDirectories(target.getParent());
        // COPY_ATTRIBUTES keeps the source's modification time, so the next run sees this copy as
        // current.
        Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }

    List<Path> scripts;
    try (Stream<Path> s = Files.list(sqlDir)) {
      scripts = s.filter(p -> p.toString().endsWith(".sql")).sorted().toList();
    }
    for (Path script : scripts) {
      String name = script.getFileName().toString().replaceFirst("\\.sql$", ".db");
      Path db = out.resolve(name);
      wanted.add(db);
      if (upToDate(script, db)) continue;
      Path tmp = out.resolve(name + ".tmp");
      // A .tmp left by a run whose script failed is removed here, so the script never runs on top
      // of old tables.
      Files.deleteIfExists(tmp);
      try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + tmp.toAbsolutePath());
           Statement st = c.createStatement()) {
        for (String sql : statements(Files.readString(script))) {
          try {
            st.execute(sql);
          } catch (Exception e) {
            throw new IllegalStateException(script + ": " + e.getMessage() + "\n" + sql, e);
          }
        }
        // VACUUM compacts the file before aapt packs it.
        st.execute("VACUUM");
      }
      // The db is replaced only after every statement ran, so a failing script leaves the previous
      // db in place.
      Files.move(tmp, db, StandardCopyOption.REPLACE_EXISTING);
      built++;
    }

    // files whose source is gone
    try (Stream<Path> s = Files.walk(out)) {
      // Anything not made or kept in this run goes, stale .tmp files included.
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        if (!wanted.contains(f)) Files.delete(f);
      }
    }
    System.out.printf("[databases] %d databases built, %d assets copied -> %s%n", built, copied, out);
  }

  /**
   * A target counts as current when it is not older than its source. A copied asset must also
   * match its source in size; a db never matches its script's size, so for it only time counts.
   */
  private static boolean upToDate(Path source, Path target) throws IOException {
    return Files.isRegularFile(target)
        && Files.getLastModifiedTime(target).compareTo(Files.getLastModifiedTime(source)) >= 0
        && (target.toString().endsWith(".db") || Files.size(target) == Files.size(source));
  }

  /** The statements of a script: split at ';' outside quotes, "--" comments dropped. */
  static List<String> statements(String script) {
    List<String> result = new ArrayList<>();
    StringBuilder current = new StringBuilder();
    char quote = 0;
    for (int i = 0; i < script.length(); i++) {
      char ch = script.charAt(i);
      if (quote != 0) {
        current.append(ch);
        // A doubled quote closes and at once reopens, so 'it''s' stays one literal.
        if (ch == quote) quote = 0;
      } else if (ch == '\'' || ch == '"' || ch == '`') {
        quote = ch;
        current.append(ch);
      } else if (ch == '-' && i + 1 < script.length() && script.charAt(i + 1) == '-') {
        while (i < script.length() && script.charAt(i) != '\n') i++;
        // The comment's text is dropped but its newline kept, so the tokens on either side stay
        // apart.
        current.append('\n');
      } else if (ch == ';') {
        if (!current.toString().isBlank()) result.add(current.toString().trim());
        current.setLength(0);
      } else {
        current.append(ch);
      }
    }
    // A last statement with no closing ';' is still returned.
    if (!current.toString().isBlank()) result.add(current.toString().trim());
    return result;
  }
}
