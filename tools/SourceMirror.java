// Mirrors a source tree as hard links (symbolic links where hard links fail), leaving out
// the files that match the build's exclude patterns, so that kotlinc and javac compile
// the same set of files.
// usage: java tools/SourceMirror.java SRC_DIR OUT_DIR POM
//   the patterns are the lines of POM's <build.excludes>: globs relative to SRC_DIR (e.g.
//   com/zalridex/belleria/app/features/** or **/Foo.kt); read from the file, as the list may be
//   longer than one command-line argument may be
import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;

public class SourceMirror {
  public static void main(String[] a) throws IOException {
    Path src = Paths.get(a[0]).toAbsolutePath().normalize();
    Path out = Paths.get(a[1]).toAbsolutePath().normalize();
    List<PathMatcher> excludes = new ArrayList<>();
    String pom = new String(Files.readAllBytes(Paths.get(a[2])), "UTF-8");
    int from = pom.indexOf("<build.excludes>"), to = pom.indexOf("</build.excludes>");
    String list = from < 0 || to < 0 ? "" : pom.substring(from + "<build.excludes>".length(), to);
    for (String p : list.trim().split("\\s+")) {
      if (!p.isEmpty() && !p.startsWith("#")) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + p));
    }
    if (Files.exists(out)) {
      Files.walkFileTree(out, new SimpleFileVisitor<Path>() {
        @Override public FileVisitResult visitFile(Path f, BasicFileAttributes attrs) throws IOException {
          Files.delete(f);
          return FileVisitResult.CONTINUE;
        }
        @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
          Files.delete(d);
          return FileVisitResult.CONTINUE;
        }
      });
    }
    int[] n = {0, 0};
    Files.walkFileTree(src, new SimpleFileVisitor<Path>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes attrs) throws IOException {
        Path rel = src.relativize(f);
        for (PathMatcher m : excludes) {
          if (m.matches(rel)) { n[1]++; return FileVisitResult.CONTINUE; }
        }
        Path dest = out.resolve(rel.toString());
        Files.createDirectories(dest.getParent());
        try {
          Files.createLink(dest, f);
        } catch (IOException | UnsupportedOperationException e) {
          Files.createSymbolicLink(dest, f);
        }
        n[0]++;
        return FileVisitResult.CONTINUE;
      }
    });
    System.out.println("sources: " + n[0] + " in the build, " + n[1] + " left out");
  }
}
