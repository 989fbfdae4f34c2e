// Build step run by the pom with the JDK's single-file launcher: unpacks the AAR dependencies, puts their classes
// on the class path and runs Debian's aapt over the app's and the AARs' resources, which writes R.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class Aars {
    /**
     * Both modes unpack every AAR, its classes.jar and its libs jars into the classes dir; only
     * resources mode also collects res dirs and R packages and then runs aapt, throwing if aapt
     * exits non-zero.
     */
    public static void main(String[] args) throws Exception {
        // resources <list> <work dir> <classes dir> <aapt> <framework-res> <manifest> <res> <assets> <r dir> <apk> <own extra packages>
        // classes <list> <work dir> <classes dir>
        String mode = args[0];
        List<String> aars = new ArrayList<>();
        // The list file holds one class path joined by the platform separator; trim drops a
        // trailing newline, and entries not ending in .aar, such as plain jars, are skipped.
        for (String p : new String(Files.readAllBytes(Paths.get(args[1]))).trim().split(File.pathSeparator)) {
            if (p.endsWith(".aar")) aars.add(p);
        }
        Path work = Paths.get(args[2]);
        Path classes = Paths.get(args[3]);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // The last, optional argument holds colon-separated packages that also need an R class;
        // the LinkedHashSet keeps their order and ignores duplicates added again from AAR
        // manifests.
        if (args.length > 11) packages.addAll(Arrays.asList(args[11].split(":")));
        for (String aar : aars) {
            // Each AAR is unpacked into its own folder named after its file, e.g. foo-1.2.aar into
            // work/foo-1.2.
            Path dir = work.resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            unzip(Paths.get(aar), dir);
            Path jar = dir.resolve("classes.jar");
            // All archives share one classes dir, so a class found in two of them keeps the copy
            // unzipped last.
            if (Files.exists(jar)) unzip(jar, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path j : ds) unzip(j, classes);
                }
            }
            // In classes mode the loop ends here, after unpacking.
            if (!mode.equals("resources")) continue;
            Path rtxt = dir.resolve("R.txt");
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                fixValues(res);
                resDirs.add(res.toString());
            }
            // An AAR with a missing or empty R.txt declares no resources, so its package gets no R
            // class; otherwise the manifest's package is added.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        if (!mode.equals("resources")) return;
        // -f overwrites outputs, -m creates package folders under -J, and --auto-add-overlay lets
        // the later -S dirs add resources absent from the app's own res, which is listed first and
        // so takes priority.
        List<String> cmd = new ArrayList<>(Arrays.asList(args[4], "package", "-f", "-m", "--auto-add-overlay",
                "-M", args[6], "-I", args[5], "-S", args[7]));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // aapt then also writes an R.java for each of these packages, with the same ids as the
        // app's R.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // The assets folder is optional, so -A is passed only when it exists.
        if (Files.isDirectory(Paths.get(args[8]))) { cmd.add("-A"); cmd.add(args[8]); }
        Files.createDirectories(Paths.get(args[9]));
        cmd.addAll(Arrays.asList("-J", args[9], "-F", args[10]));
        // The full command, joined by spaces, is written to aapt-command.txt in the work dir
        // before it runs.
        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    }

    static String manifestPackage(Path manifest) throws IOException {
        String s = new String(Files.readAllBytes(manifest));
        int i = s.indexOf("package=\"");
        // The 9 is the length of package=" so the result is the text up to the next quote.
        return s.substring(i + 9, s.indexOf('"', i + 9));
    }

    // aapt v1 rejects a format on an android: attribute inside a declare-styleable.
    static void fixValues(Path res) throws IOException {
        // Only folders matching values* directly under res are scanned, e.g. values and
        // values-v21.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path d : ds) {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(d, "*.xml")) {
                    for (Path f : files) {
                        String s = new String(Files.readAllBytes(f), "UTF-8");
                        // Both attribute orders are handled: <attr format="color"
                        // name="android:textColor" becomes <attr name="android:textColor"; attrs
                        // without the android: prefix keep their format.
                        String t = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                                .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                        // A file is rewritten only when a replacement changed it.
                        if (!t.equals(s)) Files.write(f, t.getBytes("UTF-8"));
                    }
                }
            }
        }
    }

    /**
     * Extracts every entry of a zip under the target directory, overwriting files already there.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the target dir are skipped, as is
                // everything under META-INF/.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                // Parent folders are created here because a zip may list a file before its
                // directory entry, or without one.
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
