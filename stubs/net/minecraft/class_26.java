// Stand-in for Minecraft 1.20.1's PersistentStateManager (class_26): each state is <id>.dat in the
// world's data folder, read through the state's loader and written on save.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final File directory;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    public class_26(File directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            File file = new File(directory, id + ".dat");
            try {
                // A read failure throws here, where Minecraft logs it, falls back to the supplier,
                // and also runs data fixing on loaded data.
                state = file.exists() ? readFunction.apply(class_2507.method_30613(file).method_10562("data")) : supplier.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            loaded.put(id, state);
        }
        return (T) state;
    }

    public void method_125() {
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            if (!e.getValue().method_79()) {
                continue;
            }
            class_2487 root = new class_2487();
            root.method_10566("data", e.getValue().method_75(new class_2487()));
            root.method_10569("DataVersion", 3465);
            // A write failure throws here; Minecraft logs it instead.
            try {
                directory.mkdirs();
                class_2507.method_30614(root, new File(directory, e.getKey() + ".dat"));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            e.getValue().method_78(false);
        }
    }
}
