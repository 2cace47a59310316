// Stand-in for Minecraft 1.20.1's ResourceManager (class_3300): the data and assets of every pack,
// here every classpath root (or given folder) holding data/ or assets/.
package net.minecraft;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class class_3300 {
    private final List<Path> roots;

    public class_3300(List<Path> roots) {
        this.roots = roots;
    }

    /** Every classpath folder or jar that holds data/ or assets/. */
    public static class_3300 fromClasspath() {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            for (String top : new String[] {"data", "assets"}) {
                for (URL url : Collections.list(class_3300.class.getClassLoader().getResources(top))) {
                    URI uri = url.toURI();
                    if (uri.getScheme().equals("jar")) {
                        try {
                            FileSystems.newFileSystem(uri, Map.of());
                        } catch (java.nio.file.FileSystemAlreadyExistsException ignored) {
                            // opened for the other folder already
                        }
                    }
                    roots.add(Paths.get(uri).getParent());
                }
            }
        } catch (IOException | java.net.URISyntaxException | FileSystemNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new class_3300(new ArrayList<>(roots));
    }

    /**
     * Each top/namespace/folder/name.json, parsed, keyed namespace:name; a file that does not parse
     * maps to null.
     */
    public Map<class_2960, JsonElement> json(String top, String folder) {
        Map<class_2960, JsonElement> found = new LinkedHashMap<>();
        for (Path root : roots) {
            Path base = root.resolve(top);
            if (!Files.isDirectory(base)) {
                continue;
            }
            try (Stream<Path> namespaces = Files.list(base)) {
                for (Path namespace : (Iterable<Path>) namespaces::iterator) {
                    Path dir = namespace.resolve(folder);
                    if (!Files.isDirectory(dir)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String name = dir.relativize(file).toString().replace('\\', '/');
                            if (name.endsWith(".json")) {
                                // A file name outside the identifier characters, such as one with
                                // capitals, throws here, while Minecraft's packs skip it with a
                                // logged warning.
                                class_2960 id = new class_2960(namespace.getFileName().toString().replace("/", ""),
                                        name.substring(0, name.length() - 5));
                                // Minecraft's JSON loaders log a file that fails to parse and
                                // leave its id out rather than mapping it to null.
                                found.put(id, parse(file));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    private static JsonElement parse(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
